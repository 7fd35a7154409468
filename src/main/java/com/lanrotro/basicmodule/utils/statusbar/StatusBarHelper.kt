package com.lanrotro.basicmodule.utils.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarHelper {
    /** Draws behind a translucent status bar; [topView] (if any) is padded below it. */
    fun initGradientStatusBar(activity: Activity, topView: View?) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        topView?.fitsSystemWindows = true
    }
}
