package com.lanrotro.basicmodule.utils

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import com.lanrotro.log.KLog
import java.io.File

object FilesUtil {
    /** Deletes a file: from Android 11 the document [uri], before the file of the same name in the folder [path]. */
    fun deleteFile(activity: Activity, uri: Uri, path: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DocumentsContract.deleteDocument(activity.contentResolver, uri)
            } else {
                File(path, DocumentsContract.getDocumentId(uri).substringAfterLast('/')).delete()
            }
        } catch (e: Exception) {
            KLog.e(e)
        }
    }
}
