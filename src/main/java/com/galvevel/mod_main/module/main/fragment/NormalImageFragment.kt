/*
 * Builds the ordinary picture-quality screen. Three device-tier rows, an unlock row and a reset
 * row each open a list dialog of FunctionBean items, and a flow ad fills the flAd container. Every
 * row click first goes through permissionClick, which asks for storage permission and drops repeat
 * clicks. Each item choice ends in one of two outcomes keyed on AdManager.isShow(3): if true, the
 * item's code goes to an AdDialogHelper reward dialog; otherwise it goes straight to
 * ImageModifyUtils.inputFile or FilesUtil.deleteFile with PubgContents paths. The one-key dialog
 * dispatches on both dialog type and clicked position, so list order and branch indexes must
 * change together.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.coolbear.commonmodule.network.ad.AdManager
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.FunctionBean
import com.galvevel.mod_main.constant.HighPhonePubgContents
import com.galvevel.mod_main.constant.LowPhonePubgContents
import com.galvevel.mod_main.constant.MiddlePhonePubgContents
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.constant.UnLockPubgContents
import com.galvevel.mod_main.databinding.FragmentNormalImageBinding
import com.galvevel.mod_main.module.dialog.OneKeyOperateDialog
import com.galvevel.mod_main.module.dialog.PhoneOptimizeDialog
import com.galvevel.mod_main.module.main.help.AdDialogHelper
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.FilesUtil
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.show
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 画质修改,普通画质
 */
class NormalImageFragment : BaseMvvmFragment<FragmentNormalImageBinding, BaseViewModel>() {

    override fun getLayout(): Int = R.layout.fragment_normal_image

    override fun initView(savedInstanceState: Bundle?) {
        // The ad request is the only setup done in initView; listeners are wired separately in
        // initListener.
        initDrawInfoAd()
    }

    /**
     * Each of the five rows passes a fixed type argument. flPhone0, flPhone1 and flPhone2 give
     * device tiers 0, 1 and 2, and clUnlock and clReset give one-key types 0 and 1. The when
     * blocks below switch on these numbers, so a new row needs a matching branch there.
     */
    override fun initListener() {
        mBinding.flPhone0.permissionClick(requireActivity()) {
            showPhoneOptimizeDialog(0)
        }
        mBinding.flPhone1.permissionClick(requireActivity()) {
            showPhoneOptimizeDialog(1)
        }
        mBinding.flPhone2.permissionClick(requireActivity()) {
            showPhoneOptimizeDialog(2)
        }
        mBinding.clUnlock.permissionClick(requireActivity()) {
            //一键解锁
            showOneKeyOperateDialog(0)
        }
        mBinding.clReset.permissionClick(requireActivity()) {
            //一键还原
            showOneKeyOperateDialog(1)
        }
    }

    override fun initSuperData() {
    }

    override fun initData() {
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNormalImageBinding {
        // Passing false leaves attaching the view to the caller; with true the inflated view would
        // be added to container at once.
        return FragmentNormalImageBinding.inflate(inflater, container, false)
    }

    /**
     * 画质修改Dialog
     * @param type 0,低配机型 1,中配机型 2,高配机型
     */
    fun showPhoneOptimizeDialog(type: Int) {
        // Built fresh on every call, so each dialog gets its own list. A type outside 0..2 matches
        // no branch, and the dialog still opens, with an empty list.
        val list = arrayListOf<FunctionBean>()
        when (type) {
            0 -> {
                // Each FunctionBean carries a display title, an empty second field and a tier
                // constant. Of these, showConfirmUseDialog reads only code.
                list.add(FunctionBean("中纹理·均衡·低反光", "", LowPhonePubgContents.Medium_Texture_Balance_Low_Reflection))
                list.add(FunctionBean("抗锯齿4x·鲜艳风格", "", LowPhonePubgContents.Anti_Aliasing_4x_Bright_Style))
                list.add(FunctionBean("流畅鲜艳·看人清楚", "", LowPhonePubgContents.Silky_Picture_Quality_Extremely_Smooth))
                list.add(FunctionBean("流畅钢枪·开镜不卡", "", LowPhonePubgContents.Smooth_Steel_Gun_Opening_Without_Jamming))
                list.add(FunctionBean("无特效·强化游戏体验", "", LowPhonePubgContents.No_Special_Effects_Enhanced_Game_Experience))
                list.add(FunctionBean("柔和画质·视距增强", "", LowPhonePubgContents.Soft_Image_Quality_And_Sight_Distance_Enhancement))
            }
            1 -> {
                list.add(FunctionBean("600米树木可见·特效全开", "", MiddlePhonePubgContents.Meters_Of_Trees_Are_Visible_And_The_Special_Effects_Are_Fully_Open))
                list.add(FunctionBean("1K分辨率·超远视距·HDR渲染", "", MiddlePhonePubgContents.One_Resolution_Ultra_Far_View_HDR_Rendering))
                list.add(FunctionBean("1k阴影·风景特效·人物细致", "", MiddlePhonePubgContents.ONE_Shadow_Landscape_Special_Effects_Detailed_Characters))
                list.add(FunctionBean("无狗牙·超强远视距", "", MiddlePhonePubgContents.No_Dog_Teeth_Super_Long_Range_Vision))
                list.add(FunctionBean("电竞电费风格·超低抗锯齿", "", MiddlePhonePubgContents.E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing))
                list.add(
                    FunctionBean(
                        "电竞风格·抵抗锯齿·去狗牙",
                        "",
                        MiddlePhonePubgContents.E_Sports_Style_Resistance_To_Sawtooth_Dog_Tooth_Removal
                    )
                )
            }
            2 -> {
                list.add(FunctionBean("HDR高清钢枪", "", HighPhonePubgContents.HDR_Steel_Gun))
                list.add(FunctionBean("极限画质·顶级处理器使用", "", HighPhonePubgContents.Extreme_Image_Quality_Top_Processor_Usage))
                list.add(FunctionBean("HDR高清·高纹理·高阴影·高反光", "", HighPhonePubgContents.HDR_HD_High_Texture_High_Shadow_High_Reflection))
                list.add(FunctionBean("高反光·高远视·2K分辨率·流畅", "", HighPhonePubgContents.High_Reflection_High_Distant_Vision_2K_Resolution_And_Fluency))
                list.add(FunctionBean("2K极致·高阴影·高反光", "", HighPhonePubgContents.TWO_K_Ultimate_High_Shadow_High_Reflection))
                list.add(FunctionBean("HDR极致·高反光·高阴影", "", HighPhonePubgContents.HDR_Extreme_High_Reflection_High_Shadow))
            }
        }
        // type and list are set inside apply before show, so the dialog already holds them when
        // displayed. The click lambda ignores position, so every item in every tier leads to the
        // same confirmation step.
        PhoneOptimizeDialog().apply {
            this.type = type
            this.list = list
            this.setOnItemClick { item, position ->
                showConfirmUseDialog(item)
            }
        }.show(this)
    }

    /**
     * 一键操作dialog
     * @param type 0,一键解锁 1,一键还原
     */
    fun showOneKeyOperateDialog(type: Int) {
        // As above, a type other than 0 or 1 leaves the list empty but still shows the dialog.
        val list = arrayListOf<FunctionBean>()
        when (type) {
            0 -> {
                // Unlock order matters. Positions 5 and 6 have their own branches in the click
                // handler below, so inserting or reordering entries changes which item reaches
                // them.
                list.add(FunctionBean("解锁通用画质", "", PubgContents.DefaultUserCustom))
                // Reuses a middle-tier constant, so this unlock hands over the same code as the
                // fifth middle-tier preset.
                list.add(
                    FunctionBean(
                        "解锁流畅画质",
                        "",
                        MiddlePhonePubgContents.E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing
                    )
                )
                // Same code as the second high-tier preset.
                list.add(
                    FunctionBean(
                        "解锁超清画质",
                        "",
                        HighPhonePubgContents.Extreme_Image_Quality_Top_Processor_Usage
                    )
                )
                list.add(FunctionBean("解锁极限帧", "", UnLockPubgContents.Unlock_Limit_Frame))
                list.add(
                    FunctionBean(
                        "解锁通用抗锯齿",
                        "",
                        UnLockPubgContents.Unlock_Universal_Anti_Aliasing
                    )
                )
                list.add(FunctionBean("解锁超音质", "", UnLockPubgContents.Unlock_Super_Sound_Quality))
                list.add(FunctionBean("修复闪退", "", ""))
            }
            1 -> {
                // In the reset list, positions 1 and 2 write their code, 3 deletes a file, and 0
                // and 4 fall to the else branch below.
                list.add(FunctionBean("还原所有画质", "", PubgContents.DefaultUserCustom))
                list.add(FunctionBean("还原所有帧数", "", UnLockPubgContents.Restore_All_Frames))
                list.add(
                    FunctionBean(
                        "还原抗锯齿",
                        "",
                        UnLockPubgContents.Antialiasing_Reduction
                    )
                )
                list.add(FunctionBean("还原音质", "", ""))
                list.add(FunctionBean("还原SG", "", ""))
            }
        }
        // Unlike PhoneOptimizeDialog, no type is set on this dialog. The outer type is captured by
        // the click lambda, and the handler switches on it and on the tapped position.
        OneKeyOperateDialog().apply {
            this.list = list
            this.setOnItemClick { item, position ->
                when (type) {
                    0 -> {
                        when (position) {
                            // Index 5 is the sound item. It targets pubgmdUserSettingsUri under
                            // the name "UserSettings.ini" instead of the UC ini file used by the
                            // other items, and the reward path is given the same file name.
                            5 -> {
                                // Every branch in this handler has the same shape: with
                                // AdManager.isShow(3) true, the code goes to a reward dialog and
                                // inputFile is not called here; otherwise inputFile or deleteFile
                                // runs directly.
                                if (AdManager.isShow(3)) {
                                    AdDialogHelper.showRewardVideoDialog(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        "UserSettings.ini"
                                    )
                                } else {
                                    ImageModifyUtils.inputFile(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        PubgContents.pubgmdUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            // The callback's Boolean only decides whether to
                                            // toast; on false nothing is shown.
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "UserSettings.ini"
                                    )
                                }
                            }
                            // Position 6 and the else branch pass the same arguments and show the
                            // same toast text.
                            6 -> {
                                if (AdManager.isShow(3)) {
                                    AdDialogHelper.showRewardVideoDialog(this@NormalImageFragment.requireActivity(), item.code)
                                } else {
                                    ImageModifyUtils.inputFile(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修复成功")
                                            }
                                        }
                                    )
                                }
                            }
                            else -> {
                                // Reached by unlock positions 0 to 4, all of which target
                                // pubgmdUCiniUri with no file-name argument.
                                if (AdManager.isShow(3)) {
                                    AdDialogHelper.showRewardVideoDialog(this@NormalImageFragment.requireActivity(), item.code)
                                } else {
                                    ImageModifyUtils.inputFile(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修复成功")
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // The reset list has five entries, indexes 0 to 4, and each lands in exactly
                    // one branch below.
                    1 -> {
                        when (position) {
                            1, 2 -> {
                                if (AdManager.isShow(3)) {
                                    // Unlike the unlock path, the reset reward dialog also
                                    // receives position, so what it gets depends on the reset list
                                    // order built above.
                                    AdDialogHelper.showResetRewardVideoDialog(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        position
                                    )
                                } else {
                                    // Positions 1 and 2 hand their code, Restore_All_Frames or
                                    // Antialiasing_Reduction, to inputFile with pubgmdUCiniUri.
                                    ImageModifyUtils.inputFile(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("还原成功，请重启游戏")
                                            }
                                        }
                                    )
                                }
                            }
                            // Index 3 deletes the file at pubgmdUserSettingsUri, the same file
                            // that unlock index 5 writes.
                            3 -> {
                                if (AdManager.isShow(3)) {
                                    AdDialogHelper.showResetRewardVideoDialog(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        position
                                    )
                                } else {
                                    // The toast follows unconditionally, because deleteFile's
                                    // outcome is not read here.
                                    FilesUtil.deleteFile(
                                        this@NormalImageFragment.requireActivity(),
                                        PubgContents.pubgmdUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath
                                    )
                                    ToastUtil.showToast("还原成功，请重启游戏")
                                }
                            }
                            else -> {
                                // Indexes 0 and 4 land here. Without the ad, the item's code is
                                // not used; the file at pubgmdEnjoyCJZCUri is deleted instead.
                                if (AdManager.isShow(3)) {
                                    AdDialogHelper.showResetRewardVideoDialog(
                                        this@NormalImageFragment.requireActivity(),
                                        item.code,
                                        position
                                    )
                                } else {
                                    // Uses a different target from position 3, pubgmdEnjoyCJZCUri,
                                    // with the same files path.
                                    FilesUtil.deleteFile(
                                        this@NormalImageFragment.requireActivity(),
                                        PubgContents.pubgmdEnjoyCJZCUri,
                                        PubgContents.pubgmdUCiniFilesPath
                                    )
                                    ToastUtil.showToast("还原成功，请重启游戏")
                                }
                            }
                        }
                    }
                }
            }
        }.show(this)
    }

    /**
     * Reached from every tier item. The positive button repeats the ad-or-write choice, calling
     * inputFile on item.code with pubgmdUCiniUri and no file-name argument, unlike unlock position
     * 5.
     */
    private fun showConfirmUseDialog(item: FunctionBean) {
        CommonDialog().apply {
            setContentText("确定使用此画质吗？")
            // Only the positive listener is set here; other ways of closing the dialog run no code
            // from this fragment.
            setOnPositiveClickListener {
                if (AdManager.isShow(3)) {
                    AdDialogHelper.showRewardVideoDialog(this@NormalImageFragment.requireActivity(), item.code)
                } else {
                    ImageModifyUtils.inputFile(
                        this@NormalImageFragment.requireActivity(),
                        item.code,
                        PubgContents.pubgmdUCiniUri,
                        PubgContents.pubgmdUCiniFilesPath,
                        {
                            // Success text asks for a game restart, matching the unlock position 5
                            // and reset messages.
                            if (it) {
                                ToastUtil.showToast("修改成功，请重启游戏")
                            }
                        }
                    )
                }
            }
        }.show(this)
    }

    fun initDrawInfoAd() {
        // The request runs only when AdManager.isShow(2) is true; otherwise flAd keeps whatever
        // the layout gives it.
        if (AdManager.isShow(2)) {
            // getInstance() may return null, and the safe call then skips the whole request, so no
            // callback below fires. The width passed is the screen width run through
            // DpAndPx.px2dip.
            BytedanceAdPlug.getInstance()?.fetchFlowAd(
                requireContext(),
                AdConfigManager.getInstance().info,
                DpAndPx.px2dip(ScreenUtil.getScreenWidth()),
                0f,
                1,
                object : FlowAdCallBack() {
                    override fun onAdViewLoad(adViews: List<View>) {
                        // Only the first view is used. Clearing old children first makes a second
                        // load replace the ad rather than stack beside it.
                        if (adViews.isNotEmpty()) {
                            if (mBinding.flAd.childCount > 0) {
                                mBinding.flAd.removeAllViews()
                            }
                            mBinding.flAd.addView(adViews[0])
                        }
                    }

                    override fun onError(errorMessage: String) {
                        super.onError(errorMessage)
                    }

                    override fun onAdDismissed() {}

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onDisLikeSelected(view: View, enforce: Boolean) {
                        // GONE also frees the container's layout space. Nothing here makes it
                        // visible again, so a later load adds its view to a hidden container.
                        mBinding.flAd.visibility = View.GONE
                    }

                    override fun onDisLikeShow() {
                        super.onDisLikeShow()
                    }

                })
        }
    }
}

/**
 * 申请存储权限后执行点击事件，[delayTime] 毫秒内的重复点击忽略
 */
private inline fun View.permissionClick(
    activity: FragmentActivity,
    delayTime: Long = 600L,
    crossinline block: () -> Unit
) {
    // Captured by the listener lambda, so each View gets its own flag shared by all of its clicks,
    // and separate rows do not block each other.
    var isSingleClick = false
    // block is crossinline because it is invoked inside the listener and coroutine lambdas, where
    // a non-local return is not allowed.
    setOnClickListener {
        // Each click launches a new coroutine in a fresh MainScope, which uses the main
        // dispatcher, so the flag is only read and written on the main thread.
        MainScope().launch {
            // With the 600 ms default, a click at 0 ms sets the flag, a click at 300 ms returns
            // here, and a click at 700 ms runs again because the flag cleared at about 600 ms.
            if (isSingleClick) return@launch
            // block is handed over as the permission callback, so whether and when it runs is up
            // to StoragePermissionUtil. The flag below is set either way, as soon as the request
            // call returns.
            StoragePermissionUtil.requestStoragePermission(activity) {
                block()
            }
            isSingleClick = true
            // delay suspends without blocking the main thread, so other clicks are still delivered
            // during the window.
            delay(delayTime)
            isSingleClick = false
        }
    }
}
