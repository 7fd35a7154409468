/*
 * Checks MainTabViewModel's paging and its refusal of bad credentials. load pairs the titles
 * posted on homeIndexListResult with totalResult's value after the wait. The second test stores a
 * wrong token, checks that the list call posts an empty list while the other results stay null,
 * then restores the token and finally sends a bad signature straight to MineRepository.
 */
package com.galvevel.mod_main.module.main.vm

import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.bean.GameBean
import com.galvevel.mod_main.http.mine.MineRepository
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.login
import com.galvevel.testsupport.next
import com.lanrotro.basicmodule.utils.ParamUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabViewModelTest {

    @Test
    fun listsGiveThirtyAPageWithTotalAndPagePastTheEndIsEmpty() {
        login()
        val vm = MainTabViewModel()
        // next clears only homeIndexListResult; totalResult is read as it stands after the wait.
        fun load(call: () -> Unit) = vm.homeIndexListResult.next(call = call)!!.map { it.title } to vm.totalResult.value

        val first = load { vm.getHomeIndex(1, 1) }
        // 35 items at 30 a page: page 1 has 30, page 2 has 35 - 30 = 5, and page 3 is empty yet
        // still reports 35.
        assertEquals(30 to 35, first.first.size to first.second)
        assertEquals("流畅画质", first.first[0])
        val second = load { vm.getHomeIndex(2, 1) }
        assertEquals(5 to 35, second.first.size to second.second)
        // 35 distinct titles across both pages, so the pages don't overlap.
        assertEquals(35, (first.first + second.first).toSet().size)
        assertEquals(emptyList<String>() to 35, load { vm.getHomeIndex(3, 1) })

        assertEquals(30 to 35, load { vm.getSkinIndex(1, 11) }.let { it.first.size to it.second })
        assertEquals(5 to 35, load { vm.getPropIndex(2, 21) }.let { it.first.size to it.second })
        // Category 23 has no items, so its total is 0.
        assertEquals(emptyList<String>() to 0, load { vm.getPropIndex(1, 23) })
    }

    @Test
    fun wrongTokenOrSignIsRefusedAndNothingIsPosted() {
        val member = login()
        val token = member.token
        SpUser.saveUserInfo(member.apply { this.token = "wrong" })
        val vm = MainTabViewModel()
        vm.getGold()
        vm.memberInfo()
        // The refused list call still posts an empty list, which is why next returns at once here.
        assertEquals(emptyList<GameBean>(), vm.homeIndexListResult.next { vm.getSkinIndex(1, 11) })
        // done never holds, so this waits the full 500 ms. A late post would show up before the
        // null checks.
        idleUntil(500) { false }
        assertNull(vm.totalResult.value)
        assertNull(vm.goldResult.value)
        assertNull(vm.memberInfoResult.value)

        SpUser.saveUserInfo(member.apply { this.token = token })
        // With the token restored, calls succeed again; this fresh member has 0 gold.
        assertEquals(0, vm.memberInfoResult.next { vm.memberInfo() }!!.gold)

        // Signs empty params, then overwrites "sign", so the server refuses the request with its
        // signature message.
        val badSign = ParamUtil.sign(HashMap()).apply { this["sign"] = "0" }
        val refused = runBlocking { MineRepository.getInstance().getHomeCategory(badSign) }
        assertFalse(refused.isSuccess)
        assertEquals("签名错误", refused.msg)
    }
}
