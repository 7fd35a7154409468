/*
 * Wraps the UMeng share API for WeChat: checks whether it is installed and deletes its
 * authorization, reporting to the given listener; the delete uses its own activity argument, not
 * the constructor's.
 */
package com.lanrotro.umeng.login

import android.app.Activity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class UmThreePlatformAuthManager(private val activity: Activity) {

    fun isWechatInstall(): Boolean = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)

    fun deleteWechatOauth(activity: Activity, listener: UMAuthListener?) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, listener)
    }
}
