/*
 * Exercises AdDialogHelper's reward-video dialogs against the documents provider from
 * setupDocuments. Each test opens a dialog, taps a button by its label through tap, and checks
 * which config document was written, which toast showed and whether SpUser's day mark was set. The
 * buttons offered depend on SpUser.todayTime. With today marked, the sponsorship label shows
 * instead of the try-once one. Within a method the order of calls therefore matters, because the
 * first successful use marks the day.
 */
package com.galvevel.mod_main.module.main.help

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.galvevel.testsupport.documentText
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.setupDocuments
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDialogHelperTest {
    /**
     * Empty activity registered under the pay route, so the started intent can be matched by its
     * class name.
     */
    private class PayPage : Activity()

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // A bare FragmentActivity is enough as the host, because the helper shows its
        // CommonDialogs in this activity's support fragment manager.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Taps the button labelled [label] on the dialog on top. */
    private fun tap(label: String) {
        idle()
        // The last CommonDialog is the one on top. single fails the test if neither button, or
        // both, carry the label.
        val root = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last().requireView()
        listOf(R.id.tv_positive, R.id.tv_negative).map { root.findViewById<TextView>(it) }
            .single { it.text.toString() == label }.performClick()
        idle()
    }

    @Test
    fun firstUseTodayTryOnceWritesTheNamedFileAndMarksTheDay() {
        setupDocuments()
        // The third argument names the target file. The next assert shows UC.ini untouched, while
        // the two-argument call in the next test writes UC.ini.
        AdDialogHelper.showRewardVideoDialog(activity, "[ScalabilityGroups]", "GameUserSettings.ini")
        tap("体验一次")
        assertEquals("[ScalabilityGroups]", documentText(PubgContents.pubgmdGameUserSettingsUri))
        assertNull(documentText(PubgContents.pubgmdUCiniUri))
        assertEquals("修改成功，请重启游戏", latestToast())
        // The day mark is TimeUtils' formatted string for the current time, so it is compared with
        // today's formatted date.
        assertEquals(TimeUtils.getStrTime(System.currentTimeMillis()), SpUser.todayTime)
    }

    @Test
    fun watchingTheAdWritesAfterTheRewardAndAfterAnAdError() {
        setupDocuments()
        AdDialogHelper.showRewardVideoDialog(activity, "reward")
        tap("看广告")
        assertEquals("reward", documentText(PubgContents.pubgmdUCiniUri))

        // Second use today: the ad again, this time failing (no code id makes the ad SDK stand-in fail the load).
        val codeId = AdConfig::class.java.getDeclaredField("rewardVideo").apply { isAccessible = true }
        val id = codeId.get(AdConfigManager.instance)
        // An empty code id makes the plug report an error instead of a reward. The write below
        // must happen on that error path too.
        codeId.set(AdConfigManager.instance, "")
        try {
            AdDialogHelper.showRewardVideoDialog(activity, "error", "EnjoyCJZC.ini")
            tap("看广告")
        } finally {
            codeId.set(AdConfigManager.instance, id)
        }
        assertEquals("error", documentText(PubgContents.pubgmdEnjoyCJZCUri))
        assertEquals("修改成功，请重启游戏", latestToast())
    }

    @Test
    fun secondUseTodaySponsorshipLeadsThroughTheConfirmToThePayRoute() {
        RouterHelper.register("/vip/PayWayDialogActivity", PayPage::class.java)
        // Marking today before the dialog opens gives the sponsorship button instead of the
        // try-once one.
        SpUser.setTodayTime()
        AdDialogHelper.showRewardVideoDialog(activity, "code")
        tap("永久去广告")
        // The second dialog is a confirm; only after it does the router start the page registered
        // for the pay route.
        tap("继续赞助")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PayPage::class.java.name, started.component!!.className)
    }

    @Test
    fun aWriteThatFailsShowsNoSuccessToast() {
        // No documents provider: the game's folder can't be written.
        AdDialogHelper.showRewardVideoDialog(activity, "code")
        tap("体验一次")
        assertNull(latestToast())
    }

    @Test
    fun resetWritesPositionsOneAndTwoDeletesUserSettingsAtThreeAndEnjoyCJZCOtherwise() {
        setupDocuments()
        for (uri in listOf(PubgContents.pubgmdUserSettingsUri, PubgContents.pubgmdEnjoyCJZCUri)) {
            // Seeds both files, so the delete steps at positions 3 and 0 have something to remove.
            ImageModifyUtils.inputFile(activity, "old", uri, PubgContents.pubgmdUCiniFilesPath) {}
        }
        AdDialogHelper.showResetRewardVideoDialog(activity, "one", 1)
        tap("看广告")
        assertEquals("one", documentText(PubgContents.pubgmdUCiniUri))
        assertEquals("还原成功，请重启游戏", latestToast())
        // The day is marked: from here each reset runs after the ad.
        AdDialogHelper.showResetRewardVideoDialog(activity, "two", 2)
        tap("看广告")
        assertEquals("two", documentText(PubgContents.pubgmdUCiniUri))
        // Empty text with position 3 means no write, only a delete through the provider's call().
        // EnjoyCJZC.ini must survive it.
        AdDialogHelper.showResetRewardVideoDialog(activity, "", 3)
        tap("看广告")
        assertNull(documentText(PubgContents.pubgmdUserSettingsUri))
        assertNotNull(documentText(PubgContents.pubgmdEnjoyCJZCUri))
        // Position 0 is the "otherwise" case and deletes EnjoyCJZC.ini.
        AdDialogHelper.showResetRewardVideoDialog(activity, "", 0)
        tap("看广告")
        assertNull(documentText(PubgContents.pubgmdEnjoyCJZCUri))
    }
}
