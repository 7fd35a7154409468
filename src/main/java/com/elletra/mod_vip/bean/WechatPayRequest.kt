/*
 * Holds the WeChat pay fields that PayHelper.wechatPay copies one by one into a PayReq.
 */
package com.elletra.mod_vip.bean

class WechatPayRequest(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val packageName: String,
    val sign: String
)
