/*
 * Hosts six fragments in a ViewPager, with a tab strip of titles bound to it in both directions.
 * At start it either refreshes the stored member's info or logs in. Both results go through
 * saveUser, which stores the member and posts a LoginStatusEvent. The base class attaches
 * observers in initResponseListener before it calls initData, so each result has a listener before
 * its request is made.
 */
package com.galvevel.mod_main.module.main

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.databinding.ActivityMainBinding
import com.galvevel.mod_main.module.main.fragment.CodeFragment
import com.galvevel.mod_main.module.main.fragment.MainFragment
import com.galvevel.mod_main.module.main.fragment.MineFragment
import com.galvevel.mod_main.module.main.fragment.PropFragment
import com.galvevel.mod_main.module.main.fragment.SkinFragment
import com.galvevel.mod_main.module.main.fragment.ToolFragment
import com.galvevel.mod_main.module.main.vm.MainViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 主页: the six top-level screens. With no stored user it logs in with the UMeng id; else it
 * refreshes the member's info. Either way the member is stored.
 */
class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * This list and mTitles must stay in step: index i here is the page that shows title i. Adding
     * a page means adding to both.
     */
    val mFragments = arrayListOf(MainFragment(), CodeFragment(), ToolFragment(), SkinFragment(), PropFragment(), MineFragment())
    private val mTitles = arrayOf("画质", "专属", "工具", "皮肤", "道具", "我的")

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vpMain.adapter = MyPagerAdapter(supportFragmentManager)
        // A limit equal to the page count keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        mBinding.vpMain.offscreenPageLimit = mTitles.size
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the six titles evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = mTitles[index]
                // A tap on a title moves the pager to that index.
                titleView.setOnClickListener { mBinding.vpMain.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        mBinding.tabMain.navigator = commonNavigator
        // Binds pager scrolling back to the strip, so swipes move the indicator as well.
        ViewPagerHelper.bind(mBinding.tabMain, mBinding.vpMain)
    }

    override fun initListener() {
    }

    override fun initResponseListener() {
        viewModel.loginResult.observe(this) { saveUser(it) }
        viewModel.memberInfoResult.observe(this) { saveUser(it) }
    }

    override fun initData() {
        // A stored login leads to a refresh; with none stored, a login is made with this activity.
        if (SpUser.checkLogin()) {
            viewModel.memberInfo()
        } else {
            viewModel.memberLogin(this)
        }
    }

    private fun saveUser(user: UserInfoBean) {
        // Member info answers for the stored uid and token: keep them.
        if (SpUser.checkLogin()) {
            user.uid = SpUser.getUserInfo().uid
            user.token = SpUser.getUserInfo().token
        }
        // Saves the member first, then tells subscribers that a member is logged in.
        SpUser.saveUserInfo(user)
        EventBusHelper.post(LoginStatusEvent(true))
    }

    /**
     * Returns the same fragment instances held in mFragments instead of creating new ones.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mFragments.size

        override fun getPageTitle(position: Int): CharSequence = mTitles[position]

        override fun getItem(position: Int): Fragment = mFragments[position]
    }
}
