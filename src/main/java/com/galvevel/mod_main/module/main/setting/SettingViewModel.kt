/*
 * Cancels the member's account through MineRepository with a token-signed request. It drives the
 * loading flag and message that BaseViewModel declares: loading starts before the call, and on
 * failure it is cleared and a message is posted.
 */
package com.galvevel.mod_main.module.main.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.coolbear.commonmodule.utils.ParamTokenUtil
import com.galvevel.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }

    /**
     * Request parameters, cleared at the start of each call.
     */
    private val map = HashMap<String, Any>()

    /** The server's response, posted only when the account was cancelled. */
    val cancelResult = MutableLiveData<Any>()

    /**
     * 注销账号
     */
    fun cancelAccount() {
        // Set before the coroutine starts, so the loading dialog shows at once. On success it
        // stays true, because only the failure branches clear it.
        showLoading.value = true
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.cancelAccount(ParamTokenUtil.signToken(map))
                if (result.isSuccess()) {
                    cancelResult.value = result
                } else {
                    showLoading.value = false
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showLoading.value = false
                // Falls back to a fixed "cancel failed" text when the exception has no message.
                showMsg.value = e.message ?: "注销失败"
            }
        }
    }
}
