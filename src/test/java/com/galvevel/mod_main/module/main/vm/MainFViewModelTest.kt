/*
 * Checks MainFViewModel against the app server: gold rewards, the member info that reflects them,
 * and the three category lists. next clears each LiveData, runs the call and waits for the posted
 * value. A MainTabViewModel call in between shows that both view models change the same member.
 */
package com.galvevel.mod_main.module.main.vm

import com.galvevel.testsupport.appServer
import com.galvevel.testsupport.login
import com.galvevel.testsupport.next
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainFViewModelTest {

    @Test
    fun getGoldRaisesGoldAndDayAdCountThatMemberInfoReturns() {
        login()
        val vm = MainFViewModel()
        // One getGold adds 10 gold and one ad count, giving 10 and 1. The MainTabViewModel call
        // below brings these to 20 and 2.
        assertEquals(10, vm.goldResult.next { vm.getGold() })
        var info = vm.memberInfoResult.next { vm.memberInfo() }!!
        assertEquals(10 to 1, info.gold to info.ad_num)

        val tab = MainTabViewModel()
        assertEquals(10, tab.goldResult.next { tab.getGold() })
        info = tab.memberInfoResult.next { tab.memberInfo() }!!
        assertEquals(20 to 2, info.gold to info.ad_num)
    }

    @Test
    fun homeSkinAndPropCategories() {
        appServer()
        val vm = MainFViewModel()
        // Reduces each category to id and title, so the whole list is compared in order.
        fun load(call: () -> Unit) = vm.listResult.next(call = call)!!.map { it.id to it.title }
        assertEquals(listOf(1 to "热门推荐", 2 to "新品上架", 3 to "限时活动"), load { vm.getHomeCategory() })
        assertEquals(listOf(11 to "枪械皮肤", 12 to "载具皮肤", 13 to "降落伞"), load { vm.getSkinCategory() })
        assertEquals(listOf(21 to "防具", 22 to "配件", 23 to "投掷物"), load { vm.getPropCategory() })
    }
}
