package com.elletra.mod_vip.http

import com.coolbear.commonmodule.network.RetrofitClient

/**
 * The pay calls. Callers pass parameters already signed by ParamTokenUtil.signToken.
 */
class VipRepository private constructor() : VipApi by RetrofitClient.create(VipApi::class.java) {
    companion object {
        private val repository by lazy { VipRepository() }

        fun getInstance() = repository
    }
}
