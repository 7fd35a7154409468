/*
 * Loads the member's personal info from MineRepository, signed with the token, and the sponsorship
 * price config from VipRepository, signed without it. Each result goes to its own LiveData and is
 * posted only on success. Both calls share one parameter map, which each coroutine clears before
 * signing.
 */
package com.galvevel.mod_main.module.main.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.coolbear.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.http.VipRepository
import com.galvevel.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.ParamUtil

import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }

    /**
     * Shared by both requests. Each coroutine clears it right before signing, so one request's
     * keys never reach the other.
     */
    private val map = HashMap<String, Any>()

    val personalInfo = MutableLiveData<PersonalInfoBean>()

    val payConfigResult = MutableLiveData<PayConfigBean>()

    /**
     * 获取个人信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            map.clear()
            try {
                // Personal info is tied to the account, so the map is signed with the token.
                val result = repository.getPersonalInfo(ParamTokenUtil.signToken(map))
                if (result.isSuccess()) {
                    personalInfo.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }

    /**
     * 获取赞助价格
     */
    fun getPayConfig() {
        viewModelScope.launch {
            map.clear()
            try {
                // The price config comes from the VIP module's repository and is signed without a
                // token.
                val result = VipRepository.getInstance().getPayConfig(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    payConfigResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }
}
