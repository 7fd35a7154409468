/*
 * Reads this app's version code and name from its own package info, queried anew on each call; a
 * null name becomes an empty string.
 */
package com.lanrotro.basicmodule.utils

import com.lanrotro.basicmodule.base.app.BaseApplication

object VersionUtils {
    private val packageInfo
        get() = BaseApplication.instance.let { it.packageManager.getPackageInfo(it.packageName, 0) }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo.versionCode

    fun getVersionName(): String = packageInfo.versionName ?: ""
}
