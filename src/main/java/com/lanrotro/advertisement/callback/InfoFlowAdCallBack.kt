/*
 * Ad listener that also gets onAdViewLoad with the loaded view for the caller to place.
 */
package com.lanrotro.advertisement.callback

import android.view.View

interface InfoFlowAdCallBack : BaseAdCallBack {
    fun onAdViewLoad(adView: View)
}
