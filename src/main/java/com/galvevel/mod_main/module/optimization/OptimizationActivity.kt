/*
 * Runs a settings screen whose actions are each gated behind a rewarded video ad. Clicks pass
 * through a debounced click helper to getRewardVideo. Its reward or error callback then applies
 * the action: a toast, or flipping one of three open flags and that switch's selected state.
 * Turning a switch off skips the ad and clears it directly. After every flag change,
 * handOpenOrGone moves the hand animation to the first switch still closed and, when type is 1,
 * enables the confirm button only once all three flags are true.
 */
package com.galvevel.mod_main.module.optimization

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.coolbear.commonmodule.network.ad.AdManager
import com.galvevel.mod_main.R
import com.galvevel.mod_main.databinding.ActivityOptimizationBinding
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.ScreenUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OptimizationActivity :
    BaseViewMvvmActivity<ActivityOptimizationBinding, BaseViewModel>() {

    /**
     * These three flags become true only through an ad callback, but are cleared directly by a
     * click; handOpenOrGone reads all three.
     */
    var isWuZhangAiOpen = false
    var isXuanFuChuangOpen = false
    var isBaoHuOpen = false
    /**
     * Bundle.getInt gives 0 when the key is absent. Value 1 selects the open mode in initUi,
     * initListener and handOpenOrGone; any other value selects the restore mode.
     */
    var type = 0
    private var titleStr = ""
    override fun getViewBinding(): ActivityOptimizationBinding =
        ActivityOptimizationBinding.inflate(layoutInflater)

    override fun initSuperData() {
        intent.extras?.apply {
            type = getInt("type")
            // The default keeps titleStr non-null when the extra is missing; initUi shows it as
            // the title only when type is 1.
            titleStr = getString("title", "")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initUi()
    }

    /**
     * Click listener that ignores further clicks for [delayMillis] after one is handled.
     */
    private inline fun View.click(delayMillis: Long = 600, crossinline block: (View) -> Unit) {
        // This flag is captured once per view and shared by every click's coroutine. MainScope
        // runs them on the main thread, so the check and set cannot interleave. Example with 600
        // ms: a click at 0 runs block, one at 300 ms is dropped, and one at 700 ms runs.
        var isSingleClick = false
        setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                block(this@click)
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    override fun initListener() {
        // All three image buttons request ad type 0, which only shows a toast.
        mBinding.tvImage1.click {
            getRewardVideo(0)
        }
        mBinding.tvImage2.click {
            getRewardVideo(0)
        }
        mBinding.tvImage3.click {
            getRewardVideo(0)
        }
        mBinding.tvConfirm.click {
            if (type == 1){
                getRewardVideo(5)
            }else{
                getRewardVideo(4)
            }
        }
        mBinding.ivWuzhangai.click {
            // Opening needs the ad, while closing is immediate and recomputes the hand and confirm
            // state.
            if (!isWuZhangAiOpen) {
                getRewardVideo(1)
            } else {
                isWuZhangAiOpen = false
                mBinding.ivWuzhangai.isSelected = false
                handOpenOrGone()
            }
        }
        mBinding.ivXuanfuchuang.click {
            if (!isXuanFuChuangOpen) {
                getRewardVideo(2)
            } else {
                isXuanFuChuangOpen = false
                mBinding.ivXuanfuchuang.isSelected = false
                handOpenOrGone()
            }
        }
        mBinding.ivBaohu.click {
            if (!isBaoHuOpen) {
                getRewardVideo(3)
            } else {
                isBaoHuOpen = false
                mBinding.ivBaohu.isSelected = false
                handOpenOrGone()
            }
        }
    }


    override fun initData() {

    }

    private fun initUi() {
        if (type == 1) {
            title = titleStr
            mBinding.tvConfigTitle.visibility = View.GONE
            mBinding.llConfig.visibility = View.GONE
            mBinding.tvConfigTitle2.visibility = View.GONE
            mBinding.tvConfirm.text = "立即开启"
            // The button stays disabled in this mode until handOpenOrGone sees all three flags
            // true.
            mBinding.tvConfirm.isEnabled = false
        } else {
            title = "画质优化"
            mBinding.tvConfirm.text = "还原配置"
            mBinding.tvConfirm.isEnabled = true
        }
        // Nothing here calls handOpenOrGone, so until the first flag change the hands' visibility
        // is whatever the layout sets.
        Glide.with(this).asGif().load(R.drawable.opeimize_hand).into(mBinding.ivWuzhangaiHand)
        Glide.with(this).asGif().load(R.drawable.opeimize_hand).into(mBinding.ivXuanfuchuangHand)
        Glide.with(this).asGif().load(R.drawable.opeimize_hand).into(mBinding.ivBaohuHand)
    }


    /**
     * 显示激励视频广告
     *
     * @param showRewardVideoType  显示激励视频的类型 0:画质配置 1:无障碍 2:悬浮窗
     * 3:保活 4:还原配置 , 5:立即开启
     */
    fun getRewardVideo(showRewardVideoType: Int) {
        // When this check fails, no callback runs, so the requested toggle or toast never happens.
        if (!AdManager.isShow(3))
            return
        // With a null instance the call is skipped and, as above, no action is applied.
        BytedanceAdPlug.instance?.showRewardVideoAd(this,
            AdConfigManager.instance.rewardVideo,
            object : RewardVideoAdCallBack {
                override fun onAdShow() {

                }

                override fun onAdClicked() {

                }

                // Every showRewardVideoType value maps to the same effect here and in onError. An
                // ad that fails still completes the action, and unknown types do nothing.
                override fun onReward() {
                    when (showRewardVideoType) {
                        0 -> showToast("配置成功，画质优化完成")
                        1 -> {
                            // The flag is flipped rather than set, but callers request type 1 only
                            // while it is false, so the result is true.
                            isWuZhangAiOpen = !isWuZhangAiOpen
                            mBinding.ivWuzhangai.isSelected = isWuZhangAiOpen
                            handOpenOrGone()
                        }
                        2 -> {
                            isXuanFuChuangOpen = !isXuanFuChuangOpen
                            mBinding.ivXuanfuchuang.isSelected = isXuanFuChuangOpen
                            handOpenOrGone()
                        }
                        3 -> {
                            isBaoHuOpen = !isBaoHuOpen
                            mBinding.ivBaohu.isSelected = isBaoHuOpen
                            handOpenOrGone()
                        }
                        4 -> showToast("还原成功，已取消画质优化")
                        5 -> showToast("开启成功")
                    }
                }

                // The error message is ignored; the branch mirrors onReward case for case.
                override fun onError(errorMessage: String) {
                    when (showRewardVideoType) {
                        0 -> showToast("配置成功，画质优化完成")
                        1 -> {
                            isWuZhangAiOpen = !isWuZhangAiOpen
                            mBinding.ivWuzhangai.isSelected = isWuZhangAiOpen
                            handOpenOrGone()
                        }
                        2 -> {
                            isXuanFuChuangOpen = !isXuanFuChuangOpen
                            mBinding.ivXuanfuchuang.isSelected = isXuanFuChuangOpen
                            handOpenOrGone()
                        }
                        3 -> {
                            isBaoHuOpen = !isBaoHuOpen
                            mBinding.ivBaohu.isSelected = isBaoHuOpen
                            handOpenOrGone()
                        }
                        4 -> showToast("还原成功，已取消画质优化")
                        5 -> showToast("开启成功")
                    }
                }

            }, BaseApplication.instance, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
    }

    /**
     * The checks run in the fixed order WuZhangAi, XuanFuChuang, BaoHu, and at most one hand is
     * shown. Example: WuZhangAi open and XuanFuChuang closed shows only the second hand. With all
     * three open, every hand is hidden.
     */
    private fun handOpenOrGone() {
        if (!isWuZhangAiOpen) {
            mBinding.ivWuzhangaiHand.visibility = View.VISIBLE
            mBinding.ivXuanfuchuangHand.visibility = View.GONE
            mBinding.ivBaohuHand.visibility = View.GONE
        } else {
            if (!isXuanFuChuangOpen) {
                mBinding.ivWuzhangaiHand.visibility = View.GONE
                mBinding.ivXuanfuchuangHand.visibility = View.VISIBLE
                mBinding.ivBaohuHand.visibility = View.GONE
            } else {
                if (!isBaoHuOpen) {
                    mBinding.ivWuzhangaiHand.visibility = View.GONE
                    mBinding.ivXuanfuchuangHand.visibility = View.GONE
                    mBinding.ivBaohuHand.visibility = View.VISIBLE
                } else {
                    mBinding.ivWuzhangaiHand.visibility = View.GONE
                    mBinding.ivXuanfuchuangHand.visibility = View.GONE
                    mBinding.ivBaohuHand.visibility = View.GONE
                }
            }
        }
        // Only mode 1 changes the enabled state; in other modes the button keeps the enabled state
        // initUi set.
        if (type == 1) {
            if (isWuZhangAiOpen && isXuanFuChuangOpen && isBaoHuOpen) {
                mBinding.tvConfirm.isEnabled = true
            } else {
                mBinding.tvConfirm.isEnabled = false
            }
        }
    }
}
