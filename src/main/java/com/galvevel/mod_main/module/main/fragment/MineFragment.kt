/*
 * Shows the signed-in user's profile, membership state and sponsorship price, and routes taps to
 * settings, customer service, messages, login and a sponsorship dialog. initData asks the view
 * model for user info when logged in, otherwise it draws the logged-out state, and it requests the
 * pay config either way. Results come back through the LiveData observers in initResponseListener.
 * The user-info observer also copies user_type and on_trial into SpUser before redrawing. The
 * login and payment EventBus handlers repeat the same fetch, so the screen refreshes without being
 * recreated.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.R
import com.galvevel.mod_main.databinding.FragmentMineBinding
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页-我的
 */
class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>() {

    override fun useEventBus(): Boolean = true

    /**
     * Inflates with the fragment's own layoutInflater and no parent, ignoring the passed inflater
     * and container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding = FragmentMineBinding.inflate(
        layoutInflater
    )

    override fun getLayout(): Int = R.layout.fragment_mine

    override fun initSuperData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        if (SpUser.checkLogin()) {
            viewModel.getUserInfo()
        } else {
            updateUserInfo(null)
        }
        viewModel.getPayConfig()
    }

    /**
     * Runs [block] on click, ignoring further clicks until [delayMillis] has passed.
     */
    private inline fun View.click(delayMillis: Long = 600L, crossinline block: (View) -> Unit) {
        // Each view gets its own flag, captured by the listener closure. Every tap launches a
        // fresh coroutine, and only the one that finds the flag false runs block. With the 600 ms
        // default, taps at 0 and 300 ms run block once, while a tap at 700 ms runs it again.
        var isSingleClick = false
        setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                block(this@click)
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    override fun initListener() {
        mBinding.flSetting.click {
            RouterHelper.start(RouterPaths.MY_SETTING_PATH)
        }
        mBinding.flCustomer.click {
            RouterHelper.start("/main/CustomerServiceActivity")
        }
        mBinding.flMessage.click {
            RouterHelper.start("/main/MessageActivity")
        }
        // The name and avatar only lead somewhere while logged out; once logged in, taps do
        // nothing.
        mBinding.tvName.click {
            if (!SpUser.checkLogin()) {
                RouterHelper.start(RouterPaths.LOGIN_LOGIN_CHOICE_PATH)
            }
        }
        mBinding.ivHead.click {
            if (!SpUser.checkLogin()) {
                RouterHelper.start(RouterPaths.LOGIN_LOGIN_CHOICE_PATH)
            }
        }
        // Only the positive button gets a listener, which opens the pay-way route; the negative
        // button just carries its label.
        mBinding.flVipNoOpen.click {
            val dialog = CommonDialog()
            dialog.setContentText(
                "如您觉得我们的产品很好，可以对我们进行赞助支持。但如果产品对您没有什么用处，请勿赞助，赞助只能够关闭广告，并不能获得更多功能哦~")
            dialog.setNegativeText("取消赞助")
            dialog.setPositiveText("继续赞助")
            dialog.setOnPositiveClickListener {
                RouterHelper.start(RouterPaths.VIP_PAY_WAY_DIALOG_PATH)
            }
            DialogHelper.show(dialog, requireActivity())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // On logout the fragment resets the display locally instead of fetching.
        if (loginStatusEvent.isLogin) {
            viewModel.getUserInfo()
        } else {
            updateUserInfo(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Refetches after payment so a changed user_type hides the sponsor entry.
        viewModel.getUserInfo()
    }

    private fun updateUserInfo(personalInfoBean: PersonalInfoBean?) {
        if (personalInfoBean != null) {
            mBinding.tvName.text = "${personalInfoBean.nickname}\nid:${personalInfoBean.uid}"
            // A user_type of 0 shows the sponsor entry; any other value, such as 1, shows the
            // permanent-member icon instead.
            if (personalInfoBean.user_type == 0) {
                mBinding.flVipNoOpen.visibility = View.VISIBLE
                mBinding.ivVipForever.visibility = View.GONE
            } else {
                mBinding.flVipNoOpen.visibility = View.GONE
                mBinding.ivVipForever.visibility = View.VISIBLE
            }
        } else {
            // The logged-out state uses the same visibility as user_type 0.
            mBinding.tvName.text = "请登录"
            mBinding.flVipNoOpen.visibility = View.VISIBLE
            mBinding.ivVipForever.visibility = View.GONE
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.personalInfo.observe(this) {
            // A null value is ignored, leaving whatever was last drawn on screen.
            it?.let {
                // Only these two fields are merged into the stored record; the other stored fields
                // keep their saved values.
                val userInfo = SpUser.getUserInfo()
                userInfo.user_type = it.user_type
                userInfo.on_trial = it.on_trial
                SpUser.saveUserInfo(userInfo)
                updateUserInfo(it)
            }
        }
        viewModel.payConfigResult.observe(this) {
            mBinding.tvMoney.text = "${it.price}"
        }
    }

}
