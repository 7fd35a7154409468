/*
 * Robolectric tests of shared base-module pieces. A CommonDialog shown through DialogHelper must
 * show its texts, close on each button and report its clicks in order. H5Activity, opened from the
 * intent that RouterHelper starts, must load the given URL, take the given title, and route back
 * presses and the toolbar's up button. Without a URL it must toast an error and finish.
 * ParamUtil.sign must fill the request map in place with common fields and an MD5 signature.
 */
package com.lanrotro.basicmodule

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.latestToast
import com.lanrotro.basicmodule.config.Config
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.basicmodule.web.H5Activity
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import kotlinx.android.synthetic.main.activity_h5.toolbar
import kotlinx.android.synthetic.main.activity_h5.web_view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    @Test
    fun commonDialogShowsTextsAndButtonsDismissAndCallBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = ArrayList<String>()
        // Every dialog gets the same two listeners, which append to calls, so that one list
        // records the order of callbacks across all four dialogs.
        fun open(configure: CommonDialog.() -> Unit): CommonDialog {
            val dialog = CommonDialog()
            dialog.setOnPositiveClickListener { calls.add("positive") }
            dialog.setOnNegativeClickListener { calls.add("negative") }
            dialog.configure()
            DialogHelper.show(dialog, activity)
            // requireView() is read as soon as open returns and throws when the fragment has no
            // view, so the test relies on idle() letting the show go through first.
            idle()
            return dialog
        }
        // Each click is followed by idle() so that a dismissal has run before isAdded is checked.
        fun CommonDialog.click(id: Int) {
            requireView().findViewById<View>(id).performClick()
            idle()
        }

        var dialog = open { setTipsText("提示一").setContentText("内容").setPositiveText("好").setNegativeText("不") }
        val root = dialog.requireView()
        assertEquals("提示一", root.findViewById<TextView>(R.id.tv_tips).text.toString())
        assertEquals("内容", root.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("好", root.findViewById<TextView>(R.id.tv_positive).text.toString())
        assertEquals("不", root.findViewById<TextView>(R.id.tv_negative).text.toString())
        // Clicking tv_positive both records "positive" and removes the dialog.
        dialog.click(R.id.tv_positive)
        assertFalse(dialog.isAdded)
        // A dialog with no texts set still answers tv_negative, which gives the second entry,
        // "negative".
        open { }.click(R.id.tv_negative)
        // In the know-only layout the two-button row is hidden and tv_know shows the positive
        // text.
        dialog = open { setOnlyShowKnowButton(); setPositiveText("知道") }
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.ll_common_choose).visibility)
        assertEquals("知道", dialog.requireView().findViewById<TextView>(R.id.tv_know).text.toString())
        // tv_know calls the positive listener, so this click gives the third entry of calls.
        dialog.click(R.id.tv_know)
        assertFalse(dialog.isAdded)
        dialog = open { showCloseButton() }
        // The close icon dismisses the dialog without any callback, which is why calls ends with
        // three entries, not four.
        dialog.click(R.id.iv_close)
        assertFalse(dialog.isAdded)
        // Traced: tv_positive on the first dialog, tv_negative on the empty one, tv_know on the
        // know-only one, and nothing from iv_close.
        assertEquals(listOf("positive", "negative", "positive"), calls)
    }

    @Test
    fun h5OpenedThroughTheRouterLoadsUrlTakesTitleAndWalksBack() {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.build(RouterPaths.H5_PATH).withString("url", "http://app.example/a")
            .withString("title", "协议").navigation()
        // Robolectric records the start instead of running the activity, so the intent is read
        // back here and the activity is built by hand from it.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        assertEquals("http://app.example/a", shadowOf(activity.web_view).lastLoadedUrl)
        assertEquals("协议", activity.title.toString())

        // The page moves to b with a in its history, so that a back press has somewhere to go.
        activity.web_view.loadUrl("http://app.example/b")
        shadowOf(activity.web_view).pushEntryToHistory("http://app.example/a")
        shadowOf(activity.web_view).setCanGoBack(true)
        // With canGoBack true, a back press steps the web view back once and the activity stays
        // open.
        activity.onBackPressed()
        assertEquals(1, shadowOf(activity.web_view).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(activity.web_view).setCanGoBack(false)
        // With no web history left, a back press finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val second = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        // The up icon is drawn by an ImageButton child of the toolbar; clicking it must finish the
        // activity.
        assertNotNull(second.toolbar.navigationIcon)
        (0 until second.toolbar.childCount).map { second.toolbar.getChildAt(it) }
            .first { it is ImageButton }.performClick()
        assertTrue(second.isFinishing)

        // With checkActivities(true), Robolectric throws on a start that no activity can resolve.
        // The test passes only if the blob: download neither throws nor finishes the page.
        shadowOf(app).checkActivities(true)
        val third = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        shadowOf(third.web_view).downloadListener.onDownloadStart("blob:http://app.example/f", "", "", "", 0)
        assertFalse(third.isFinishing)
    }

    @Test
    fun h5WithoutUrlShowsErrorAndFinishes() {
        // Built with no intent at all, so no url extra reaches the activity.
        val activity = Robolectric.buildActivity(H5Activity::class.java).setup().get()
        assertEquals(activity.getString(R.string.error_unknow), latestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signAddsCommonParametersAndSignsTheTimestamp() {
        val map = hashMapOf<String, Any>("page" to 1)
        val signed = ParamUtil.sign(map)
        // sign fills the given map in place and returns that same object, keeping the caller's own
        // entries.
        assertTrue(signed === map)
        assertEquals(1, signed["page"])
        assertEquals("release62", signed["ext"])
        assertEquals(105, signed["versioncode"])
        val timestamp = signed["timestamp"] as String
        // The timestamp is in seconds, not milliseconds, and may differ from the test's clock by
        // at most 2 s: 1 s behind passes, 3 s fails.
        assertTrue(Math.abs(timestamp.toLong() - System.currentTimeMillis() / 1000) <= 2)
        // sign must be the MD5 of the timestamp string followed by Config.SIGN, with no other
        // parameter in it.
        assertEquals(MD5Util.getMd5(timestamp + Config.SIGN), signed["sign"])
    }
}
