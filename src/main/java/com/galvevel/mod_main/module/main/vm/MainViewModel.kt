/*
 * Two coroutine requests fetch member data through MineRepository and publish it to LiveData:
 * memberLogin sends the Umeng id, and memberInfo sends the stored user's uid. Both reuse one
 * parameter map, clearing it before each request and signing it with ParamTokenUtil. Exceptions
 * are caught and ignored, so observers see only successful results.
 */
package com.galvevel.mod_main.module.main.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.coolbear.commonmodule.sp.user.SpUser
import com.coolbear.commonmodule.utils.ParamTokenUtil
import com.galvevel.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.umeng.UmengHelper

import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }
    private val map = hashMapOf<String, Any>()

    val loginResult: MutableLiveData<UserInfoBean> = MutableLiveData()
    val memberInfoResult: MutableLiveData<UserInfoBean> = MutableLiveData()

    fun memberLogin(context: Context) {
        // A missing Umeng id becomes an empty string, so the key is still sent.
        val loginUmengToken = UmengHelper.getUmengId(context) ?: ""
        viewModelScope.launch {
            try {
                map.clear()
                map["umeng_token"] = loginUmengToken
                val response = repository.memberLogin(ParamTokenUtil.signToken(map))
                if (response.isSuccess()) {
                    // A successful response with null data throws here and is caught below,
                    // leaving loginResult unchanged.
                    loginResult.value = response.data!!
                }
            } catch (_: Exception) {
            }
        }
    }

    fun memberInfo() {
        viewModelScope.launch {
            try {
                map.clear()
                map["uid"] = SpUser.getUserInfo().uid
                val response = repository.getMemberInfo(ParamTokenUtil.signToken(map))
                if (response.isSuccess()) {
                    memberInfoResult.value = response.data!!
                }
            } catch (_: Exception) {
            }
        }
    }

}
