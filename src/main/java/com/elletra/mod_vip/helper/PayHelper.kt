package com.elletra.mod_vip.helper

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.concurrent.thread

/**
 * Hands an order to the pay SDK; the result comes back as [AlipayEvent] or [WechatPayEvent].
 */
object PayHelper {

    fun alipay(activity: Activity, paystring: String) {
        // payV2 waits for the user, so it must not run on the main thread.
        thread {
            val result = PayTask(activity).payV2(paystring, true)
            EventBusHelper.post(AlipayEvent(result["resultStatus"]))
        }
    }

    fun wechatPay(activity: Activity, request: WechatPayRequest) {
        val api = WXAPIFactory.createWXAPI(activity, request.appid)
        val req = PayReq()
        req.appId = request.appid
        req.partnerId = request.partnerid
        req.prepayId = request.prepayid
        req.nonceStr = request.noncestr
        req.timeStamp = request.timestamp
        req.packageValue = request.packageName
        req.sign = request.sign
        api.sendReq(req, IWXAPIEventHandler { EventBusHelper.post(WechatPayEvent(it.errCode)) })
    }
}
