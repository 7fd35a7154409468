/*
 * Adapts the bytedance open ad SDK to IAdPlug. init stores the SDK's TTAdManager, and each load
 * builds an AdSlot, creates a TTAdNative from that manager and loads asynchronously, with SDK
 * listener events forwarded to the caller's callback object. Banner and info-flow loads keep the
 * latest ad in a field so the matching release method can destroy it, and the full-screen load
 * keeps its ad so the cache callback can show it. init must run first: the reward, banner,
 * info-flow and full-screen loads dereference the manager with !! and throw if it is null, while
 * the splash load and fetchFlowAd then do nothing.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.log.KLog

/**
 * des BytedanceAdPlug
 *
 */
class BytedanceAdPlug : IAdPlug {
    /**
     * Prefix for KLog error lines; the trailing newline puts the specific message on the next
     * line.
     */
    val TAG_ERROR = "BytedanceAdPlug ERROR\n"
    /**
     * Assigned only in init; it stays null if init was never called or TTAdManagerHolder threw
     * before get() ran.
     */
    private var ttAdManager: TTAdManager? = null

    /**
     * Set by showInfoFlowAd to the first loaded ad; each load overwrites it, so releaseInfoFlowAd
     * reaches only the latest one.
     */
    var mInfoFlowTTAd: TTNativeExpressAd? = null
    /**
     * Set by showBannerAd to the first loaded ad; each load overwrites it, so releaseBannerAd
     * reaches only the latest one.
     */
    var mBannerTTAd: TTNativeExpressAd? = null
    var mInsertTTAd: TTNativeExpressAd? = null
    /**
     * Written in the full-screen load callback and read by the cache callback, which shows it.
     */
    var mNewInsertTTAd: TTFullScreenVideoAd?=null

    companion object {
        @JvmField var instance: BytedanceAdPlug? = null

        /**
         * Creates the shared instance on first use; the second null check inside the lock stops
         * two threads that both saw null from each creating one.
         */
        @JvmStatic
        fun getInstance(): BytedanceAdPlug {
            if (instance == null) synchronized(BytedanceAdPlug::class.java) {
                if (instance == null) {
                    instance = BytedanceAdPlug()
                }
            }
            return instance!!
        }
    }


    /**
     * Any exception from the SDK setup is caught and printed, so a failed init leaves ttAdManager
     * unchanged instead of crashing the caller.
     */
    override fun init(context: Context) {
        try {
            TTAdManagerHolder.init(context)
            ttAdManager = TTAdManagerHolder.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun showSplashAd(
        context: Context,
        adContainer: ViewGroup,
        callback: SplashAdCallBack,
        width: Int,
        height: Int
    ) {
        // The code id comes from AdConfigManager, not from a parameter; width and height only set
        // the accepted image size.
        val codeId = AdConfigManager.getInstance().splash
        val adSlot =
            AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(width, height).build()
        val ttAdNative = ttAdManager?.createAdNative(context)
        ttAdNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                KLog.e("$TAG_ERROR SplashAdError")
                // A null message becomes an empty string, so the callback never receives null.
                callback.onError(message ?: "")
            }

            override fun onTimeout() {
                callback.onError("onTimeout")
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                if (ad == null) {
                    callback.onError("ad empty")
                    return
                }
                // Clearing first leaves only this splash view in the container; onAdShow is
                // reported here, once the view is added, not from an SDK show event.
                adContainer.removeAllViews()
                adContainer.addView(ad.splashView)
                callback.onAdShow()
            }
        }, 3500)
    }

    /**
     * isReward is shared with the listener: onRewardVerify records whether the SDK verified the
     * reward, and onAdClose calls onReward only when it did, so closing before verification gives
     * no reward. timerHelper starts when the ad shows and is released on load error, bar click or
     * close.
     */
    override fun showRewardVideoAd(
        context: Activity,
        codeId: String,
        callBack: RewardVideoAdCallBack,
        application: Application,
        width: Int,
        height: Int
    ) {
        var isReward = false
        val timerHelper = CountDownTimerHelper(application)
        // The express view size is fixed at 500 by 500 dp whatever width and height are passed;
        // those two only set the accepted image size.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(500f, 500f)//期望个性化模板广告view的size,单位dp
            .setImageAcceptedSize(width, height)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
            .build()

        ttAdManager!!.createAdNative(context)
            .loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        Log.e("onError", code.toString() + "+" + message)
                        // Null or empty messages become "onError", so the callback always receives
                        // non-empty text.
                        callBack.onError(if (message.isNullOrEmpty()) "onError" else message)
                        timerHelper.release()
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                        //获取广告数据后
                        ad?.setRewardAdInteractionListener(object :
                            TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                timerHelper.start()
                                callBack.onAdShow()
                            }

                            override fun onAdVideoBarClick() {
                                callBack.onAdClicked()
                                timerHelper.release()
                            }

                            override fun onAdClose() {
                                if (isReward) callBack.onReward()
                                timerHelper.release()
                            }

                            override fun onSkippedVideo() {

                            }

                            override fun onVideoComplete() {

                            }

                            override fun onVideoError() {
                                KLog.e("$TAG_ERROR RewardVideoError")
                                callBack.onError("onVideoError")
                            }

                            override fun onRewardVerify(
                                rewardVerify: Boolean,
                                rewardAmount: Int,
                                rewardName: String?,
                                code: Int,
                                msg: String?
                            ) {
                                //奖励回调
                                isReward = rewardVerify
                            }

                            override fun onRewardArrived(
                                isRewardValid: Boolean,
                                rewardType: Int,
                                extraInfo: Bundle?
                            ) {
                            }
                        })
                        // The ad is shown as soon as it loads, without waiting for either cache
                        // callback, both of which do nothing; a null ad shows nothing and reports
                        // nothing.
                        ad?.showRewardVideoAd(context)
                    }

                    override fun onRewardVideoCached() {}

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
                })
    }


    override fun showBannerAd(
        context: Activity,
        codeId: String,
        container: ViewGroup,
        callBack: BannerCallBack, width: Int, height: Int
    ) {
        // Requests a single ad with a 700 by 200 dp express size; width and height only set the
        // accepted image size.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            //期望模板广告view的size,单位dp
            .setExpressViewAcceptedSize(700f, 200f)
            .setImageAcceptedSize(width, height)
            .build()

        ttAdManager!!.createAdNative(context).loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    callBack.onError(message)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<out TTNativeExpressAd>) {
                    if (ads.isEmpty()) {
                        callBack.onError("ad empty")
                        return
                    }
                    // Keeping the first ad lets releaseBannerAd destroy it; the listener is bound
                    // before render() so the render outcome reaches it.
                    mBannerTTAd = ads[0]
                    bindBannerAdListener(mBannerTTAd!!, container, callBack)
                    mBannerTTAd?.render()
                }
            }
        )
    }

    /**
     * Forwards clicks, shows and render failures to the callback, and on render success replaces
     * the container's contents with the rendered view; the caller starts rendering itself.
     */
    fun bindBannerAdListener(
        ad: TTNativeExpressAd,
        container: ViewGroup,
        callBack: BaseAdCallBack
    ) {
        ad.setExpressInteractionListener(
            object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    callBack.onAdClicked()
                }

                override fun onAdShow(view: View?, type: Int) {
                    callBack.onAdShow()
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    callBack.onError(msg ?: "")
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    container.removeAllViews()
                    if (view != null) container.addView(view)
                }
            }
        )
    }

    /**
     * Unlike the banner, the rendered view is not placed anywhere: it reaches the caller through
     * InfoFlowAdCallBack.onAdViewLoad. The slot asks for one ad with a 300 dp express width and a
     * 0 height.
     */
    override fun showInfoFlowAd(
        context: Activity,
        codeId: String,
        callBack: InfoFlowAdCallBack,
        width: Int,
        height: Int
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            //横幅view的size,单位dp
            .setExpressViewAcceptedSize(300f, 0f)
            .setImageAcceptedSize(width, height)
            .build()
        ttAdManager!!.createAdNative(context).loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    callBack.onError(message)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<out TTNativeExpressAd>) {
                    if (ads.isEmpty()) {
                        callBack.onError("ad empty")
                        return
                    }
                    mInfoFlowTTAd = ads[0]
                    bindInfoAdListener(mInfoFlowTTAd!!, callBack)
                }
            }
        )
    }

    /**
     * Sets the listener and then calls render() so the outcome is delivered; a successful render
     * with a null view produces no callback.
     */
    fun bindInfoAdListener(ad: TTNativeExpressAd, callBack: InfoFlowAdCallBack) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                callBack.onAdClicked()
            }

            override fun onAdShow(view: View?, type: Int) {
                callBack.onAdShow()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                callBack.onError(msg ?: "")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                if (view != null) callBack.onAdViewLoad(view)
            }
        })
        ad.render()
    }


    private fun bindInsertAdListener(activity: Activity, ad: TTNativeExpressAd, callBack: BaseAdCallBack) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdDismiss() {}

            override fun onAdClicked(view: View?, type: Int) {
                callBack.onAdClicked()
            }

            override fun onAdShow(view: View?, type: Int) {
                callBack.onAdShow()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                callBack.onError(msg ?: "")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                ad.showInteractionExpressAd(activity)
            }
        })
    }

    /**
     * Loads a full-screen video ad in two steps: the load callback stores the ad and binds its
     * listener, then the no-argument cache callback shows it with the GAME_GIFT_BONUS scene. The
     * cache overload that receives the ad does nothing.
     */
    fun showNewInsertAd(
        context: Activity,
        adPosId: String,
        callBack: FullAdCallBack
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setExpressViewAcceptedSize(500f, 500f)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()

        ttAdManager!!.createAdNative(context)
            .loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    callBack.onError(message?:"")
                }

                override fun onFullScreenVideoCached() {
                    // Depends on mNewInsertTTAd having been set in the load callback; while it is
                    // null nothing is shown.
                    mNewInsertTTAd?.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null )
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    if (ad==null){
                        callBack.onError("ad empty")
                        return
                    }
                    mNewInsertTTAd = ad
                    bindInsertNewAdListener(context, mNewInsertTTAd!!,callBack)
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
            })
    }

    /**
     * Only show and bar-click events are forwarded; close, completion and skip are ignored.
     */
    private fun bindInsertNewAdListener(
        activity: Activity,
        ad: TTFullScreenVideoAd,
        callBack: FullAdCallBack
    ) {
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                callBack.onAdShow()
            }

            override fun onAdVideoBarClick() {
                callBack.onAdClicked()
            }

            override fun onAdClose() {}

            override fun onVideoComplete() {}

            override fun onSkippedVideo() {}
        })
    }


    override fun release() {
        ttAdManager?.let {
        }
    }


    override fun releaseRewardVideoAd() {

    }

    /**
     * destroy() runs on the latest info-flow ad only; the field is not cleared, so it still refers
     * to the destroyed ad until the next load replaces it.
     */
    override fun releaseInfoFlowAd() {
        mInfoFlowTTAd?.let {
            if (mInfoFlowTTAd != null)
                mInfoFlowTTAd?.destroy()
        }
    }

    /**
     * Same pattern as releaseInfoFlowAd, for the latest banner ad; the field is not cleared after
     * destroy.
     */
    override fun releaseBannerAd() {
        mBannerTTAd?.let {
            if (mBannerTTAd != null)
                mBannerTTAd?.destroy()
        }
    }

    override fun releaseInsertAd() {
        mInsertTTAd?.let {
            if (mInsertTTAd != null)
                mInsertTTAd?.destroy()
        }
    }


    /**
     * 信息流广告
     * adPosId  广告位ID
     * width、height  宽高，穿山甲参数
     * adCount，  个数
     */
    fun fetchFlowAd(
        context: Context,
        adPosId: String,
        width: Float,
        height: Float,
        adCount: Int = 1,
        callBack: FlowAdCallBack?
    ) {
        // Loads up to adCount ads and binds a dislike listener and a render listener to each,
        // which also starts rendering. Every express view then goes to the callback in one list,
        // in load order. Width and height are truncated by toInt, so 300.9 becomes 300. These ads
        // are not kept in any field.
        val adSlot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setAdCount(adCount)
            //期望模板广告view的size,单位dp
            .setExpressViewAcceptedSize(300f, 0f)
            .setImageAcceptedSize(width.toInt(), height.toInt())
            .build()

        // With a null manager the safe calls skip the load and the callback hears nothing; a null
        // callBack likewise drops every event.
        ttAdManager?.createAdNative(context)?.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    callBack?.onError(message)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<out TTNativeExpressAd>) {
                    if (ads.isEmpty()) {
                        callBack?.onError("ad empty")
                        return
                    }
                    val views = mutableListOf<View>()
                    for (ad in ads) {
                        //dislike设置
                        bindFeedAdDislikeListener(context, ad, callBack)
                        //渲染
                        bindFeedAdListener(ad, callBack)
                        // The view is collected right after render() is requested, before any
                        // onRenderSuccess, which is empty here; render results arrive per ad
                        // through the same callback.
                        views.add(ad.expressAdView)
                    }
                    callBack?.onAdViewLoad(views)
                }

            })
    }


    /**
     * 渲染listener
     */
    private fun bindFeedAdListener(ad: TTNativeExpressAd, callBack: FlowAdCallBack?) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                callBack?.onAdClicked()
            }

            override fun onAdShow(view: View?, type: Int) {
                callBack?.onAdShow()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                callBack?.onError(msg ?: "")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {}
        })
        ad.render()
    }

    /**
     * dislike
     */
    private fun bindFeedAdDislikeListener(context: Context, ad: TTNativeExpressAd, callBack: FlowAdCallBack?) {
        ad.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // 用户选择不感兴趣后移除广告view
                val view = ad.expressAdView
                (view?.parent as? ViewGroup)?.removeView(view)
                // The view is first removed from whatever parent holds it and then passed on with
                // the enforce flag; it may be null if the ad has no view.
                callBack?.onDisLikeSelected(view, enforce)
            }

            override fun onCancel() {}
        })
    }

    override fun loadInfoFlowAd(context: Context, adPosId: String, adCount: Int, width: Int, height: Int) {

    }
}
