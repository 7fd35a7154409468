/*
 * Adds channel, version code and timestamp to request parameters, then signs them with an MD5 of
 * the timestamp joined to the key.
 */
package com.lanrotro.basicmodule.utils

import com.lanrotro.basicmodule.config.Config
import com.lanrotro.log.KLog

object ParamUtil {
    /**
     * 给请求参数加上渠道、版本号、时间戳等公共参数以及签名
     */
    fun sign(map: HashMap<String, Any>?): HashMap<String, Any> {
        // A given map is filled in place and returned; null gets a new map.
        val mData = (map ?: HashMap())

        // Seconds; the same string feeds both timestamp and sign.
        val currentTime = (System.currentTimeMillis() / 1000).toString()

        mData["ext"] = ChannelHelper.getChannel()
        mData["versioncode"] = VersionUtils.getVersionCode()
        mData["timestamp"] = currentTime
        mData["sign"] = MD5Util.getMd5(currentTime + Config.SIGN)
        KLog.e(mData)
        return mData
    }
}
