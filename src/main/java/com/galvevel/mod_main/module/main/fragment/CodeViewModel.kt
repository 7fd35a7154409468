/*
 * Loads the list of exclusive codes from MineRepository and posts it to listResult. The request is
 * signed without a token.
 */
package com.galvevel.mod_main.module.main.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galvevel.mod_main.bean.FunctionBean
import com.galvevel.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.ParamUtil

import kotlinx.coroutines.launch

class CodeViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }

    /**
     * Request parameters, shared by every call and cleared at the start of each coroutine.
     */
    private val map = HashMap<String, Any>()

    val listResult = MutableLiveData<List<FunctionBean>>()

    /**
     * 获取专属画质列表
     */
    fun getExclusiveCodeList() {
        viewModelScope.launch {
            map.clear()
            try {
                // Sends an empty parameter map signed with ParamUtil.sign, which carries no token.
                val result = repository.getExclusiveCodeList(ParamUtil.sign(map))
                // Only a successful result reaches listResult; a failure or an exception leaves it
                // unchanged, so observers are not called.
                if (result.isSuccess()) {
                    listResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }
}
