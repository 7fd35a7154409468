/*
 * Checks the code list page after appServer() and the documents setup, with ads off. Once the list
 * loads, tapping the EnjoyCJZC.ini item asks for folder access, then a confirm dialog, and writes
 * its code into that document only; tapping an item with any other filename writes its code into
 * the UserCustom ini with no second picker. The settings icon must start SettingActivity; the
 * fixed screen size sets how many rows get laid out for use() to find.
 */
package com.galvevel.mod_main.module.main.fragment

import android.widget.TextView
import com.galvevel.mod_main.R
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.module.main.adapter.ProfessionImageAdapter
import com.galvevel.mod_main.module.main.setting.SettingActivity
import com.galvevel.testsupport.answerFolderPicker
import com.galvevel.testsupport.appServer
import com.galvevel.testsupport.clickDialog
import com.galvevel.testsupport.documentText
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.setupDocuments
import com.galvevel.testsupport.startAt
import com.lanrotro.advertisement.config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CodeFragmentTest {

    @Test
    fun serverListWritesEachItemToItsFileAndSettingsIconOpensSettings() {
        appServer()
        setupDocuments()
        AdConfig.OPEN_AD = false
        val (activity, fragment) = startAt<CodeFragment>()
        val list = fragment.mBinding.rvList
        val adapter = list.adapter as ProfessionImageAdapter
        idleUntil { adapter.data.isNotEmpty() }
        // indexOfFirst gives -1 when no item matches, and use() then fails on the missing view
        // holder, so the list must hold one item of each kind.
        val enjoy = adapter.data.indexOfFirst { it.filename == "EnjoyCJZC.ini" }
        val custom = adapter.data.indexOfFirst { it.filename != "EnjoyCJZC.ini" }
        fun use(position: Int) {
            // findViewHolderForAdapterPosition is null until that row is laid out; the bound title
            // is checked before the click so a wrong row fails early.
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            assertEquals(adapter.data[position].title, row.findViewById<TextView>(R.id.tv_title).text.toString())
            row.performClick()
            idle()
        }

        use(enjoy)
        answerFolderPicker(activity)
        // The confirm dialog sits in the fragment's child fragment manager, and tv_positive comes
        // from basicmodule's R.
        fragment.childFragmentManager.clickDialog(com.lanrotro.basicmodule.R.id.tv_positive)
        assertEquals(adapter.data[enjoy].code, documentText(PubgContents.pubgmdEnjoyCJZCUri))
        assertNull(documentText(PubgContents.pubgmdUCiniUri))
        assertEquals("修改成功，请重启游戏", latestToast())

        // No picker here: the access granted for the first write is still held.
        use(custom)
        fragment.childFragmentManager.clickDialog(com.lanrotro.basicmodule.R.id.tv_positive)
        assertEquals(adapter.data[custom].code, documentText(PubgContents.pubgmdUCiniUri))
        // The EnjoyCJZC document keeps its earlier code, so each item writes only its own file.
        assertEquals(adapter.data[enjoy].code, documentText(PubgContents.pubgmdEnjoyCJZCUri))

        fragment.mBinding.ivSetting.performClick()
        idle()
        // The start is read from the application's shadow after idling.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)
    }
}
