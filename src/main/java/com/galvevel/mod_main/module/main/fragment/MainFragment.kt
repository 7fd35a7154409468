/*
 * Builds the home screen: a header with the device's brand, model, Android version and board, and
 * a two-page ViewPager with a MagicIndicator tab strip. initView builds the pager before filling
 * the header. The fragment list and the title array are shared by two adapters: MyPagerAdapter and
 * the navigator adapter. Their entries pair up by index, so index 0 "基础画质" shows
 * NormalImageFragment and index 1 shows ProfessionalImageFragment.
 */
package com.galvevel.mod_main.module.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galvevel.mod_main.R
import com.galvevel.mod_main.databinding.FragmentMainBinding
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 首页
 */
class MainFragment : BaseMvvmFragment<FragmentMainBinding, BaseViewModel>() {

    /**
     * Read by MyPagerAdapter; the order of insertion sets the page order, and the page count comes
     * from this list's size.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * getPageTitle and the tab strip index this array by page position, so it needs at least as
     * many entries as mFragments.
     */
    var mTitles: Array<String> = arrayOf("基础画质", "专业画质")
    private var mAdapter: MyPagerAdapter? = null

    override fun getLayout(): Int {
        return R.layout.fragment_main
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        initHeadData()
    }

    override fun initSuperData() {
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, false)
    }

    /**
     * 初始化上方设备信息
     */
    @SuppressLint("SetTextI18n")
    private fun initHeadData() {
        mBinding.tvBrand.text = "设备品牌\n${Build.BRAND}"
        mBinding.tvModel.text = "设备型号\n${Build.MODEL}"
        mBinding.tvAndroidVersion.text = "安卓版本\n${Build.VERSION.RELEASE}"
        // The value shown under the processor label is Build.BOARD, the board name the system
        // reports.
        mBinding.tvCpu.text = "处理器\n${Build.BOARD}"
    }

    private fun initViewPager() {
        // Clearing first keeps the list at exactly two pages if initView runs again on the same
        // instance.
        mFragments.clear()
        mFragments.add(NormalImageFragment())
        mFragments.add(ProfessionalImageFragment())
        mBinding.viewPager.apply {
            // childFragmentManager nests the page fragments under this fragment rather than under
            // the activity.
            mAdapter = MyPagerAdapter(childFragmentManager)
            adapter = mAdapter
            // A limit of 2 covers both pages, so neither page's view is destroyed when the user
            // switches tabs.
            offscreenPageLimit = mTitles.size
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true //有居中效果
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = mTitles[index]
                // A tab click only moves the pager; the indicator follows through the binding set
                // up below.
                titleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping also moves
        // the tab line and selection.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun initListener() {

    }

    /**
     * getItem returns the prebuilt instances from mFragments instead of creating a new fragment
     * per call.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }

}
