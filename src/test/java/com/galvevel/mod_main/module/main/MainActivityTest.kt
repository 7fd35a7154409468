/*
 * Checks the first and second start of the main screen. The test registers itself on the event bus
 * to collect LoginStatusEvents, starts at MainFragment, checks the six pager titles, waits until a
 * user is stored and expects one login event. A second start must keep uid and token, rewrite gold
 * to 0 and post a second event; unregistering sits in finally so a failed assertion does not leave
 * this object subscribed.
 */
package com.galvevel.mod_main.module.main

import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.module.main.fragment.MainFragment
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.startAt
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val events = ArrayList<LoginStatusEvent>()

    @Subscribe
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        events.add(event)
    }

    @Test
    fun firstStartLogsInAndStoresTheMemberSecondStartKeepsIt() {
        EventBusHelper.register(this)
        try {
            val (activity, _) = startAt<MainFragment>()
            assertEquals(listOf("画质", "专属", "工具", "皮肤", "道具", "我的"),
                (0 until 6).map { activity.mBinding.vpMain.adapter!!.getPageTitle(it).toString() })
            idleUntil { SpUser.checkLogin() }
            val first = SpUser.getUserInfo()
            assertTrue(first.token.isNotEmpty())
            assertEquals(listOf(true), events.map { it.isLogin })

            // Gold -1 is a marker: the wait below ends only once the second start rewrites gold,
            // which the next assert expects to be 0.
            SpUser.saveUserInfo(first.apply { gold = -1 })
            startAt<MainFragment>()
            idleUntil { SpUser.getUserInfo().gold != -1 }
            val second = SpUser.getUserInfo()
            assertEquals(listOf(first.uid, first.token, 0), listOf(second.uid, second.token, second.gold))
            assertEquals(2, events.size)
        } finally {
            EventBusHelper.unregister(this)
        }
    }
}
