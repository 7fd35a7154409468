package com.lanrotro.basicmodule.utils

import android.content.res.Resources

object DpAndPx {
    /**
     * Read from the system resources on each call.
     */
    private val density get() = Resources.getSystem().displayMetrics.density

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28.
     */
    fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()

    fun dip2px(dp: Float): Int = dp2px(dp)

    fun px2dip(px: Int): Float = px / density
}
