/*
 * Shows a tabbed pager of skin categories, fetched through getSkinCategory and delivered on
 * listResult. Each delivered list fills mTitles and mFragments in matching order, and
 * initViewPager then wires a new pager adapter and MagicIndicator tab strip to those lists.
 * Tapping a tab and swiping the pager stay in sync both ways. The only differences from the prop
 * tabs are the category request and the value 1 passed to each MainTabFragment.
 */
package com.galvevel.mod_main.module.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.coolbear.commonmodule.widget.CommonPagerTitleView
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.CategoryBean
import com.galvevel.mod_main.databinding.FragmentSkinBinding
import com.galvevel.mod_main.module.main.vm.MainFViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.utils.DpAndPx
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Description：皮肤
 */
class SkinFragment : BaseMvvmFragment<FragmentSkinBinding, MainFViewModel>() {

    /**
     * Pages built from the latest category list, one per id.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Labels in the same order as mFragments.
     */
    private var mTitles = ArrayList<String>()
    private var mAdapter: MyPagerAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?): FragmentSkinBinding {
        return FragmentSkinBinding.inflate(inflater,container,false)
    }

    override fun getLayout(): Int = R.layout.fragment_skin

    override fun initSuperData() {

    }

    override fun initData() {
        // Result comes back on listResult rather than being returned here.
        viewModel.getSkinCategory()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.listResult.observe(this,object : Observer<List<CategoryBean>>{
            // Rebuilds titles from scratch on every emission, so stale tabs never linger.
            override fun onChanged(t: List<CategoryBean>?) {
                mTitles.clear()
                t?.forEach {
                    mTitles.add(it.title)
                }
                initViewPager(t!!)
            }


        })
    }

    private fun initViewPager(list: List<CategoryBean>) {
        mFragments.clear()
        list.forEach {
            // Each page gets its category id and a fixed 1.
            mFragments.add(MainTabFragment.newInstance(it.id, 1))
        }
        mAdapter = MyPagerAdapter(childFragmentManager)
        // A fresh adapter is attached each time, so the pager shows the new page set.
        mBinding.viewPager.adapter = mAdapter
        val commonNavigator = CommonNavigator(context)
        // Tabs keep their natural widths and the strip can scroll.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Count comes from mTitles, which has as many entries as mFragments.
            override fun getCount() = mTitles.size
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.setNormalColor(resources.getColor(R.color.color_999999))
                titleView.setSelectedColor(resources.getColor(R.color.color_222222))
                titleView.setSelectTextSize(12)
                titleView.setUnSelectTextSize(12)
                titleView.setSelectTextBold(false)
                titleView.text = mTitles[index]
                // Captured index makes each tab select its own page.
                titleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return titleView
            }
            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context).apply {
                    // 2dp by 8dp underline in pixels, in the accent color.
                    lineHeight = DpAndPx.dip2px(2f).toFloat()
                    setColors(resources.getColor(R.color.color_F9BE34))
                    lineWidth = DpAndPx.dip2px(8f).toFloat()
                    mode = LinePagerIndicator.MODE_EXACTLY
                }
                return linePagerIndicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Links scroll and selection of pager and strip; needed after setting navigator.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mFragments.size

        /**
         * Position indexes mTitles, matching the page at the same position.
         */
        override fun getPageTitle(position: Int): CharSequence = mTitles[position]

        override fun getItem(position: Int): Fragment  = mFragments[position]
    }

}
