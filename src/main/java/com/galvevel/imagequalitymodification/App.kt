/*
 * Sets up the app when its process starts. It registers the screens that can be opened by router
 * path, gives every SmartRefreshLayout a plain progress-bar header, starts the ad plug-in and
 * turns ads on.
 */
package com.galvevel.imagequalitymodification

import android.widget.ProgressBar
import com.elletra.mod_vip.ui.PayWayDialogActivity
import com.galvevel.mod_main.module.main.code.edit.CodeEditActivity
import com.galvevel.mod_main.module.main.setting.SettingActivity
import com.galvevel.mod_main.module.optimization.OptimizationActivity
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.web.H5Activity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

class App : BaseApplication() {

    override fun onCreate() {
        // super runs first, so BaseApplication's own setup is done before the registrations here.
        super.onCreate()
        RouterHelper.register(RouterPaths.H5_PATH, H5Activity::class.java)
        RouterHelper.register(RouterPaths.VIP_PAY_WAY_DIALOG_PATH, PayWayDialogActivity::class.java)
        RouterHelper.register(RouterPaths.MY_CODE_EDIT_PATH, CodeEditActivity::class.java)
        RouterHelper.register(RouterPaths.MY_SETTING_PATH, SettingActivity::class.java)
        // This screen is registered under a literal path, not a RouterPaths constant, so a caller
        // must use this exact string.
        RouterHelper.register("/my/OptimizationActivity", OptimizationActivity::class.java)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(ProgressBar(context)) }
        BytedanceAdPlug.getInstance().init(this)
        // AdManager.isShow needs this flag to be true before it returns true for a member whose
        // user_type is 0.
        AdConfig.OPEN_AD = true
    }
}
