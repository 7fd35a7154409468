/*
 * Collects app-wide constants: the request signing key, the verification-code resend interval
 * (1000 * 60 = 60,000 ms), login and push SDK keys, and a debug flag.
 */
package com.lanrotro.basicmodule.config

object Config {
    //请求签名密钥
   const val SIGN = "YOUR_SIGN_KEY"

    //重新获取验证码时长
    const val RESEND_TIME_MAX = 1000L * 60

    //微信Key
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    //QQ Key
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    //umeng AppKey
    const val UMENG_ID = "YOUR_UMENG_APP_KEY"
    //umeng 消息推送secret
    const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"


    //调试开关
    private val isDebug = false

    /**
     * The flag is a private val set to false, so this returns false.
     */
    fun isDebug(): Boolean {
        return isDebug
    }
}
