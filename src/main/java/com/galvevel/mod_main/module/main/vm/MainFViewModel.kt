/*
 * Fetches the gold reward, the member info and three category lists from the repository, and
 * publishes each result to LiveData that a view can observe. Each call starts a coroutine in
 * viewModelScope, clears the shared map, adds any parameters, signs it, and posts the data only
 * when the result reports success. Any exception is caught and discarded, so a failed call leaves
 * the last published value unchanged.
 */
package com.galvevel.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.coolbear.commonmodule.sp.user.SpUser
import com.coolbear.commonmodule.utils.ParamTokenUtil
import com.galvevel.mod_main.bean.CategoryBean
import com.galvevel.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.ParamUtil

import kotlinx.coroutines.launch

class MainFViewModel : BaseViewModel() {

    /**
     * Built on first use, so the repository is first obtained by whichever fetch runs first.
     */
    private val repository by lazy { MineRepository.getInstance() }

    /**
     * Home, skin and prop categories all post here, so whichever request finishes last sets the
     * value.
     */
    val listResult = MutableLiveData<List<CategoryBean>>()

    /**
     * One request map is shared by every fetch, which is why each fetch clears it before adding
     * its own parameters.
     */
    private val map = HashMap<String, Any>()

    val goldResult = MutableLiveData<Int>()

    val memberInfoResult = MutableLiveData<UserInfoBean>()


    /**
     * 奖励金币
     */
    fun getGold() {
        viewModelScope.launch {
            map.clear()
            try {
                // The map is still empty here, so only what signToken adds is sent.
                val result = repository.getGoldReward(ParamTokenUtil.signToken(map))
                if (result.isSuccess()) {
                    // If a successful result has null data, the !! throws, the catch swallows it,
                    // and nothing is posted.
                    goldResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }

    /**
     * 获取会员信息
     */
    fun memberInfo() {
        viewModelScope.launch {
            map.clear()
            // The member request is the only one that sends parameters, and it reads the uid from
            // the stored user info.
            map["uid"] = SpUser.getUserInfo().uid
            try {
                val result = repository.getMemberInfo(ParamTokenUtil.signToken(map))
                if (result.isSuccess()) {
                    memberInfoResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }

    /**
     * 获取首页分类
     */
    fun getHomeCategory() {
        viewModelScope.launch {
            map.clear()
            try {
                // The category fetches sign with ParamUtil.sign, while the gold and member calls
                // use ParamTokenUtil.signToken.
                val result = repository.getHomeCategory(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    listResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }

    /**
     * 获取换肤分类
     */
    fun getSkinCategory() {
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.getSkinCategory(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    listResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }

    /**
     * 获取道具分类
     */
    fun getPropCategory() {
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.getToolCategory(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    listResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }
}
