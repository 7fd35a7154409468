/*
 * Reports and clears the app's internal and external cache folders. Sizes are summed recursively
 * and shown as KB, MB or GB with two decimals.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import java.io.File
import java.util.Locale

object DataCleanManagerUtils {

    fun getTotalCacheSize(context: Context): String {
        // External cache is added only when externalCacheDir is not null.
        var size = folderSize(context.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        // Deletes what is inside each cache folder but keeps the folders themselves.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File): Long =
        if (file.isFile) file.length() else file.listFiles()?.sumOf { folderSize(it) } ?: 0L

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        // Under 1024 bytes gives "0K". For example, 1,572,864 bytes is 1536 KB, which formats as
        // "1.50MB".
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }
}
