/*
 * Puts a choice dialog in front of changes to game ini files. One choice asks for a rewarded video
 * ad, and the change itself either writes caller text into one of several targets or, for a
 * restore, deletes or rewrites a target. Both methods compare SpUser.todayTime with
 * TimeUtils.getStrTime of the current time to pick one of two dialogs. One dialog offers an ad or
 * a free try, and the other offers an ad or a paid route. In the first dialog, either button calls
 * SpUser.setTodayTime before doing anything else. File work runs later, from a button listener or
 * from the ad callback, and a success toast appears only when ImageModifyUtils.inputFile reports
 * true through its Boolean callback.
 */
package com.galvevel.mod_main.module.main.help

import androidx.fragment.app.FragmentActivity
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.utils.FilesUtil
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

/**
 * Singleton with no fields. Each call builds fresh CommonDialog instances whose listeners capture
 * activity, code and the target selector, so nothing is kept between calls here except what SpUser
 * stores.
 */
object AdDialogHelper {


    /**
     * 修改文件
     */
    fun showRewardVideoDialog(
        activity: FragmentActivity,
        code: String,
        displayName: String = "UserCustom.ini"
    ) {
        // When the stored SpUser.todayTime differs from the string for now (never set, or set when
        // getStrTime gave a different string), the free-try dialog is shown. When they match, the
        // ad-or-sponsor dialog is shown. displayName selects the target and defaults to
        // UserCustom.ini, and code is the text handed to inputFile.
        if (SpUser.todayTime != TimeUtils.getStrTime(System.currentTimeMillis())) {

            // A new dialog is built on each call. Its listeners close over this call's activity,
            // code and displayName, so a second call before the user answers does not change what
            // the first dialog will write.
            val commonDialog = CommonDialog()
            commonDialog.showCloseButton()
            commonDialog.setContentText("使用功能需要看一次视频广告，是否愿意")
            // Negative is the free path: its listener further down does the write directly and
            // never requests an ad.
            commonDialog.setNegativeText("体验一次")
            commonDialog.setPositiveText("看广告")
            // Positive path: stamps the day first, then requests the rewarded ad. The write
            // happens only from the ad callback, not in this listener.
            commonDialog.setOnPositiveClickListener {
                // Called before the ad request, so whatever it records is saved even if the ad
                // never shows, fails to load, or the request below is skipped because instance is
                // null.
                SpUser.setTodayTime()
                // Because of ?., a null BytedanceAdPlug.instance makes this button do nothing more
                // after the stamp, with no write and no toast. Otherwise the ad is given the
                // activity, the configured reward slot, this callback, the application and the
                // full screen size.
                BytedanceAdPlug.instance?.showRewardVideoAd(
                    activity,
                    AdConfigManager.getInstance().rewardVideo,
                    object :
                        RewardVideoAdCallBack {
                        // Show and click events need no action. Only onError or onReward, the ends
                        // of the ad flow, trigger the write.
                        override fun onAdShow() {
                        }

                        override fun onAdClicked() {
                        }

                        // An ad error performs the same write as a granted reward, so a failed ad
                        // still leads to the change. This body is a copy of onReward, so a new
                        // target must be added to both, and to the two other copies in this
                        // method.
                        override fun onError(errorMessage: String) {
                            // An empty code skips inputFile entirely and only shows the success
                            // toast, so nothing is written for it.
                            if (code == "") {
                                ToastUtil.showToast("修改成功，请重启游戏")
                            } else {
                                // Exact, case-sensitive match on displayName. A value outside the
                                // four handled names falls through every branch, so nothing is
                                // written and no toast is shown.
                                if (displayName == "UserCustom.ini") {
                                    // UserCustom.ini passes no trailing name argument, unlike the
                                    // other three targets, so inputFile's own default for that
                                    // parameter applies.
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            // it is inputFile's result. A false result shows no
                                            // message at all, so the user gets no feedback when
                                            // the write does not succeed.
                                            if (it) {

                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }

                                        }
                                    )
                                } else if (displayName == "UserSettings.ini") {
                                    // Each target has its own Uri constant, but all four pass the
                                    // same pubgmdUCiniFilesPath. Only the Uri and the trailing
                                    // name differ between branches.
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "UserSettings.ini"
                                    )
                                }else if (displayName == "GameUserSettings.ini") {
                                    // Same call shape as UserSettings.ini, with the
                                    // GameUserSettings Uri and name.
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdGameUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "GameUserSettings.ini"
                                    )
                                }else if (displayName == "EnjoyCJZC.ini") {
                                    // Last handled name: the EnjoyCJZC Uri with the shared path.
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdEnjoyCJZCUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "EnjoyCJZC.ini"
                                    )
                                }
                            }

                        }

                        // Same body as onError, written out again. Whichever of the two events the
                        // ad plug fires, the same write follows for the same displayName.
                        override fun onReward() {
                            // Empty code again means toast only, with no write.
                            if (code == "") {
                                ToastUtil.showToast("修改成功，请重启游戏")
                            } else {
                                // The same four-way dispatch as in onError. Any other displayName
                                // does nothing.
                                if (displayName == "UserCustom.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {

                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        }
                                    )
                                } else if (displayName == "UserSettings.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "UserSettings.ini"
                                    )
                                }else if (displayName == "GameUserSettings.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdGameUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "GameUserSettings.ini"
                                    )
                                }else if (displayName == "EnjoyCJZC.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdEnjoyCJZCUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "EnjoyCJZC.ini"
                                    )
                                }
                            }
                        }
                    },
                    BaseApplication.instance,
                    ScreenUtil.getScreenWidth(),
                    ScreenUtil.getScreenHeight()
                )
            }
            // Free-try button: stamps the day, then writes at once with no ad. In this dialog it
            // is the only way to reach the write without BytedanceAdPlug.
            commonDialog.setOnNegativeClickListener {
                // Stamped before the write, as on the positive button, so the next call whose date
                // string matches shows the second dialog.
                SpUser.setTodayTime()
                // As in the ad callbacks, an empty code only shows the toast.
                if (code == "") {
                    ToastUtil.showToast("修改成功，请重启游戏")
                } else {
                    // Same dispatch on displayName. Unknown names write nothing and show nothing.
                    if (displayName == "UserCustom.ini") {
                        ImageModifyUtils.inputFile(
                            activity,
                            code,
                            PubgContents.pubgmdUCiniUri,
                            PubgContents.pubgmdUCiniFilesPath,
                            {
                                if (it) {

                                    ToastUtil.showToast("修改成功，请重启游戏")
                                }
                            }
                        )
                    } else if (displayName == "UserSettings.ini") {
                        // Only the Uri and trailing name differ from the UserCustom call above.
                        ImageModifyUtils.inputFile(activity,
                            code,
                            PubgContents.pubgmdUserSettingsUri,
                            PubgContents.pubgmdUCiniFilesPath,
                            {
                                if (it) {
                                    ToastUtil.showToast("修改成功，请重启游戏")
                                }
                            },
                            "UserSettings.ini"
                        )
                    }else if (displayName == "GameUserSettings.ini") {
                        ImageModifyUtils.inputFile(
                            activity,
                            code,
                            PubgContents.pubgmdGameUserSettingsUri,
                            PubgContents.pubgmdUCiniFilesPath,
                            {
                                if (it) {
                                    ToastUtil.showToast("修改成功，请重启游戏")
                                }
                            },
                            "GameUserSettings.ini"
                        )
                    }else if (displayName == "EnjoyCJZC.ini") {
                        ImageModifyUtils.inputFile(
                            activity,
                            code,
                            PubgContents.pubgmdEnjoyCJZCUri,
                            PubgContents.pubgmdUCiniFilesPath,
                            {
                                if (it) {
                                    ToastUtil.showToast("修改成功，请重启游戏")
                                }
                            },
                            "EnjoyCJZC.ini"
                        )
                    }
                }
            }
            // All listeners are set before the dialog is shown, so the first click already has a
            // handler.
            DialogHelper.show(commonDialog, activity)
        } else {
            // Reached when the stamp matches the current string, so the free try is no longer
            // offered and the choice is ad or sponsorship. This branch never calls setTodayTime,
            // so the stamp stays as it was.
            val commonDialog = CommonDialog()
            commonDialog.showCloseButton()
            commonDialog.setContentText("使用功能需要看一次视频广告，是否 前往看广告或者赞助一笔永久去广告")
            // Labels are swapped compared with the first branch: here negative is the ad and
            // positive is the paid route.
            commonDialog.setNegativeText("看广告")
            commonDialog.setPositiveText("永久去广告")
            // Positive opens a second dialog explaining sponsorship instead of routing straight to
            // payment. Only that dialog's positive button routes on, and its negative has no
            // listener set here.
            commonDialog.setOnPositiveClickListener {
                val dialog = CommonDialog()
                dialog.setContentText("如您觉得我们的产品很好，可以对我们进行赞助支持。但如果产品对您没有什么用处，请勿赞助，赞助只能够关闭广告，并不能获得更多功能哦~")
                dialog.setNegativeText("取消赞助")
                dialog.setPositiveText("继续赞助")
                // Routing is by path constant, so the payment screen is whatever is registered for
                // VIP_PAY_WAY_DIALOG_PATH.
                dialog.setOnPositiveClickListener { RouterHelper.start(RouterPaths.VIP_PAY_WAY_DIALOG_PATH) }
                DialogHelper.show(dialog, activity)
            }
            // Ad path without a stamp. The write follows from onError or onReward, exactly as on
            // the first branch's positive button.
            commonDialog.setOnNegativeClickListener {
                // A null instance again makes this button do nothing visible.
                BytedanceAdPlug.instance?.showRewardVideoAd(
                    activity,
                    AdConfigManager.getInstance().rewardVideo,
                    object :
                        RewardVideoAdCallBack {
                        override fun onAdShow() {}

                        override fun onAdClicked() {}

                        // Ad failure still writes, the same as a reward.
                        override fun onError(errorMessage: String) {
                            // Empty code is toast only.
                            if (code == "") {
                                ToastUtil.showToast("修改成功，请重启游戏")
                            } else {
                                // Four-name dispatch, identical to the first branch.
                                if (displayName == "UserCustom.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {

                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        }
                                    )
                                } else if (displayName == "UserSettings.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "UserSettings.ini"
                                    )
                                }else if (displayName == "GameUserSettings.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdGameUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "GameUserSettings.ini"
                                    )
                                }else if (displayName == "EnjoyCJZC.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdEnjoyCJZCUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "EnjoyCJZC.ini"
                                    )
                                }
                            }
                        }

                        // Identical to onError above. Both must change together.
                        override fun onReward() {
                            if (code == "") {
                                ToastUtil.showToast("修改成功，请重启游戏")
                            } else {
                                // An unknown displayName ends the flow silently here too.
                                if (displayName == "UserCustom.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUCiniUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {

                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        }
                                    )
                                } else if (displayName == "UserSettings.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "UserSettings.ini"
                                    )
                                }else if (displayName == "GameUserSettings.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdGameUserSettingsUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "GameUserSettings.ini"
                                    )
                                }else if (displayName == "EnjoyCJZC.ini") {
                                    ImageModifyUtils.inputFile(
                                        activity,
                                        code,
                                        PubgContents.pubgmdEnjoyCJZCUri,
                                        PubgContents.pubgmdUCiniFilesPath,
                                        {
                                            if (it) {
                                                ToastUtil.showToast("修改成功，请重启游戏")
                                            }
                                        },
                                        "EnjoyCJZC.ini"
                                    )
                                }
                            }
                        }
                    },
                    BaseApplication.instance,
                    ScreenUtil.getScreenWidth(),
                    ScreenUtil.getScreenHeight()
                )
            }
            // Shown after all listeners are attached, as in the first branch.
            DialogHelper.show(commonDialog, activity)
        }
    }


    /**
     * 还原文件
     */
    fun showResetRewardVideoDialog(activity: FragmentActivity, code: String, position: Int) {
        // Same gate as showResetRewardVideoDialog's sibling above, but position, not a file name,
        // chooses the action. Position 3 deletes the UserSettings target, 1 or 2 writes code into
        // the UserCustom target, and any other value (0, 4, -1) deletes the EnjoyCJZC target.
        // Example: position 4 falls to the final else and deletes EnjoyCJZC.
        if (SpUser.todayTime != TimeUtils.getStrTime(System.currentTimeMillis())) {

            // First-branch dialog. Both of its buttons stamp the day and run the same restore.
            val commonDialog = CommonDialog()
            commonDialog.showCloseButton()
            commonDialog.setContentText("使用功能需要看一次视频广告，是否 愿意")
            commonDialog.setNegativeText("体验一次")
            commonDialog.setPositiveText("看广告")
            // In this branch the button labelled for the ad does not request one. It runs the same
            // restore as the negative button.
            commonDialog.setOnPositiveClickListener {
                // Stamped before the restore, so later calls with a matching date string take the
                // second dialog.
                SpUser.setTodayTime()
                // Checks run in this order: 3 first, then 1 or 2, with everything else in the
                // final else. Adding a new position value needs its own branch before the else, or
                // it will delete EnjoyCJZC.
                if (position == 3) {

                    // deleteFile gets the UserSettings Uri with the shared path. The toast below
                    // follows without reading any result, so it appears whatever deleteFile did.
                    FilesUtil.deleteFile(
                        activity,
                        PubgContents.pubgmdUserSettingsUri,
                        PubgContents.pubgmdUCiniFilesPath
                    )
                    ToastUtil.showToast("还原成功，请重启游戏")

                } else if (position == 1 || position == 2) {

                    // For positions 1 and 2 the restore is a write, not a delete, so code must
                    // hold the content to restore. An empty code is passed to inputFile as it is,
                    // unlike in the modify method, which stops early on empty.
                    ImageModifyUtils.inputFile(
                        activity,
                        code,
                        PubgContents.pubgmdUCiniUri,
                        PubgContents.pubgmdUCiniFilesPath,
                        {
                            // The toast appears only when inputFile reports true. A false result
                            // is silent.
                            if (it) {
                                ToastUtil.showToast("还原成功，请重启游戏")
                            }
                        }
                    )
                } else {
                    // Catch-all for every position other than 1, 2 and 3, which removes the
                    // EnjoyCJZC target.
                    FilesUtil.deleteFile(
                        activity,
                        PubgContents.pubgmdEnjoyCJZCUri,
                        PubgContents.pubgmdUCiniFilesPath
                    )
                    ToastUtil.showToast("还原成功，请重启游戏")

                }
            }


            // Negative button: same stamp and same three-way restore as the positive button, again
            // with no ad.
            commonDialog.setOnNegativeClickListener {
                SpUser.setTodayTime()
                // Same ordering as above: 3, then 1 or 2, then everything else.
                if (position == 3) {
                    FilesUtil.deleteFile(
                        activity,
                        PubgContents.pubgmdUserSettingsUri,
                        PubgContents.pubgmdUCiniFilesPath
                    )
                    ToastUtil.showToast("还原成功，请重启游戏")

                } else if (position == 1 || position == 2) {

                    // UserCustom restore by writing code back, with the default trailing argument.
                    ImageModifyUtils.inputFile(
                        activity,
                        code,
                        PubgContents.pubgmdUCiniUri,
                        PubgContents.pubgmdUCiniFilesPath,
                        {
                            if (it) {
                                ToastUtil.showToast("还原成功，请重启游戏")
                            }
                        }
                    )
                } else {
                    // Any other position deletes EnjoyCJZC, then shows the toast without reading a
                    // result.
                    FilesUtil.deleteFile(
                        activity,
                        PubgContents.pubgmdEnjoyCJZCUri,
                        PubgContents.pubgmdUCiniFilesPath
                    )
                    ToastUtil.showToast("还原成功，请重启游戏")

                }
            }
            // Both listeners are set before showing.
            DialogHelper.show(commonDialog, activity)
        } else {
            // Stamp matches, so the choice is ad or payment, and this branch never updates the
            // stamp.
            val commonDialog = CommonDialog()
            commonDialog.showCloseButton()
            commonDialog.setContentText("使用功能需要看一次视频广告，是否 前往看广告或者赞助一笔永久去广告")
            commonDialog.setNegativeText("看广告")
            commonDialog.setPositiveText("永久去广告")
            // Unlike the modify method, positive routes straight to payment without the explaining
            // second dialog.
            commonDialog.setOnPositiveClickListener {
                RouterHelper.start(RouterPaths.VIP_PAY_WAY_DIALOG_PATH)
            }
            // Ad button. With a null ad instance nothing happens, otherwise the restore follows
            // from either ad callback.
            commonDialog.setOnNegativeClickListener {
                BytedanceAdPlug.instance?.showRewardVideoAd(
                    activity,
                    AdConfigManager.getInstance().rewardVideo,
                    object :
                        RewardVideoAdCallBack {
                        override fun onAdShow() {
                        }

                        override fun onAdClicked() {
                        }

                        // Ad failure still performs the restore, the same as a reward.
                        override fun onError(errorMessage: String) {
                            // Same position mapping: 3 deletes UserSettings, 1 or 2 rewrites
                            // UserCustom, others delete EnjoyCJZC.
                            if (position == 3) {
                                FilesUtil.deleteFile(
                                    activity,
                                    PubgContents.pubgmdUserSettingsUri,
                                    PubgContents.pubgmdUCiniFilesPath
                                )
                                ToastUtil.showToast("还原成功，请重启游戏")

                            } else if (position == 1 || position == 2) {

                                // Write-based restore for positions 1 and 2, toast on true only.
                                ImageModifyUtils.inputFile(
                                    activity,
                                    code,
                                    PubgContents.pubgmdUCiniUri,
                                    PubgContents.pubgmdUCiniFilesPath,
                                    {
                                        if (it) {
                                            ToastUtil.showToast("还原成功，请重启游戏")
                                        }
                                    }
                                )
                            } else {
                                // Final else covers every remaining position value.
                                FilesUtil.deleteFile(
                                    activity,
                                    PubgContents.pubgmdEnjoyCJZCUri,
                                    PubgContents.pubgmdUCiniFilesPath
                                )
                                ToastUtil.showToast("还原成功，请重启游戏")

                            }
                        }

                        // Same body as onError, so either ad outcome restores the same target.
                        override fun onReward() {

                            // Any change to the position mapping must be copied to all four copies
                            // of this block.
                            if (position == 3) {
                                FilesUtil.deleteFile(
                                    activity,
                                    PubgContents.pubgmdUserSettingsUri,
                                    PubgContents.pubgmdUCiniFilesPath
                                )
                                ToastUtil.showToast("还原成功，请重启游戏")

                            } else if (position == 1 || position == 2) {

                                // Same UserCustom rewrite as in onError.
                                ImageModifyUtils.inputFile(
                                    activity,
                                    code,
                                    PubgContents.pubgmdUCiniUri,
                                    PubgContents.pubgmdUCiniFilesPath,
                                    {
                                        if (it) {
                                            ToastUtil.showToast("还原成功，请重启游戏")
                                        }
                                    }
                                )
                            } else {
                                // Delete, then toast without reading a result.
                                FilesUtil.deleteFile(
                                    activity,
                                    PubgContents.pubgmdEnjoyCJZCUri,
                                    PubgContents.pubgmdUCiniFilesPath
                                )
                                ToastUtil.showToast("还原成功，请重启游戏")

                            }
                        }
                    },
                    BaseApplication.instance,
                    ScreenUtil.getScreenWidth(),
                    ScreenUtil.getScreenHeight()
                )
            }
            // Shown after both listeners are attached.
            DialogHelper.show(commonDialog, activity)
        }
    }
}
