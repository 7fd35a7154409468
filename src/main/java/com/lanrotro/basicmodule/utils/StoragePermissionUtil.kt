package com.lanrotro.basicmodule.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Access to the game's files: the storage permission before Android 11, from Android 11 the game's data folder
 * granted through the system's document picker.
 */
object StoragePermissionUtil {
    private const val KEY = "storage_permission"
    const val DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents"

    /** The game's data folder, relative to the shared storage. */
    const val GAME_DATA_DIR = "Android/data/com.tencent.tmgp.pubgmhd"
    const val GAME_DATA_DOC_ID = "primary:$GAME_DATA_DIR"

    /** The folder the user grants from Android 11. */
    val gameDataTreeUri: Uri = DocumentsContract.buildTreeDocumentUri(DOCUMENTS_AUTHORITY, GAME_DATA_DOC_ID)

    // The block of the latest request, run when access comes back granted.
    private var onGranted: (() -> Unit)? = null

    /** Runs [block] once access is there: at once when it already is, else after the user grants it. */
    fun requestStoragePermission(activity: ComponentActivity, block: () -> Unit) {
        if (hasAccess(activity)) {
            block()
            return
        }
        onGranted = block
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            treeLauncher(activity).launch(DocumentsContract.buildDocumentUri(DOCUMENTS_AUTHORITY, GAME_DATA_DOC_ID))
        } else {
            permissionLauncher(activity).launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /** Registers the access request with [activity] ahead of its first use. */
    fun registerForActivityResult(activity: ComponentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) treeLauncher(activity) else permissionLauncher(activity)
    }

    private fun treeLauncher(activity: ComponentActivity) =
        activity.activityResultRegistry.register(KEY, ActivityResultContracts.OpenDocumentTree()) { uri ->
            if (uri != null) {
                activity.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            onResult(activity)
        }

    private fun permissionLauncher(activity: ComponentActivity) =
        activity.activityResultRegistry.register(KEY, ActivityResultContracts.RequestPermission()) {
            onResult(activity)
        }

    private fun onResult(activity: ComponentActivity) {
        val block = onGranted
        onGranted = null
        if (hasAccess(activity)) block?.invoke()
    }

    private fun hasAccess(activity: ComponentActivity): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.contentResolver.persistedUriPermissions.any { it.uri == gameDataTreeUri && it.isWritePermission }
        } else {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        }
}
