/*
 * Drives ToolFragment inside MainActivity and checks that each tool writes its fixed
 * ToolPubgContents text into the matching game config document. The first tool is the only one
 * that opens the document picker in this test, so it also needs the picker answered before its
 * confirm. Later tools go straight from the tap to the confirm dialog in the fragment's child
 * manager. The last step turns ads on, and the row at position 0 still writes EnjoyCJZC.ini after
 * its ad dialog is closed from the activity's own fragment manager.
 */
package com.galvevel.mod_main.module.main.fragment

import android.view.View
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.constant.ToolPubgContents
import com.galvevel.testsupport.answerFolderPicker
import com.galvevel.testsupport.clickDialog
import com.galvevel.testsupport.documentText
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.setupDocuments
import com.galvevel.testsupport.startAt
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.basicmodule.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ToolFragmentTest {

    @Test
    fun soundSgAndRepairWriteTheirFiles() {
        setupDocuments()
        // Ads off first, so the sound, black-man and repair steps write right after the confirm,
        // with no reward-ad dialog in between.
        AdConfig.OPEN_AD = false
        val (activity, fragment) = startAt<ToolFragment>()
        val b = fragment.mBinding
        // Shared tap sequence for each tool after the first: click, let the main looper run the
        // posted work, then confirm in the fragment's child dialog.
        fun use(view: View) {
            view.performClick()
            idle()
            fragment.childFragmentManager.clickDialog(R.id.tv_positive)
        }

        b.flLowSound.performClick()
        idle()
        // Only this first tool opens the picker; the answer is the game data tree from
        // StoragePermissionUtil.
        answerFolderPicker(activity)
        fragment.childFragmentManager.clickDialog(R.id.tv_positive)
        assertEquals(ToolPubgContents.low_Sound, documentText(PubgContents.pubgmdUserSettingsUri))
        use(b.flBlackMan)
        assertEquals(ToolPubgContents.black_Man, documentText(PubgContents.pubgmdGameUserSettingsUri))
        // Recycler rows are reached by adapter position. Position 2 writes EnjoyCJZC.ini and is
        // the only tool here that is checked by a toast.
        use(b.rvList.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(ToolPubgContents.repair, documentText(PubgContents.pubgmdEnjoyCJZCUri))
        assertEquals("修复成功，请重启游戏", latestToast())

        // Ads on: the row goes through the reward-ad gate, still to EnjoyCJZC.ini.
        AdConfig.OPEN_AD = true
        use(b.rvList.findViewHolderForAdapterPosition(0)!!.itemView)
        // The ad dialog lives in the activity's support fragment manager, not in the fragment's
        // child manager like the confirm dialog.
        activity.supportFragmentManager.clickDialog(R.id.tv_negative)
        assertEquals(ToolPubgContents.unLock_90_120, documentText(PubgContents.pubgmdEnjoyCJZCUri))
    }
}
