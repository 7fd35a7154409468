/*
 * Runs the sponsor pay flow for the screen: it fetches the pay config, creates an order for the
 * chosen method, then asks whether that order was paid. Each call launches a coroutine in
 * viewModelScope that refills the shared map, signs it, posts it through VipRepository and
 * publishes the answer in a LiveData. The Alipay, WeChat and status answers are passed on whole,
 * or as null after an exception, and the observer clears the loading. The config and UnionPay
 * answers are unwrapped here instead.
 */
package com.elletra.mod_vip.ui

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.coolbear.commonmodule.network.BaseResponse
import com.coolbear.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.bean.UpacpPayBean
import com.elletra.mod_vip.bean.WechatPayBean
import com.elletra.mod_vip.http.VipRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.ParamUtil

import kotlinx.coroutines.launch

class VipCenterViewModel : BaseViewModel() {

    /**
     * The repository is made lazily, so it and its Retrofit client are first built when a request
     * runs.
     */
    private val repository by lazy { VipRepository.getInstance() }

    /**
     * Every request uses this one map: each launch clears it and sets its own keys just before
     * signing, so no key from an earlier call is sent.
     */
    private val map = HashMap<String, Any>()

    /**
     * This is set only on success; a failed or non-200 answer leaves the previous value in place.
     */
    val payConfigResult = MutableLiveData<PayConfigBean>()

    /** The server's whole answer, or null when the request failed; the screen hides its loading on either. */
    val alipayResult = MutableLiveData<BaseResponse<AlipayBean>?>()
    val wechatPayResult = MutableLiveData<BaseResponse<WechatPayBean>?>()
    val queryOrderStatusResult = MutableLiveData<BaseResponse<OrderStatusBean>?>()

    /**
     * This carries only a successful UnionPay order; a non-200 answer sends the server's msg to
     * showMsg instead.
     */
    val yinLianPayResult = MutableLiveData<UpacpPayBean>()

    /**
     * 获取支付配置
     */
    fun getPayConfig() {
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.getPayConfig(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    // A 200 answer with null data makes !! throw; the catch below absorbs that,
                    // and payConfigResult keeps its value.
                    payConfigResult.value = result.data!!
                }
            } catch (e: Exception) {
                // failed requests are silently ignored
            }
        }
    }

    /**
     * 支付宝下单
     */
    fun alipay(paytype: Int) {
        showLoading.value = true
        viewModelScope.launch {
            map.clear()
            // For example, alipay(1) posts paytype=1 together with the signed fields, the uid and
            // the token.
            map["paytype"] = paytype
            try {
                alipayResult.value = repository.alipay(ParamTokenUtil.signToken(map))
            } catch (e: Exception) {
                alipayResult.value = null
            }
        }
    }

    /**
     * 微信下单
     */
    fun wechatPay(paytype: Int) {
        showLoading.value = true
        viewModelScope.launch {
            map.clear()
            map["paytype"] = paytype
            try {
                wechatPayResult.value = repository.wechatPay(ParamTokenUtil.signToken(map))
            } catch (e: Exception) {
                wechatPayResult.value = null
            }
        }
    }

    /**
     * 银联下单; the screen opens the UnionPay screen with the order.
     */
    fun upacpPay(paytype: Int, activity: Activity) {
        showLoading.value = true
        viewModelScope.launch {
            map.clear()
            map["paytype"] = paytype
            try {
                val result = repository.upacpPay(ParamTokenUtil.signToken(map))
                // Loading is cleared here, not by an observer, because yinLianPayResult is not set
                // when the order fails.
                showLoading.value = false
                if (result.isSuccess()) {
                    yinLianPayResult.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                // A network or parse failure only clears the loading and shows no message.
                showLoading.value = false
            }
        }
    }

    /**
     * 查询订单状态
     */
    fun queryOrderStatus(goodsId: String) {
        showLoading.value = true
        viewModelScope.launch {
            map.clear()
            // goods_id is the id from the AlipayBean or WechatPayBean order that is being checked.
            map["goods_id"] = goodsId
            try {
                queryOrderStatusResult.value = repository.queryOrderStatus(ParamTokenUtil.signToken(map))
            } catch (e: Exception) {
                queryOrderStatusResult.value = null
            }
        }
    }
}
