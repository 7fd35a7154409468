/*
 * Checks the Mine page: name, id and price from the server, the logged-out prompt after a logout
 * event, and the sponsorship path. The second test pays on the pay screen with Alipay: the first
 * attempt ends unpaid, then the order is marked paid through appServer() and an AlipayEvent is
 * posted, after which the pay screen finishes, ivVipForever replaces flVipNoOpen, the stored
 * user_type becomes 1 and AdManager.isShow(3) turns false.
 */
package com.galvevel.mod_main.module.main.fragment

import android.view.View
import android.widget.TextView
import com.coolbear.commonmodule.network.ad.AdManager
import com.coolbear.commonmodule.sp.user.SpUser
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.ui.PayWayDialogActivity
import com.galvevel.testsupport.appServer
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.login
import com.galvevel.testsupport.startAt
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * Visibility of [flVipNoOpen, ivVipForever], the two states the member card shows.
     */
    private fun MineFragment.vipShown() =
        listOf(mBinding.flVipNoOpen.visibility == View.VISIBLE, mBinding.ivVipForever.visibility == View.VISIBLE)

    @Test
    fun showsMemberAndPriceFromTheServerAndLoginPromptLoggedOut() {
        val (_, mine) = startAt<MineFragment>()
        // Waits on both the name and the price, since either may arrive first.
        idleUntil { mine.mBinding.tvName.text.contains("id:") && mine.mBinding.tvMoney.text.isNotEmpty() }
        val user = SpUser.getUserInfo()
        assertEquals("${user.nickname}\nid:${user.uid}", mine.mBinding.tvName.text.toString())
        assertEquals(listOf(true, false), mine.vipShown())
        assertEquals("18.00", mine.mBinding.tvMoney.text.toString())

        // Asserted without idling, so the page reacts within the post; the vip views stay as they
        // were.
        EventBusHelper.post(LoginStatusEvent(false))
        assertEquals("请登录", mine.mBinding.tvName.text.toString())
        assertEquals(listOf(true, false), mine.vipShown())
    }

    @Test
    fun paidSponsorshipReloadsMineAsSponsorWithoutAds() {
        login()
        val (host, mine) = startAt<MineFragment>()
        idleUntil { mine.mBinding.tvName.text.contains("id:") }
        // Before paying, AdManager.isShow(3) is true, which the end of the test expects to flip.
        assertTrue(AdManager.isShow(3))

        mine.mBinding.flVipNoOpen.performClick()
        idle()
        // The confirmation is found by the tag CommonDialog in the activity's manager, and its
        // positive button reads 继续赞助.
        val confirm = host.supportFragmentManager.findFragmentByTag("CommonDialog") as CommonDialog
        assertEquals("继续赞助", confirm.requireView().findViewById<TextView>(R.id.tv_positive).text.toString())
        confirm.requireView().findViewById<View>(R.id.tv_positive).performClick()
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PayWayDialogActivity::class.java.name, intent.component!!.className)

        // The pay screen is built from the recorded intent, so it gets the same extras the Mine
        // page sent.
        val payController = Robolectric.buildActivity(PayWayDialogActivity::class.java, intent).setup()
        val pay = payController.get()
        idleUntil { pay.mBinding.tvMoney.text.isNotEmpty() }
        pay.mBinding.llAlipay.performClick()
        pay.mBinding.tvPay.performClick()
        // Alipay's stand-in answers unpaid: the order query brings the server's message.
        idleUntil { latestToast() == "订单未支付，请完成支付" }
        assertEquals("订单未支付，请完成支付", latestToast())
        assertFalse(pay.isFinishing)

        // The member pays: the test marks the order paid and Alipay reports back.
        appServer().markPaid(pay.goodsId)
        // Posts an AlipayEvent carrying 9000; with the order now marked paid, the screen finishes
        // and toasts 购买成功.
        EventBusHelper.post(AlipayEvent("9000"))
        idleUntil { pay.isFinishing }
        assertEquals("购买成功", latestToast())
        // The Mine page updates after the pay screen finishes, so the test waits on its view
        // rather than asserting at once.
        idleUntil { mine.mBinding.ivVipForever.visibility == View.VISIBLE }
        assertEquals(listOf(false, true), mine.vipShown())
        assertEquals(1, SpUser.getUserInfo().user_type)
        assertFalse(AdManager.isShow(3))
        payController.destroy()
    }
}
