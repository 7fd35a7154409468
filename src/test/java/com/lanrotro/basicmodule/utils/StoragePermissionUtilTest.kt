/*
 * Robolectric test of StoragePermissionUtil.requestStoragePermission. The block must wait for a
 * folder picked through the document-tree picker and must not run when the picker is cancelled.
 * Once access is granted, it must run at once.
 */
package com.lanrotro.basicmodule.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galvevel.testsupport.answerFolderPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoragePermissionUtilTest {

    @Test
    fun blockRunsOnlyOnceTheGameFolderIsGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var runs = 0
        StoragePermissionUtil.requestStoragePermission(activity) { runs++ }
        // nextStartedActivityForResult takes the entry off Robolectric's queue, so each read sees
        // only starts made since the last one.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        assertEquals(0, runs)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null)
        assertEquals(0, runs)

        StoragePermissionUtil.requestStoragePermission(activity) { runs++ }
        answerFolderPicker(activity)
        assertEquals(1, runs)
        // Granted now: the next request runs at once, without the picker.
        StoragePermissionUtil.requestStoragePermission(activity) { runs++ }
        assertEquals(2, runs)
        // Null means the granted request started no activity for result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
