/*
 * Shows a centered dialog with a gold amount, an optional flow ad, and a confirm button that leads
 * to a reward video. The caller sets gold and onRewardListener before the view is created.
 * onViewCreated then loads the flow ad, fills the amount text and wires the close and confirm
 * clicks, each guarded by a 600 ms repeat-click flag. Confirm either shows a toast and closes once
 * the stored ad count reaches 20, or calls showRewardVideo, whose callbacks run the listener on
 * reward and dismiss the dialog on reward or error.
 */
package com.galvevel.mod_main.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.coolbear.commonmodule.network.ad.AdManager
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.R
import com.galvevel.mod_main.databinding.DialogGetGoldSuccessBinding
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoldSuccessDialog : DialogFragment() {

    private lateinit var mBinding: DialogGetGoldSuccessBinding
    /**
     * Read only once in onViewCreated, so changes after the view exists are not shown.
     */
    var gold = 0
    /**
     * Runs only from the reward-video onReward callback, just before the dialog dismisses itself.
     */
    var onRewardListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the window's width and height are set later in onStart
        // instead.
        mBinding = DialogGetGoldSuccessBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAd()
        mBinding.tvGoldNum.text = "${gold}金币"
        // 600ms 内忽略重复点击
        var isCloseSingleClick = false
        mBinding.ivClose.setOnClickListener {
            MainScope().launch {
                // A second tap within 600 ms finds the flag still true and is dropped; every
                // coroutine runs on the main thread, so the flag needs no locking.
                if (isCloseSingleClick) return@launch
                dismissAllowingStateLoss()
                isCloseSingleClick = true
                delay(600)
                isCloseSingleClick = false
            }
        }
        var isConfirmSingleClick = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) return@launch
                // Once the stored ad_num is 20 or more, no video is requested and the dialog just
                // closes after the toast.
                if (SpUser.getUserInfo().ad_num >= 20) {
                    ToastUtil.showToast("今日可观看广告数已达到上限，请明日再来哦~")
                    dismissAllowingStateLoss()
                } else {
                    showRewardVideo()
                }
                isConfirmSingleClick = true
                delay(600)
                isConfirmSingleClick = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.DialogStyle)
            // Full screen width, with the height following the content, including the ad
            // container.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * 初始化广告
     */
    private fun initAd() {
        // The flow ad is fetched only when AdManager.isShow(2) is true, and is skipped if the
        // fragment has no context.
        if (AdManager.isShow(2)) {
            context?.let { it ->
                BytedanceAdPlug.getInstance()?.fetchFlowAd(
                    it,
                    AdConfigManager.getInstance().info,
                    300F,
                    0F,
                    1,
                    object : FlowAdCallBack() {
                        override fun onAdViewLoad(adViews: List<View>) {
                            // Only the first returned view is used; clearing first keeps a reload
                            // from stacking several ads.
                            if (adViews.isNotEmpty()) {
                                mBinding.flAd.removeAllViews()
                                mBinding.flAd.addView(adViews[0])
                            }
                        }

                        override fun onError(errorMessage: String) {
                            super.onError(errorMessage)
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        override fun onDisLikeSelected(view: View, enforce: Boolean) {
                            // Choosing dislike removes the ad and leaves the container empty.
                            mBinding.flAd.removeAllViews()
                        }

                        override fun onDisLikeShow() {
                            super.onDisLikeShow()
                        }

                        override fun onAdDismissed() {
                        }
                    })
            }
        }
    }

    /**
     * 广告
     */
    private fun showRewardVideo() {
        // When AdManager.isShow(3) is false nothing happens, so the confirm tap leaves the dialog
        // open with no feedback.
        if (AdManager.isShow(3)) {
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(
                requireActivity(),
                AdConfigManager.getInstance().rewardVideo,
                object : RewardVideoAdCallBack {
                    // The listener runs before dismissal so the caller can grant the reward while
                    // the dialog still exists.
                    override fun onReward() {
                        onRewardListener?.invoke()
                        dismissAllowingStateLoss()
                    }

                    override fun onError(errorMessage: String) {
                        // A load or play failure shows a toast and closes the dialog without
                        // calling onRewardListener.
                        ToastUtil.showToast("暂无广告可看")
                        dismissAllowingStateLoss()
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdShow() {
                    }

                },
                BaseApplication.instance,
                ScreenUtil.getScreenWidth(),
                ScreenUtil.getScreenHeight()
            )

        }
    }
}
