/*
 * Holds ad identifiers as overridable properties, plus two mutable global switches kept in the
 * companion object.
 */
package com.lanrotro.advertisement.config

open class AdConfig {
    open val appId = "YOUR_AD_APP_ID"
    open val splash = "YOUR_SPLASH_AD_ID"
    open val info = "YOUR_INFO_AD_ID"
    open val rewardVideo = "YOUR_REWARD_VIDEO_AD_ID"

    companion object {
        var IS_DEBUG = false  //测试开关
        var OPEN_AD = false
    }

}
