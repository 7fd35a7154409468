/*
 * Reads the CHANNEL value from the application's manifest meta-data.
 */
package com.lanrotro.basicmodule.utils

import android.content.pm.PackageManager
import com.lanrotro.basicmodule.base.app.BaseApplication

object ChannelHelper {
    /** The CHANNEL meta-data of the manifest. */
    fun getChannel(): String {
        val app = BaseApplication.instance
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // When there is no meta-data or no CHANNEL entry, the result is "".
        return info.metaData?.get("CHANNEL")?.toString() ?: ""
    }
}
