/*
 * memberLogin creates a member on its first call. A second view model with the same app gets the
 * same uid and token back. Once the member is stored in SpUser, memberInfo returns it with 0 gold.
 */
package com.galvevel.mod_main.module.main.vm

import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.testsupport.appServer
import com.galvevel.testsupport.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Test
    fun memberLoginCreatesMemberAndSameUmengIdLogsIntoIt() {
        appServer()
        val app = RuntimeEnvironment.getApplication()
        val first = MainViewModel()
        val member = first.loginResult.next { first.memberLogin(app) }!!
        // Both fields must be filled for a new member.
        assertTrue(member.uid.isNotEmpty() && member.token.isNotEmpty())

        val second = MainViewModel()
        val again = second.loginResult.next { second.memberLogin(app) }!!
        assertEquals(member.uid, again.uid)
        assertEquals(member.token, again.token)

        // memberInfo uses the stored member, so the member is saved before the call.
        SpUser.saveUserInfo(again)
        val info = second.memberInfoResult.next { second.memberInfo() }!!
        assertEquals(member.uid, info.uid)
        assertEquals(0, info.gold)
    }
}
