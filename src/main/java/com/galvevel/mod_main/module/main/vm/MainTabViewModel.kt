/*
 * Loads gold, member info and paged item lists from MineRepository into LiveData fields that
 * screens observe. Each request clears the shared parameter map, fills it, signs it with
 * ParamTokenUtil.signToken, and posts result.data only when the result reports success. All three
 * list loaders write to the same homeIndexListResult and totalResult, so observers see whichever
 * response completes last. List failures post an empty list, while gold and member-info failures
 * post nothing.
 */
package com.galvevel.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.coolbear.commonmodule.sp.user.SpUser
import com.coolbear.commonmodule.utils.ParamTokenUtil
import com.galvevel.mod_main.bean.GameBean
import com.galvevel.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import kotlinx.coroutines.launch

class MainTabViewModel : BaseViewModel() {
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * Reused by every request. Each method clears it before adding keys, so one request's
     * parameters never carry into the next.
     */
    private val map = HashMap<String, Any>()

    val homeIndexListResult = MutableLiveData<List<GameBean>>()
    val totalResult = MutableLiveData<Int>()
    val goldResult = MutableLiveData<Int>()
    val memberInfoResult = MutableLiveData<UserInfoBean>()

    fun getGold() {
        viewModelScope.launch {
            try {

                map.clear()
                val result = repository.getGoldReward(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    // If data is null despite success, the !! throws, the catch swallows it, and
                    // goldResult keeps its old value.
                    goldResult.value = result.data!!
                }

            } catch (e: Exception) {

            }
        }
    }

    fun memberInfo() {
        viewModelScope.launch {
            map.clear()
            // The uid is read from locally stored user info before the try block.
            map["uid"] = SpUser.getUserInfo().uid
            try {

                val result = repository.getMemberInfo(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    memberInfoResult.value = result.data!!
                }

            } catch (e: Exception) {

            }
        }
    }


    /**
     * Sends the page and category as "page" and "cateid" with a fixed page size of 30, then posts
     * the items and the total count.
     */
    fun getHomeIndex(page: Int, catid: Int) {
        viewModelScope.launch {
            try {

                map.clear()
                map["page"] = page
                map["perpage"] = 30
                map["cateid"] = catid
                val result = repository.getHomeIndexList(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data!!.items
                    totalResult.value = result.data!!.total
                } else {
                    // An empty list still gives observers an update for a failed page, but
                    // totalResult keeps its previous value.
                    homeIndexListResult.value = arrayListOf()
                }

            } catch (e: Exception) {
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    /**
     * Same parameters and result handling as getHomeIndex, using the skin list request.
     */
    fun getSkinIndex(page: Int, catid: Int) {
        viewModelScope.launch {
            try {

                map.clear()
                map["page"] = page
                map["perpage"] = 30
                map["cateid"] = catid
                val result = repository.getSkinIndexList(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data!!.items
                    totalResult.value = result.data!!.total
                } else {

                    homeIndexListResult.value = arrayListOf()
                }

            } catch (e: Exception) {

                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    /**
     * Same parameters and result handling as getHomeIndex, using the tool list request.
     */
    fun getPropIndex(page: Int, catid: Int) {
        viewModelScope.launch {
            try {

                map.clear()
                map["page"] = page
                map["perpage"] = 30
                map["cateid"] = catid
                val result = repository.getToolIndexList(ParamTokenUtil.signToken(map))
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data!!.items
                    totalResult.value = result.data!!.total
                } else {

                    homeIndexListResult.value = arrayListOf()
                }

            } catch (e: Exception) {

                homeIndexListResult.value = arrayListOf()
            }
        }
    }

}
