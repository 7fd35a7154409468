package com.lanrotro.umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure

object UmengHelper {
    /** The device id the UMeng SDK gives this install; null before it has one. */
    fun getUmengId(context: Context): String? = UMConfigure.getUMIDString(context)
}
