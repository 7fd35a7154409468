/*
 * Checks SettingActivity's rows: version text, the account rows hidden when logged out, cache size
 * and clearing, the agreement link, logout and account cancellation. Login state comes from
 * login(), which signs in through the app server and stores the member in SpUser. LoginEvents is
 * registered on EventBus around a single action, so its list holds exactly what that action
 * posted.
 */
package com.galvevel.mod_main.module.main.setting

import android.view.View
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.testsupport.clickDialog
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.login
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.web.H5Activity
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    class LoginEvents {
        /**
         * isLogin of each LoginStatusEvent, in arrival order.
         */
        val got = ArrayList<Boolean>()

        @Subscribe
        fun on(event: LoginStatusEvent) {
            got.add(event.isLogin)
        }
    }

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun showsVersionHidesAccountRowsWhenLoggedOutAndClearsCache() {
        // Writes 3 * 1024 = 3072 bytes under cacheDir/img before the activity opens, so the size
        // row reads "3.00KB" right after start.
        File(File(RuntimeEnvironment.getApplication().cacheDir, "img"), "a.png")
            .apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(3 * 1024))
        val activity = open()
        val b = activity.mBinding
        assertEquals("版本号：v1.0.5", b.tvVersion.text.toString())
        // Logged out: destroy-account, logout and user-info export are all GONE.
        listOf(b.cvDestroyAccount, b.ivLogout, b.cvUserInfoExport).forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals("3.00KB", b.tvCacheSize.text.toString())

        b.cvClearCache.performClick()
        activity.supportFragmentManager.clickDialog(R.id.tv_positive)
        assertTrue(activity.cacheDir.listFiles()!!.isEmpty())
        // Once cleared, the row shows "0K", a different format from the non-zero size.
        assertEquals("0K", b.tvCacheSize.text.toString())
    }

    @Test
    fun userAgreementOpensH5WithItsUrl() {
        val activity = open()
        activity.mBinding.cvUserAgreement.performClick()
        // The start can come after posted work, so the test waits for it before taking the intent.
        idleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        assertEquals("http://app.example/?s=V1.Agreement.User", intent.getStringExtra("url"))
    }

    @Test
    fun logoutClearsUserAndPostsLogoutEvent() {
        login()
        val activity = open()
        assertEquals(View.VISIBLE, activity.mBinding.ivLogout.visibility)
        val events = LoginEvents().also { EventBusHelper.register(it) }
        activity.mBinding.ivLogout.performClick()
        activity.supportFragmentManager.clickDialog(R.id.tv_positive)
        // Unregistered before the asserts, so the list only holds what the logout posted.
        EventBusHelper.unregister(events)
        assertFalse(SpUser.checkLogin())
        // Exactly one event, with isLogin false.
        assertEquals(listOf(false), events.got)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountCancelReachesServerOnlyAfterBothConfirmsThenLogsOut() {
        val member = login()
        var activity = open()
        activity.mBinding.cvDestroyAccount.performClick()
        activity.supportFragmentManager.clickDialog(R.id.tv_positive)
        // Positive on the first confirm, negative on the second. Nothing reaches the server, so
        // logging in again returns the same uid.
        activity.supportFragmentManager.clickDialog(R.id.tv_negative)
        assertTrue(SpUser.checkLogin())
        assertEquals(member.uid, login().uid)

        activity = open()
        activity.mBinding.cvDestroyAccount.performClick()
        activity.supportFragmentManager.clickDialog(R.id.tv_positive)
        activity.supportFragmentManager.clickDialog(R.id.tv_positive)
        // Cancellation goes through the server, and the activity finishes only after the reply.
        idleUntil { activity.isFinishing }
        assertEquals("账号注销成功", latestToast())
        assertFalse(SpUser.checkLogin())
        // The server has dropped the account, so the same install's login creates a new member
        // with a different uid.
        assertNotEquals(member.uid, login().uid)
    }
}
