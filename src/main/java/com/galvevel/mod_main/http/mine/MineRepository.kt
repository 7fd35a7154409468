package com.galvevel.mod_main.http.mine

import com.coolbear.commonmodule.network.RetrofitClient

/**
 * The member, catalog and code calls. Callers pass parameters already signed by ParamUtil.sign or
 * ParamTokenUtil.signToken.
 */
class MineRepository private constructor() : MineApi by RetrofitClient.create(MineApi::class.java) {
    companion object {
        private val repository by lazy { MineRepository() }

        fun getInstance() = repository
    }
}
