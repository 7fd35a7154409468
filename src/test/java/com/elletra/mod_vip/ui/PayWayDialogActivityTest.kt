/*
 * Tests the pay-method screen: that its price and payment rows follow each pay config the view
 * model publishes, and that WeChat and UnionPay payments end unpaid with their messages. Each test
 * logs in, builds the activity and waits until the price text is filled before asserting; the
 * first test then pushes configs straight into payConfigResult and checks which rows show and
 * which box is preselected.
 */
package com.elletra.mod_vip.ui

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chinapay.mobilepayment.activity.MainActivity
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.bean.PayWayShowBean
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.login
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
class PayWayDialogActivityTest {

    private fun open() = Robolectric.buildActivity(PayWayDialogActivity::class.java).setup().also { c ->
        idleUntil { c.get().mBinding.tvMoney.text.isNotEmpty() }
    }

    /**
     * Null stays null, so that method is absent from the config; any number becomes a
     * PayWayShowBean with that show value, where the expectations below treat 1 as offered and 0
     * as not.
     */
    private fun show(value: Int?) = value?.let { PayWayShowBean().apply { show = it } }

    @Test
    fun showsPriceAndOnlyTheOfferedMethodsPreselectingAsTheRuleSays() {
        login()
        val controller = open()
        val b = controller.get().mBinding
        // Shown rows (Alipay, WeChat, UnionPay), then checked boxes.
        fun state() = listOf(b.llAlipay, b.llWechatPay, b.llYinlian).map { it.visibility == View.VISIBLE } +
            listOf(b.cbAlipay, b.cbWechatPay, b.cbYinlian).map { it.isChecked }
        assertEquals("18.00", b.tvMoney.text.toString())
        // The server offers all three: nothing is preselected.
        assertEquals(listOf(true, true, true, false, false, false), state())

        // The activity is the ViewModelStoreOwner, so this is the instance the screen observes;
        // the asserts after each offer need no idling because LiveData.setValue delivers to active
        // observers at once.
        val config = ViewModelProvider(controller.get()).get(VipCenterViewModel::class.java).payConfigResult
        fun offer(wechat: Int?, alipay: Int?, upacp: Int?) {
            config.value = PayConfigBean().also {
                it.price = "9.90"
                it.wechat = show(wechat)
                it.alipay = show(alipay)
                it.upacp = show(upacp)
            }
        }
        // Only Alipay offered: its row alone shows and is preselected, and the price follows the
        // new config to 9.90.
        offer(0, 1, 0)
        assertEquals("9.90", b.tvMoney.text.toString())
        assertEquals(listOf(true, false, false, true, false, false), state())
        // WeChat and UnionPay offered: WeChat is the one preselected.
        offer(1, 0, 1)
        assertEquals(listOf(false, true, true, false, true, false), state())
        offer(0, 0, 1)
        assertEquals(listOf(false, false, true, false, false, true), state())
        // A missing WeChat entry hides its row and preselects nothing more.
        offer(null, 1, 1)
        // Alipay with UnionPay preselects UnionPay, whereas the first config with all three
        // preselected nothing.
        assertEquals(listOf(true, false, true, false, false, true), state())
        controller.destroy()
    }

    @Test
    fun wechatAndUnionPayEndUnpaidWithTheirMessages() {
        login()
        val controller = open()
        val activity = controller.get()
        activity.mBinding.llWechatPay.performClick()
        activity.mBinding.tvPay.performClick()
        idleUntil { latestToast() != null }
        assertEquals("您没有安装微信，请先安装！", latestToast())
        // Advances the looper clock 600 ms before paying again, as the suite does wherever a
        // repeat tap inside that window would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Installed, WeChat's stand-in answers unpaid: the order query brings the server's message.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        activity.mBinding.tvPay.performClick()
        // Waits for this exact text because latestToast() still returns the not-installed message
        // until a newer toast is shown.
        idleUntil { latestToast() == "订单未支付，请完成支付" }
        assertEquals("订单未支付，请完成支付", latestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        activity.mBinding.llYinlian.performClick()
        activity.mBinding.tvPay.performClick()
        // UnionPay does not toast on tapping pay; it starts an activity for result, whose
        // orderInfo extra must contain this screen's goodsId.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("orderInfo")!!.contains(activity.goodsId))
        val bank = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // The bank activity is built from the captured intent, and its result code and data come
        // back as the pay screen's activity result, which toasts 支付未完成 and leaves the screen open.
        shadowOf(activity).receiveResult(started, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        assertEquals("支付未完成", latestToast())
        assertFalse(activity.isFinishing)
        controller.destroy()
    }
}
