/*
 * Loads one of three paged catalogs for a category through MainTabViewModel and shows it in
 * MainTabAdapter, with pull-to-refresh and load-more. The shared page counter is set by initData,
 * onRefresh and onLoadMore before they call the same request, and the list observer uses page == 1
 * to choose between replacing and appending rows. When the user lacks gold for an item, a rewarded
 * video can be played; its reward calls getGold, whose result fetches member info and shows a
 * dialog. Saving that member info posts RefreshEvent, which this fragment also receives to redraw
 * its rows.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.coolbear.commonmodule.network.ad.AdManager
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.R
import com.galvevel.mod_main.databinding.FragmentMainTabBinding
import com.galvevel.mod_main.eventbus.RefreshEvent
import com.galvevel.mod_main.module.dialog.GoldSuccessDialog
import com.galvevel.mod_main.module.main.adapter.MainTabAdapter
import com.galvevel.mod_main.module.main.vm.MainTabViewModel
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_CATEGORY = "category"

private const val ARG_TYPE = "type"

class MainTabFragment :
	BaseMvvmFragment<FragmentMainTabBinding, MainTabViewModel>(), OnLoadMoreListener {
	
	/**
	 * Nullable, yet every request uses category!!; onCreate fills it from the arguments, and
	 * newInstance defaults it to -1.
	 */
	private var category: Int? = 0
	// 分页
	private var page = 1
	// 列表布局
	private var mAdapter: MainTabAdapter? = null
	
	// 空白数据view
	private lateinit var mEmptyView: View
	/**
	 * Selects the request: 0 calls getHomeIndex, 1 getSkinIndex, 2 getPropIndex; any other value
	 * sends no request, so the list stays empty.
	 */
	private var type = 0
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without arguments, category and type both keep 0, so the fragment requests the home
		// index with category 0.
		arguments?.let {
			category = it.getInt(ARG_CATEGORY)
			type = it.getInt(ARG_TYPE)
		}
	}
	
	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): FragmentMainTabBinding {
		return FragmentMainTabBinding.inflate(inflater, container, false)
	}
	
	override fun getLayout(): Int {
		return R.layout.fragment_main_tab
	}
	
	override fun useEventBus(): Boolean {
		return true
	}
	
	override fun initSuperData() {
	
	}
	
	override fun initData() {
		when (type) {
			0 -> viewModel.getHomeIndex(page, category!!)
			1 -> viewModel.getSkinIndex(page, category!!)
			2 -> viewModel.getPropIndex(page, category!!)
			else -> {
			
			}
		}
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		initRecyclerView()
		mEmptyView = getEmptyDataView()
	}
	
	override fun initListener() {
		mBinding.srlList.setOnRefreshListener {
			onRefresh()
		}
	}
	
	private fun onRefresh() {
		// Going back to 1 makes the list observer replace the adapter's data instead of appending
		// the first page to stale rows.
		page = 1
		when (type) {
			0 -> viewModel.getHomeIndex(page, category!!)
			1 -> viewModel.getSkinIndex(page, category!!)
			2 -> viewModel.getPropIndex(page, category!!)
			else -> {
			}
		}
	}
	
	override fun initResponseListener() {
		super.initResponseListener()
		// The emitted value is shown in the dialog as the gold amount, and member info is fetched
		// so the stored gold matches the server.
		viewModel.goldResult.observe(this, Observer {
			viewModel.memberInfo()
			showGoldSuccessDialog(it)
		})
		viewModel.memberInfoResult.observe(this, Observer {
			// The stored user is kept (uid, token, user_type, on_trial), and only gold, ad_num,
			// nickname and avatar come from the response.
			val userInfo = SpUser.getUserInfo()
			userInfo.gold = it.gold
			userInfo.ad_num = it.ad_num
			userInfo.nickname = it.nickname
			userInfo.avatar = it.avatar
			SpUser.saveUserInfo(userInfo)
			EventBusHelper.post(RefreshEvent())
		})
		viewModel.homeIndexListResult.observe(this, Observer {
			// The same observer handles the first load, a refresh and a load-more, so it closes
			// whichever indicator is active.
			if (mBinding.srlList.isRefreshing) {
				mBinding.srlList.finishRefresh()
			}
			mAdapter?.loadMoreModule?.loadMoreComplete()
			if (page == 1) {
				mAdapter?.setList(it)
			} else {
				mAdapter?.addData(it)
			}
			// Load-more stops once the adapter holds at least totalResult rows, e.g. with a total
			// of 25 and pages of 10, 10 and 5, the size reaches 25 and loadMoreEnd is called.
			if (viewModel.totalResult.value != null && mAdapter?.data!!.size >= viewModel.totalResult.value!!) {
				mAdapter?.loadMoreModule?.loadMoreEnd()
			}
			// The empty view is only attached when no rows remain after a response.
			if (mAdapter?.data?.size == 0) {
				mAdapter?.setEmptyView(mEmptyView)
			}
		})
	}
	
	private fun initRecyclerView() {
		mAdapter = MainTabAdapter()
		mAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
		mBinding.rvList.adapter = mAdapter
		mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
		// With gold >= item.coins, OptimizationActivity opens with type 1 and the item title.
		// Otherwise a rewarded video is offered unless ad_num has reached 20.
		mAdapter?.onExchangeClick = { item, _ ->
			if (SpUser.getUserInfo().gold >= item.coins) {
				val bundle = Bundle()
				bundle.putInt("type", 1)
				bundle.putString("title", item.title)
				RouterHelper.start("/my/OptimizationActivity", bundle)
			} else {
				if (SpUser.getUserInfo().ad_num >= 20) {
					showToast("今日可观看广告数已达到上限，请明日再来哦~")
				} else {
					getRewardVideo()
				}
			}
		}
	}
	
	override fun onLoadMore() {
		val loadMore = mAdapter?.loadMoreModule?.loadMoreStatus
		// At End the page is not incremented, so no request goes past the last page.
		if (loadMore == LoadMoreStatus.End) return
		page++
		when (type) {
			0 -> viewModel.getHomeIndex(page, category!!)
			1 -> viewModel.getSkinIndex(page, category!!)
			2 -> viewModel.getPropIndex(page, category!!)
			else -> {
			}
		}
	}
	
	private fun getEmptyDataView(): View {
		return layoutInflater.inflate(R.layout.view_empty_list, mBinding.rvList, false)
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onRefreshEvent(event: RefreshEvent) {
		mAdapter?.notifyDataSetChanged()
	}
	
	/**
	 * 播放激励视频
	 */
	private fun getRewardVideo() {
		// When AdManager.isShow(3) is false, only a toast is shown and no ad is requested.
		if (!AdManager.isShow(3)) {
			showToast("暂无广告可看")
			return
		}
		BytedanceAdPlug.instance?.showRewardVideoAd(
			requireActivity(),
			AdConfigManager.getInstance().rewardVideo,
			object : RewardVideoAdCallBack {
				override fun onReward() {
					viewModel.getGold()
				}
				
				override fun onError(errorMessage: String) {
					showToast("暂无广告可看")
				}
				
				override fun onAdShow() {
				
				}
				
				override fun onAdClicked() {
				
				}
				
			}, BaseApplication.instance, ScreenUtil.getScreenWidth(),
			ScreenUtil.getScreenHeight()
		)
	}
	
	/**
	 * 广告观看完毕弹窗
	 */
	private fun showGoldSuccessDialog(gold: Int) {
		val dialog = GoldSuccessDialog()
		dialog.gold = gold
		// Requests gold again, so a successful response shows another dialog through goldResult.
		dialog.onRewardListener = {
			viewModel.getGold()
		}
		DialogHelper.show(dialog, this)
	}
	
	companion object {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param category 分类
		 * @param type 列表类型
		 * @return A new instance of fragment MainTabFragment.
		 */
		
		@JvmStatic
		fun newInstance(category: Int = -1, type: Int) =
			MainTabFragment().apply {
				// Writes the two keys that onCreate reads back.
				arguments = Bundle().apply {
					putInt(ARG_CATEGORY, category)
					putInt(ARG_TYPE, type)
				}
			}
	}
}
