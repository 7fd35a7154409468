/*
 * Declares what an ad provider must supply: an init step taking a Context, show calls for splash,
 * reward video, banner and info-flow ads, each reporting through its own callback type, and
 * release calls per ad type. The release methods take no ad argument, so an implementation has to
 * keep track of whatever ad it loaded itself.
 */
package com.lanrotro.advertisement.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * des IAdPlug
 *
 */
interface IAdPlug {

    /**
     * 初始化广告
     */
    fun init(context: Context)

    /**
     * 开屏广告
     * @param context context
     * @param adContainer adContainer 广告容器
     * @param callBack 广告回调
     */
    fun showSplashAd(
        context: Context, adContainer: ViewGroup,
        callBack: SplashAdCallBack,
        width: Int, height: Int
    )


    /**
     * 激励视频广告
     */
    fun showRewardVideoAd(context: Activity, codeId: String, callBack: RewardVideoAdCallBack,application: Application,width:Int,height: Int)

    /**
     * Takes no arguments, so it can only release a reward ad that the implementation itself kept
     * from showRewardVideoAd.
     */
    fun releaseRewardVideoAd()
    /**
     * 横幅广告
     */
    fun showBannerAd(context: Activity,
        codeId: String,
        container: ViewGroup,
        callBack: BannerCallBack, width: Int, height: Int)

    /**
     * 信息流
     * 加载信息流广告
     */
    fun showInfoFlowAd(context: Activity, codeId: String, callBack: InfoFlowAdCallBack,   width: Int=300, height: Int=180)

    /**
     * 释放广告
     */
    fun release()

    /**
     * Unlike showInfoFlowAd, it takes a plain Context, has no callback and adds an ad count
     * defaulting to 3; the size defaults are the same 300 by 180.
     */
    fun loadInfoFlowAd(
        context: Context,
        adPosId: String,
        adCount: Int = 3,
        width: Int = 300,
        height: Int = 180
    )
    fun releaseInfoFlowAd()

    fun releaseBannerAd()

    fun releaseInsertAd()
}
