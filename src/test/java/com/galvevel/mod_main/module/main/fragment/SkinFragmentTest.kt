/*
 * Tests the skin and prop pages, whose categories become pager titles and MainTabFragment tabs.
 * host() starts the app at a page, waits for the member refresh and may overwrite the stored gold;
 * titles() walks the view tree for title views; tab() finds a tab by its category argument; row()
 * binds a laid-out row. The first test covers titles, colors, paging by 30 up to 35, refresh, the
 * empty view and refetched categories; the second covers earning gold by reward videos in steps of
 * 10, opening OptimizationActivity and the daily ad cap.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.coolbear.commonmodule.sp.user.SpUser
import com.coolbear.commonmodule.widget.CommonPagerTitleView
import com.galvevel.mod_main.R
import com.galvevel.mod_main.databinding.ItemMainTabBinding
import com.galvevel.mod_main.eventbus.RefreshEvent
import com.galvevel.mod_main.module.dialog.GoldSuccessDialog
import com.galvevel.mod_main.module.main.adapter.MainTabAdapter
import com.galvevel.mod_main.module.main.vm.MainFViewModel
import com.galvevel.mod_main.module.optimization.OptimizationActivity
import com.galvevel.testsupport.idle
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.latestToast
import com.galvevel.testsupport.login
import com.galvevel.testsupport.startAt
import com.lanrotro.basicmodule.event.EventBusHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SkinFragmentTest {

    /** Starts the app on the page of an [F] once the start has refreshed the member; [gold] then replaces the stored gold. */
    private inline fun <reified F : Fragment> host(gold: Int? = null): F {
        val (activity, screen) = startAt<F>()
        idleUntil { activity.viewModel.memberInfoResult.value != null }
        // Gold is written only after memberInfoResult is set, so the start's member refresh comes
        // first and the value given here is the one left stored.
        if (gold != null) {
            SpUser.saveUserInfo(SpUser.getUserInfo().apply { this.gold = gold })
            // The RefreshEvent makes open lists re-read gold: with 70 a row then reads 需要金币70/60.
            EventBusHelper.post(RefreshEvent())
        }
        return screen
    }

    private fun titles(screen: Fragment): List<CommonPagerTitleView> {
        // Depth-first in child order, so the list order matches the index used by titles(skin)[2].
        fun walk(v: View): List<CommonPagerTitleView> = when (v) {
            is CommonPagerTitleView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        idleUntil { walk(screen.requireView()).isNotEmpty() }
        return walk(screen.requireView())
    }

    /** A second category list (as when the view is made again) must not add its titles to the first. */
    private fun assertTitlesStayAfterAnotherList(screen: Fragment, viewModel: MainFViewModel, fetch: () -> Unit) {
        val shown = titles(screen).map { it.text.toString() }
        // The !== identity check means even a refetch returning an equal list counts as arrived.
        val list = viewModel.listResult.value
        fetch()
        idleUntil { viewModel.listResult.value !== list }
        assertEquals(shown, titles(screen).map { it.text.toString() })
    }

    private fun tab(screen: Fragment, category: Int): MainTabFragment {
        // Every child of the page must have arguments, as requireArguments() throws otherwise;
        // tabs are told apart by their category int, such as 11 for the first skin tab and 13 for
        // the third.
        idleUntil { screen.childFragmentManager.fragments.any { it.requireArguments().getInt("category") == category } }
        return screen.childFragmentManager.fragments.first { it.requireArguments().getInt("category") == category } as MainTabFragment
    }

    private val MainTabFragment.adapter get() = mBinding.rvList.adapter as MainTabAdapter

    private fun MainTabFragment.row(position: Int): ItemMainTabBinding {
        // The view holder is null until that position is laid out, so wait before binding the
        // existing row view.
        idleUntil { mBinding.rvList.findViewHolderForAdapterPosition(position) != null }
        return ItemMainTabBinding.bind(mBinding.rvList.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun ItemMainTabBinding.texts() = listOf(tvTitle, tvNeedGold, tvPercentage).map { it.text.toString() }

    @Test
    fun tabsFromCategoriesListPagesRefreshAndEmptyView() {
        login()
        val skin = host<SkinFragment>(gold = 70)
        val colors = RuntimeEnvironment.getApplication().resources
        assertEquals(listOf("枪械皮肤", "载具皮肤", "降落伞"), titles(skin).map { it.text.toString() })
        // The selected title uses color_222222 and the others color_999999; after clicking the
        // third title it takes color_222222.
        assertEquals(listOf(R.color.color_222222, R.color.color_999999, R.color.color_999999).map { colors.getColor(it) },
            titles(skin).map { it.currentTextColor })

        val guns = tab(skin, 11)
        idleUntil { guns.adapter.data.size == 30 }
        // With 70 gold a 60-gold item reads 70/60 and 100%, an 80-gold one 70/80 and 87%: 70/80 is
        // 87.5, so the percent is truncated, and it is capped at 100.
        assertEquals(listOf("赤焰M416", "需要金币70/60", "100%"), guns.row(0).texts())
        assertEquals(listOf("赤焰AKM", "需要金币70/80", "87%"), guns.row(1).texts())

        guns.mBinding.rvList.scrollToPosition(guns.adapter.itemCount - 1)
        // Scrolling to the end loads a further 5 items for 35 and sets load-more to End; scrolling
        // again must fetch nothing, which idleUntil(500) with a never-true condition gives time to
        // show.
        idleUntil { guns.adapter.data.size == 35 }
        assertEquals(LoadMoreStatus.End, guns.adapter.loadMoreModule.loadMoreStatus)
        guns.mBinding.rvList.scrollToPosition(guns.adapter.itemCount - 1)
        idleUntil(500) { false }
        assertEquals(35, guns.adapter.data.size)

        guns.mBinding.rvList.scrollToPosition(0)
        idle()
        // Refresh from the top: autoRefresh, a second of looper time and a wait for isRefreshing
        // to clear bring the list back to the first page of 30.
        guns.mBinding.srlList.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { !guns.mBinding.srlList.isRefreshing }
        assertEquals(30, guns.adapter.data.size)
        assertEquals("赤焰M416", guns.adapter.data[0].title)

        titles(skin)[2].performClick()
        val parachutes = tab(skin, 13)
        // Category 13 has no items, so the adapter shows its empty layout, whose first child holds
        // 暂无数据.
        idleUntil { parachutes.adapter.hasEmptyView() }
        assertEquals("暂无数据", (parachutes.adapter.emptyLayout!!.getChildAt(0) as TextView).text.toString())
        assertEquals(colors.getColor(R.color.color_222222), titles(skin)[2].currentTextColor)
        // Refetching the category list must leave the three titles as they were, not append a
        // second set.
        assertTitlesStayAfterAnotherList(skin, skin.viewModel) { skin.viewModel.getSkinCategory() }

        // host() starts the app again, now at PropFragment, where category 21 is the first tab.
        val prop = host<PropFragment>(gold = 70)
        assertEquals(listOf("防具", "配件", "投掷物"), titles(prop).map { it.text.toString() })
        val armour = tab(prop, 21)
        idleUntil { armour.adapter.data.size == 30 }
        // 三级头·白 costs 30, so 70 gold reads 70/30 and 100%.
        assertEquals(listOf("三级头·白", "需要金币70/30", "100%"), armour.row(0).texts())
        assertTitlesStayAfterAnotherList(prop, prop.viewModel) { prop.viewModel.getPropCategory() }
    }

    @Test
    fun tooLittleGoldEarnsItThroughRewardVideosEnoughOpensOptimization() {
        login()
        // No gold is set here, so the first tap below goes down the earning path.
        val guns = tab(host<SkinFragment>(), 11)
        idleUntil { guns.adapter.data.size == 30 }
        fun dialog() = guns.childFragmentManager.fragments.filterIsInstance<GoldSuccessDialog>().lastOrNull()

        // on_trial is 1 before the tap and still 1 after, so earning gold leaves it unchanged.
        SpUser.saveUserInfo(SpUser.getUserInfo().apply { on_trial = 1 })
        guns.row(0).llItem.performClick()
        // One reward video for an unaffordable item: gold becomes 10, ad_num 1, a
        // GoldSuccessDialog shows 10金币, and the row reads 10/60 and 16% (16.67 truncated).
        idleUntil { dialog() != null && SpUser.getUserInfo().gold == 10 }
        assertEquals(1, SpUser.getUserInfo().on_trial)
        assertEquals("10金币", dialog()!!.requireView().findViewById<TextView>(R.id.tv_gold_num).text.toString())
        assertEquals(1, SpUser.getUserInfo().ad_num)
        idleUntil { guns.row(0).tvNeedGold.text.toString() == "需要金币10/60" }
        assertEquals(listOf("赤焰M416", "需要金币10/60", "16%"), guns.row(0).texts())

        // Five rounds (20, 30, 40, 50, 60): each confirm earns 10 more and swaps the shown dialog
        // for a new one, which the identity check tells apart.
        for (gold in 20..60 step 10) {
            val shown = dialog()!!
            shown.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            idleUntil { SpUser.getUserInfo().gold == gold && dialog() !== shown && dialog() != null }
            assertFalse(shown.isAdded)
        }
        // Closing with iv_close leaves no dialog; the row then reads 60/60 and 100%.
        dialog()!!.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertNull(dialog())
        idleUntil { guns.row(0).tvPercentage.text.toString() == "100%" }
        assertEquals(listOf("赤焰M416", "需要金币60/60", "100%"), guns.row(0).texts())

        // With 60 of 60 gold the same row opens OptimizationActivity, whose title is the item
        // title and whose type is 1.
        guns.row(0).llItem.performClick()
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OptimizationActivity::class.java.name, intent.component!!.className)
        val optimization = Robolectric.buildActivity(OptimizationActivity::class.java, intent).setup().get()
        assertEquals("赤焰M416", optimization.title)
        assertEquals(1, optimization.type)

        // At ad_num 20 the daily limit applies: tapping the 80-gold row only toasts the limit
        // message, shows no dialog, leaves gold at 60 and starts nothing.
        SpUser.saveUserInfo(SpUser.getUserInfo().apply { ad_num = 20 })
        guns.row(1).llItem.performClick()
        idleUntil(500) { false }
        assertEquals("今日可观看广告数已达到上限，请明日再来哦~", latestToast())
        assertNull(dialog())
        assertEquals(60, SpUser.getUserInfo().gold)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
