/*
 * Runs the code editor with ads off and the documents set up: typed text is saved to the
 * UserCustom ini once the folder picker is answered, the recommend button fills the editor with
 * DefaultUserCustom, a second save writes that text, the two region tabs swap selection and back
 * finishes the activity.
 */
package com.galvevel.mod_main.module.main.code.edit

import android.os.Looper
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.testsupport.answerFolderPicker
import com.galvevel.testsupport.documentText
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.setupDocuments
import com.lanrotro.advertisement.config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CodeEditActivityTest {

    @Test
    fun writesTheTypedAndTheRecommendedCodeAndBackCloses() {
        AdConfig.OPEN_AD = false
        setupDocuments()
        val activity = Robolectric.buildActivity(CodeEditActivity::class.java).setup().get()
        val b = activity.mBinding

        b.etContent.setText("[UserCustom DeviceProfile]\n+CVars=t.MaxFPS=60\n")
        b.tvSaveWrite.performClick()
        idle()
        // The first save waits on folder access, so the text lands only after the picker is
        // answered; the later save needs no picker.
        answerFolderPicker(activity)
        assertEquals("[UserCustom DeviceProfile]\n+CVars=t.MaxFPS=60\n", documentText(PubgContents.pubgmdUCiniUri))

        b.tvRecommendCode.performClick()
        idle()
        assertEquals(PubgContents.DefaultUserCustom, b.etContent.text.toString())
        // A second save within 600 ms of the first is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        b.tvSaveWrite.performClick()
        idle()
        assertEquals(PubgContents.DefaultUserCustom, documentText(PubgContents.pubgmdUCiniUri))

        // tvNation starts selected; clicking tvForeign moves the selection, leaving only one of
        // the two selected.
        assertTrue(b.tvNation.isSelected)
        b.tvForeign.performClick()
        idle()
        assertTrue(b.tvForeign.isSelected)
        assertFalse(b.tvNation.isSelected)

        b.ivBack.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
