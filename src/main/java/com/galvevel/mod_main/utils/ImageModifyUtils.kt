package com.galvevel.mod_main.utils

import android.app.Activity
import android.net.Uri
import android.os.Build
import com.lanrotro.log.KLog
import java.io.File

object ImageModifyUtils {

    fun inputFile(activity: Activity, code: String, uri: Uri, filesPath: String, callback: (Boolean) -> Unit) {
        inputFile(activity, code, uri, filesPath, callback, "UserCustom.ini")
    }

    /**
     * Writes [code] to a game config file: from Android 11 through the document [uri], before to [fileName] in the
     * folder [filesPath]. [callback] gets whether it was written.
     */
    fun inputFile(
        activity: Activity,
        code: String,
        uri: Uri,
        filesPath: String,
        callback: (Boolean) -> Unit,
        fileName: String
    ) {
        val written = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(code.toByteArray()) }
            } else {
                File(filesPath, fileName).writeText(code)
            }
            true
        } catch (e: Exception) {
            KLog.e(e)
            false
        }
        callback(written)
    }
}
