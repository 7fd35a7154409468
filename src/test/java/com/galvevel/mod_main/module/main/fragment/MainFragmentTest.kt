/*
 * Tests the home fragment's two image-quality pages, with ads off and the documents set up before
 * each test. startHome() starts the app at MainFragment and keeps the host and fragment; page()
 * finds a page among MainFragment's children, and dialog() the newest dialog of a type among a
 * page's children. Most flows go: tap, answer the folder picker on first access, pick an option by
 * its label, confirm where a CommonDialog asks, then read the written document and the latest
 * toast.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvevel.mod_main.R
import com.galvevel.mod_main.constant.LowPhonePubgContents
import com.galvevel.mod_main.constant.OneKeyOptimizePubgContents
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.constant.UnLockPubgContents
import com.galvevel.mod_main.module.dialog.OneKeyOperateDialog
import com.galvevel.mod_main.module.dialog.PhoneOptimizeDialog
import com.galvevel.mod_main.module.main.code.edit.CodeEditActivity
import com.galvevel.testsupport.answerFolderPicker
import com.galvevel.testsupport.documentText
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.setupDocuments
import com.galvevel.testsupport.startAt
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * Set only by startHome(), which each test calls before using either field.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var main: MainFragment

    @Before
    fun setUp() {
        // Ads start off for each test; the ad test turns them on after this runs.
        AdConfig.OPEN_AD = false
        setupDocuments()
    }

    private fun startHome() {
        val (host, home) = startAt<MainFragment>()
        activity = host
        main = home
    }

    /**
     * single() fails if the children hold no fragment or several of type T, so each page type must
     * appear once.
     */
    private inline fun <reified T> page(): T = main.childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Finds views inside this one matching the label; single() makes a missing or ambiguous label
     * fail, and the idle lets the click's effects run.
     */
    private fun View.clickText(text: String) {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        idle()
    }

    /** The dialog of [T] shown from [host]'s fragment manager. */
    private inline fun <reified T : DialogFragment> dialog(host: Fragment): T? =
        host.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * Presses the positive button of the newest CommonDialog among host's children; the !! fails
     * when none is shown.
     */
    private fun confirm(host: Fragment) {
        dialog<CommonDialog>(host)!!.requireView().findViewById<View>(R.id.tv_positive).performClick()
        idle()
    }

    /** Taps [view], and the first time answers the document picker for the game's folder. */
    private fun tapWithAccess(view: View, firstTime: Boolean = true) {
        view.performClick()
        idle()
        // Later taps in the same test pass firstTime = false, because access is held and no picker
        // opens.
        if (firstTime) answerFolderPicker(activity)
        // Idles again so the dialog the page opens after access is granted is attached before the
        // caller looks for it.
        idle()
    }

    /**
     * The number of rows in the dialog's ll_list, one per option offered.
     */
    private fun optionCount(dialog: DialogFragment) =
        dialog.requireView().findViewById<LinearLayout>(R.id.ll_list).childCount

    @Test
    fun headerShowsTheDeviceAndTitlesSwitchPages() {
        // Fixed Build values let each header line be asserted exactly as label, newline, value;
        // the board value fills the CPU line.
        ShadowBuild.setBrand("TestBrand")
        ShadowBuild.setModel("T-1000")
        ShadowBuild.setVersionRelease("15")
        ShadowBuild.setBoard("board7")
        startHome()

        val b = main.mBinding
        assertEquals("设备品牌\nTestBrand", b.tvBrand.text.toString())
        assertEquals("设备型号\nT-1000", b.tvModel.text.toString())
        assertEquals("安卓版本\n15", b.tvAndroidVersion.text.toString())
        assertEquals("处理器\nboard7", b.tvCpu.text.toString())
        assertEquals(0, b.viewPager.currentItem)
        // Clicking a title in the indicator moves the pager: 专业画质 to page 1, 基础画质 back to page 0.
        b.magicIndicator.clickText("专业画质")
        assertEquals(1, b.viewPager.currentItem)
        b.magicIndicator.clickText("基础画质")
        assertEquals(0, b.viewPager.currentItem)
    }

    @Test
    fun tierAsksForAccessThenWritesTheChosenPreset() {
        startHome()
        val normal = page<NormalImageFragment>()

        normal.mBinding.flPhone0.performClick()
        idle()
        // The first tap opens only the folder picker; the preset dialog appears after the picker
        // is answered.
        assertNull(dialog<PhoneOptimizeDialog>(normal))
        answerFolderPicker(activity)
        idle()

        val presets = dialog<PhoneOptimizeDialog>(normal)!!
        // Six presets for this tier; choosing one writes nothing until the confirm dialog is
        // accepted.
        assertEquals(6, optionCount(presets))
        presets.requireView().clickText("抗锯齿4x·鲜艳风格")
        assertNull(documentText(PubgContents.pubgmdUCiniUri))
        confirm(normal)
        assertEquals(LowPhonePubgContents.Anti_Aliasing_4x_Bright_Style, documentText(PubgContents.pubgmdUCiniUri))
        assertEquals("修改成功，请重启游戏", latestToast())
    }

    @Test
    fun unlockSoundWritesUserSettings() {
        startHome()
        val normal = page<NormalImageFragment>()

        tapWithAccess(normal.mBinding.clUnlock)
        val unlock = dialog<OneKeyOperateDialog>(normal)!!
        // Seven unlock options; choosing one writes at once, with no confirm, into UserSettings
        // and not the UserCustom ini.
        assertEquals(7, optionCount(unlock))
        unlock.requireView().clickText("解锁超音质")
        assertEquals(UnLockPubgContents.Unlock_Super_Sound_Quality, documentText(PubgContents.pubgmdUserSettingsUri))
        assertNull(documentText(PubgContents.pubgmdUCiniUri))
        assertEquals("修改成功，请重启游戏", latestToast())
    }

    @Test
    fun resetSoundDeletesUserSettingsAndResetFramesWritesItsCode() {
        // Seeds UserSettings through the app's content resolver so the reset can be seen to remove
        // it.
        RuntimeEnvironment.getApplication().contentResolver.openOutputStream(PubgContents.pubgmdUserSettingsUri)!!
            .use { it.write("AudioQualityLevel=3".toByteArray()) }
        startHome()
        val normal = page<NormalImageFragment>()

        tapWithAccess(normal.mBinding.clReset)
        val reset = dialog<OneKeyOperateDialog>(normal)!!
        // Five reset options; 还原音质 leaves documentText null for UserSettings and toasts its own
        // success text.
        assertEquals(5, optionCount(reset))
        reset.requireView().clickText("还原音质")
        assertNull(documentText(PubgContents.pubgmdUserSettingsUri))
        assertEquals("还原成功，请重启游戏", latestToast())

        // Taps within 600 ms of the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // The second opening of the reset dialog: the clock is past the 600 ms window and access
        // is held, so no picker.
        tapWithAccess(normal.mBinding.clReset, firstTime = false)
        dialog<OneKeyOperateDialog>(normal)!!.requireView().clickText("还原所有帧数")
        // 还原所有帧数 writes Restore_All_Frames into the UserCustom ini with no confirm step.
        assertEquals(UnLockPubgContents.Restore_All_Frames, documentText(PubgContents.pubgmdUCiniUri))
    }

    @Test
    fun withAdsOnTheInfoFlowAdShowsAndAPresetGoesThroughTheRewardGate() {
        // Set after setUp turned ads off and before the page is built, so the page renders with
        // ads on.
        AdConfig.OPEN_AD = true
        startHome()
        val normal = page<NormalImageFragment>()
        val flAd = normal.mBinding.flAd
        // With ads on, flAd holds exactly one child, the info-flow ad view.
        assertEquals(1, flAd.childCount)

        tapWithAccess(normal.mBinding.flPhone2)
        dialog<PhoneOptimizeDialog>(normal)!!.requireView().clickText("HDR高清钢枪")
        confirm(normal)
        // With ads on, confirming a preset opens a gate CommonDialog in the activity's fragment
        // manager rather than the page's, and nothing is written while it is open.
        val gate = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        val gateText = gate.requireView().findViewById<TextView>(R.id.tv_content).text.toString()
        assertEquals("使用功能需要看一次视频广告，是否愿意", gateText)
        assertNull(documentText(PubgContents.pubgmdUCiniUri))

        // Long-pressing the ad is its "not interested" choice, which hides the ad's place.
        flAd.getChildAt(0).performLongClick()
        assertEquals(View.GONE, flAd.visibility)
    }

    @Test
    fun professionalOneKeyOptimizeWritesItsPreset() {
        startHome()
        val professional = page<ProfessionalImageFragment>()

        tapWithAccess(professional.mBinding.llOptimize)
        val optimize = dialog<OneKeyOperateDialog>(professional)!!
        // The professional page's one-key optimize dialog offers 13 presets and writes only after
        // confirm.
        assertEquals(13, optionCount(optimize))
        optimize.requireView().clickText("HDR画质")
        confirm(professional)
        assertEquals(OneKeyOptimizePubgContents.HDR_Image_Quality, documentText(PubgContents.pubgmdUCiniUri))
        assertEquals("修改成功，请重启游戏", latestToast())
    }

    @Test
    fun professionalRowZeroOpensTheCodeEditor() {
        startHome()
        val rows = page<ProfessionalImageFragment>().mBinding.rvList
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // Row 1 starts nothing and row 0 opens CodeEditActivity; both are checked without idling,
        // so the start happens inside the click.
        rows.getChildAt(1).performClick()
        assertNull(app.nextStartedActivity)
        rows.getChildAt(0).performClick()
        assertEquals(CodeEditActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
