/*
 * Drives BytedanceAdPlug, reached through its instance, through each ad kind and checks the
 * callbacks it calls. Calls implements each callback interface the tests use and records events by
 * name, so one list shows both which events came and in what order. Results are delivered on the
 * main looper, so each test runs idle() before asserting. An empty code id fails every kind, while
 * AdConfigManager's ids load and show. The last test covers AdManager.isShow, which depends on
 * AdConfig.OPEN_AD and the stored user's type.
 */
package com.lanrotro.advertisement

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.coolbear.commonmodule.network.ad.AdManager
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.testsupport.idle
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.entity.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BytedanceAdPlugTest {

    /** Records what an ad tells its callback, in order. */
    private class Calls : ArrayList<String>(), RewardVideoAdCallBack, BannerCallBack, InfoFlowAdCallBack,
        SplashAdCallBack, FullAdCallBack {
        override fun onAdShow() { add("show") }
        override fun onAdClicked() { add("click") }
        override fun onError(errorMessage: String) { add("error") }
        override fun onReward() { add("reward") }
        override fun onAdViewLoad(adView: View) { add("view") }
    }

    /**
     * Plain Activity as host, built anew for each test instance.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val app = RuntimeEnvironment.getApplication()

    // The app's start made the plug and set it up (App.onCreate); callers reach it through instance.
    private val plug get() = BytedanceAdPlug.instance!!

    @Test
    fun rewardVideoShowsThenRewardsOnClose() {
        val calls = Calls()
        plug.showRewardVideoAd(activity, AdConfigManager.getInstance().rewardVideo, calls, app, 1080, 1920)
        idle()
        // The reward comes only after show; the order in the list matters.
        assertEquals(listOf("show", "reward"), calls)
    }

    @Test
    fun anAdWithoutCodeIdReachesOnError() {
        val reward = Calls()
        // Every kind gets an empty code id.
        plug.showRewardVideoAd(activity, "", reward, app, 1080, 1920)
        val banner = Calls()
        val container = FrameLayout(activity)
        plug.showBannerAd(activity, "", container, banner, 600, 150)
        val info = Calls()
        plug.showInfoFlowAd(activity, "", info)
        val insert = Calls()
        plug.showNewInsertAd(activity, "", insert)
        var flowError = false
        // Asks for one ad; only onError is overridden to catch the failure.
        plug.fetchFlowAd(activity, "", 300f, 0f, 1, object : FlowAdCallBack() {
            override fun onError(errorMessage: String) {
                flowError = true
            }
        })
        idle()
        for (calls in listOf(reward, banner, info, insert)) assertEquals(listOf("error"), calls)
        assertTrue(flowError)
        // A failed banner adds nothing to its container.
        assertEquals(0, container.childCount)
    }

    @Test
    fun fetchFlowAdHandsBackOneViewPerAdAndDislikeReachesTheCaller() {
        val box = FrameLayout(activity)
        var views: List<View> = emptyList()
        var disliked: View? = null
        // Asks for 2 ads; onAdViewLoad receives one view per ad.
        plug.fetchFlowAd(activity, AdConfigManager.getInstance().info, 300f, 0f, 2, object : FlowAdCallBack() {
            override fun onAdViewLoad(adViews: List<View>) {
                views = adViews
                box.addView(adViews[0])
            }

            override fun onDisLikeSelected(view: View, enforce: Boolean) {
                disliked = view
            }
        })
        idle()
        assertEquals(2, views.size)
        // A long click raises dislike for that view. The callback only records it, so the empty
        // box shows that the plug removed the view itself.
        views[0].performLongClick()
        assertSame(views[0], disliked)
        assertEquals(0, box.childCount)
    }

    @Test
    fun bannerInfoFlowSplashAndInsertReachTheirCallbacks() {
        val bannerBox = FrameLayout(activity)
        val banner = Calls()
        plug.showBannerAd(activity, AdConfigManager.getInstance().info, bannerBox, banner, 600, 150)
        val info = Calls()
        plug.showInfoFlowAd(activity, AdConfigManager.getInstance().info, info)
        val splashBox = FrameLayout(activity)
        val splash = Calls()
        // Splash takes no code id, only a container and a size.
        plug.showSplashAd(activity, splashBox, splash, 1080, 1920)
        val insert = Calls()
        plug.showNewInsertAd(activity, AdConfigManager.getInstance().info, insert)
        idle()
        assertEquals(1, bannerBox.childCount)
        assertEquals(listOf("show"), banner)
        // Info flow reports its view before show; banner, splash and insert report only show.
        assertEquals(listOf("view", "show"), info)
        assertEquals(1, splashBox.childCount)
        assertEquals(listOf("show"), splash)
        assertEquals(listOf("show"), insert)
    }

    @Test
    fun adsShowOnlyWhileOpenAndNotToASponsor() {
        val open = AdConfig.OPEN_AD
        try {
            AdConfig.OPEN_AD = false
            // Ad type 2 is off whenever OPEN_AD is false.
            assertFalse(AdManager.isShow(2))
            AdConfig.OPEN_AD = true
            assertTrue(AdManager.isShow(2))
            assertTrue(AdManager.isShow(3))
            // A stored user with user_type 1 turns off type-3 ads.
            SpUser.saveUserInfo(UserInfoBean().apply { uid = "7"; user_type = 1 })
            assertFalse(AdManager.isShow(3))
        } finally {
            // Restores OPEN_AD and clears the stored user, so later tests start from the same
            // state.
            AdConfig.OPEN_AD = open
            SpUser.clear()
        }
    }
}
