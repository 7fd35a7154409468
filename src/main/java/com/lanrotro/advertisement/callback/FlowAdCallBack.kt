package com.lanrotro.advertisement.callback

import android.view.View

/**
 * Feed ads as a list of views; every callback is optional.
 */
open class FlowAdCallBack {
    open fun onAdViewLoad(adViews: List<View>) {}

    open fun onError(errorMessage: String) {}

    open fun onAdClicked() {}

    open fun onAdShow() {}

    open fun onAdDismissed() {}

    open fun onDisLikeSelected(view: View, enforce: Boolean) {}

    open fun onDisLikeShow() {}
}
