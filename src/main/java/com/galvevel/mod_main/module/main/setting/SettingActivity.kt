/*
 * Runs the settings screen: it shows the app version and cache size, shows the account-only rows
 * for a logged-in user, and sends taps to web pages, data export, cache clearing, logout or
 * account cancellation. Cancelling an account takes two confirmation dialogs before
 * viewModel.cancelAccount() runs. A non-null cancelResult then reaches initResponseListener, which
 * ends in clearLoginStatus. Logout and successful cancellation both end in that same method.
 */
package com.galvevel.mod_main.module.main.setting

import android.os.Bundle
import android.view.View
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.databinding.ActivitySettingBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.utils.DataCleanManagerUtils
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : BaseViewMvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("设置")

        mBinding.tvVersion.text = "版本号：${VersionUtils.getVersionName()}"

        // Visibility is set only here, from the login state when the screen is created. The
        // destroy-account, logout and export rows appear only when SpUser.checkLogin() is true.
        if (!SpUser.checkLogin()) {
            mBinding.cvDestroyAccount.visibility = View.GONE
            mBinding.ivLogout.visibility = View.GONE
            mBinding.cvUserInfoExport.visibility = View.GONE
        } else {
            mBinding.cvDestroyAccount.visibility = View.VISIBLE
            mBinding.ivLogout.visibility = View.VISIBLE
            mBinding.cvUserInfoExport.visibility = View.VISIBLE
        }
        // This label is computed again after clearing in the clear-cache listener, so it shows the
        // size after the clear.
        mBinding.tvCacheSize.text =  DataCleanManagerUtils.getTotalCacheSize(this);

    }

    override fun initSuperData() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A null value is ignored. Any non-null result is taken as success and follows the same
        // logout path as the logout button.
        viewModel.cancelResult.observe(this) {
            if (it != null) {
                hideLoading()
                showToast("账号注销成功")
                clearLoginStatus()
            }
        }
        viewModel.showMsg.observe(this) {
            showToast(it)
        }
    }

    override fun initListener() {
        // Taps within 600 ms of a handled tap are ignored
        var isBackSingleClick = false
        mBinding.ivBack.setOnClickListener {
            // Each listener captures its own local flag, so each button locks separately. The flag
            // is set after the action runs and cleared after the delay. For example, a second tap
            // at 300 ms returns early, but one at 700 ms runs again.
            MainScope().launch {
                if (isBackSingleClick) return@launch
                finish()
                isBackSingleClick = true
                delay(600L)
                isBackSingleClick = false
            }
        }
        var isUserAgreementSingleClick = false
        mBinding.cvUserAgreement.setOnClickListener {
            MainScope().launch {
                if (isUserAgreementSingleClick) return@launch
                RouterHelper.build(RouterPaths.H5_PATH).
                withString("url","http://app.example/?s=V1.Agreement.User").navigation()
                isUserAgreementSingleClick = true
                delay(600L)
                isUserAgreementSingleClick = false
            }
        }
        var isPrivacySingleClick = false
        mBinding.cvPrivacy.setOnClickListener {
            MainScope().launch {
                if (isPrivacySingleClick) return@launch
                RouterHelper.build(RouterPaths.H5_PATH).
                withString("url","http://app.example/?s=V1.Agreement.Privacy").navigation()
                isPrivacySingleClick = true
                delay(600L)
                isPrivacySingleClick = false
            }
        }
        mBinding.cvUserInfoExport.setOnClickListener {
            RouterHelper.start(RouterPaths.MY_EXPORT_USER_INFO_PATH)
        }
        mBinding.cvClearCache.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("确定要清除缓存吗？").setOnPositiveClickListener {
                // The clear runs first so that the size read on the next line reflects the emptied
                // cache.
                DataCleanManagerUtils.clearAllCache(this)
                mBinding.tvCacheSize.text =  DataCleanManagerUtils.getTotalCacheSize(this)
            }
            DialogHelper.show(dialog, this)
        }
        mBinding.ivLogout.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("确定退出登录？").setOnPositiveClickListener {
                clearLoginStatus()
            }
            DialogHelper.show(dialog, this)
        }
        mBinding.cvDestroyAccount.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("您确定不要这个账号了吗？\n,,Ծ‸Ծ,,").setOnPositiveClickListener {
                // The second dialog opens only from the first dialog's positive button. Only
                // confirming this second one calls cancelAccount.
                val dialog1 = CommonDialog()
                dialog1.setContentText("帐号注销后，再也无法找回，且所有付费和VIP等数据也都将清除！您确定要注销账号吗？")
                    .setOnPositiveClickListener {
                        viewModel.cancelAccount()
                    }
                DialogHelper.show(dialog1, this)
            }
            DialogHelper.show(dialog, this)
        }
    }

    fun clearLoginStatus() {
        // Stored user data is cleared before the screen finishes and before
        // LoginStatusEvent(false) is posted, so listeners of the event see the logged-out state.
        // The WeChat OAuth record is removed last, using this activity.
        SpUser.clear()
        finish()
        EventBusHelper.post(LoginStatusEvent(false))
        UmThreePlatformAuthManager(this).deleteWechatOauth(
            this,
            null
        )
    }

    override fun initData() {
    }


}
