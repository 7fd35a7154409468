/*
 * Shows a payment-method sheet that loads its price and enabled methods from VipCenterViewModel,
 * lets the user pick one of three methods, and asks the view model to create an order for that
 * method. The view model answers through LiveData observers: the Alipay and WeChat results go to
 * PayHelper, and the union-pay result starts the chinapay MainActivity through an
 * ActivityResultLauncher. Completion then arrives as an activity result or as an EventBus event,
 * and each of these calls queryOrderStatus(goodsId). The status result posts PaySuccessEvent and
 * closes the sheet. goodsId is the shared state: each order result sets it, and every later status
 * query reads it.
 */
package com.elletra.mod_vip.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.chinapay.mobilepayment.activity.MainActivity
import com.chinapay.mobilepayment.global.ResultInfo
import com.chinapay.mobilepayment.utils.Utils
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.databinding.ActivityPayWayDialogBinding
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.helper.PayHelper
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.umeng.login.UmThreePlatformAuthManager

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 支付
 */
class PayWayDialogActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before any listener or observer uses it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityPayWayDialogBinding
    private var mDialog: LoadingDialog? = null
    /**
     * Registered in initLauncher during onCreate, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private lateinit var unionPayLauncher: ActivityResultLauncher<Intent>
    private lateinit var viewModel: VipCenterViewModel


    fun getViewBinding(): ActivityPayWayDialogBinding {
        return ActivityPayWayDialogBinding.inflate(layoutInflater)
    }

    /**
     * The window is set up before setContentView, and the view model is created before the
     * listener, launcher and observer setup that use it. initData runs last, so the config request
     * goes out only after its observer exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_bottom_in, 0)
        super.onCreate(savedInstanceState)
        initSuperData()
        initParams()
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        EventBusHelper.register(this)
        mDialog = LoadingDialog(this)
        viewModel = ViewModelProvider(this@PayWayDialogActivity).get(VipCenterViewModel::class.java)
        initView(savedInstanceState)
        initListener()
        initLauncher()
        initResponseListener()
        initData()


    }


    private fun initLauncher() {
        unionPayLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both `!!` throw if an OK result comes back without an intent or without extras.
                val data = result.data!!
                // This match ignores case, so "SUCCESS" also counts. A missing "pay_result" gives
                // null, which compares as false.
                if (data.extras!!.getString("pay_result").equals("success", true)) {
                    viewModel.queryOrderStatus(goodsId)
                }
                // payMode is the constant "MUP", so this block runs for every OK result.
                if (payMode != "WXP" && payMode != "ALP") {   //返回为其他
                    val info =
                        data.getSerializableExtra("resultInfo") as ResultInfo
                    if (info != null) {
                        val respCode = info.respCode
                        val respMsg = info.respMsg
                        // Only respCode "0000" leads to an order status query. Any other code
                        // shows respMsg for a long toast.
                        if ("0000" == respCode) {
                            viewModel.queryOrderStatus(goodsId)
                        } else {
                            Toast.makeText(
                                this,
                                respMsg.toString(),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the decor padding and makes the window full width, with content height, anchored to
     * the top.
     */
    private fun initParams() {
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.TOP
        window.attributes = layoutParams
    }

    fun initData() {
        viewModel.getPayConfig()
    }


    /**
     * This stays empty until an order result sets it. The status queries that follow send whatever
     * value was stored last.
     */
    var goodsId: String = ""
    /**
     * This is never changed in the code shown, so every pay call receives 1.
     */
    var paytype = 1
    fun initView(savedInstanceState: Bundle?) {
        Log.e("packageName", BaseApplication.instance.packageName)
        Utils.setPackageName(BaseApplication.instance.packageName)

    }

    /**
     * The exit animation is set after super so that it applies to the closing transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    /** Runs [action] on click and ignores further clicks for [delayMillis] ms. */
    private fun View.click(delayMillis: Long, action: () -> Unit) {
        // Each view captures its own flag. Every click starts a main-thread coroutine, which
        // returns at once while the flag is set. For example, with 600 ms, a tap at 0 ms runs the
        // action, a tap at 300 ms is ignored, and a tap at 700 ms runs it again.
        var isSingleClick = false
        setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                action()
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    fun initListener() {

        // The three checkboxes and their three rows work in pairs. Clicking either one of a pair
        // checks that method and unchecks the other two, so at most one method is checked.
        mBinding.cbAlipay.setOnClickListener {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }


        mBinding.cbWechatPay.setOnClickListener {
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }

        mBinding.cbYinlian.setOnClickListener {
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbAlipay.isChecked = false
            mBinding.cbYinlian.isChecked = true
        }

        mBinding.llYinlian.setOnClickListener {
            mBinding.cbAlipay.isChecked = false
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbYinlian.isChecked = true
        }
        mBinding.llAlipay.setOnClickListener {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }


        mBinding.llWechatPay.setOnClickListener {
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }


        mBinding.ivClose.click(600L) {
            finish()
        }
        // Union pay (2) is chosen whenever neither Alipay nor WeChat is checked, including when
        // nothing is checked at all.
        mBinding.tvPay.click(600L) {
            if (mBinding.cbAlipay.isChecked) {

                pay(0, paytype)
            } else if (mBinding.cbWechatPay.isChecked) {
                pay(1, paytype)
            } else {

                pay(2, paytype)
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to the view-model calls. Any other value does nothing.
     */
    fun pay(payWay: Int, paytype: Int) {

        when (payWay) {
            0 -> {
                //支付宝
                viewModel.alipay(paytype)
            }
            1 -> {
                //微信支付
                viewModel.wechatPay(paytype)
            }
            // Only this path passes the activity to the view model. Its answer arrives through
            // yinLianPayResult.
            2 -> {
                //银联支付
                viewModel.upacpPay(paytype, this)
            }
        }

    }


    /**
     * Starts at "00" and is replaced by the mode of each union-pay order result.
     */
    var mMode = "00"
    val payMode = "MUP"
    val REQ_CODE = 10001

    fun initResponseListener() {
        viewModel.yinLianPayResult.observe(this) {
            mMode = it.mode
            // Stored here so the launcher callback can query this same order later.
            goodsId = it.goods_id
            val orderInfo = it.orderInfo
            Utils.setPackageName(BaseApplication.instance.packageName)
            //启动银联app代码
            val intent = Intent(this, MainActivity::class.java)
            // orderInfo!! throws if the order came back without it. The order info is sent as
            // JSON, together with the mode.
            intent.putExtra("orderInfo", GsonUtils.toJson(orderInfo!!))
            intent.putExtra("mode", mMode)
            unionPayLauncher.launch(intent)
        }

        // Sets the price and shows each method row only when its show flag is 1. A hidden row also
        // has its checkbox unchecked, so tvPay cannot pick that method through it.
        viewModel.payConfigResult.observe(this) {
            mBinding.tvMoney.text = it.price.toString()


            if (it.wechat != null && it.wechat!!.show == 1) {
                mBinding.llWechatPay.visibility = View.VISIBLE
            } else {
                mBinding.cbWechatPay.isChecked = false
                mBinding.llWechatPay.visibility = View.GONE
            }

            if (it.alipay != null && it.alipay!!.show == 1) {
                mBinding.llAlipay.visibility = View.VISIBLE
            } else {
                mBinding.cbAlipay.isChecked = false
                mBinding.llAlipay.visibility = View.GONE
            }

            if (it.upacp != null && it.upacp!!.show == 1) {
                mBinding.llYinlian.visibility = View.VISIBLE
            } else {
                mBinding.cbYinlian.isChecked = false
                mBinding.llYinlian.visibility = View.GONE
            }

            // A default is set only in three cases. If WeChat is 0 and Alipay is 1, Alipay is
            // checked. If WeChat is 1 and Alipay is 0, WeChat is checked. If both are 0 and upacp
            // is 1, union pay is checked. In any other combination, such as both being 1 or either
            // config being null, no default is set here.
            if (it.wechat != null && it.wechat!!.show == 0 && it.alipay != null && it.alipay!!.show == 1) {
                //支付宝
                mBinding.cbAlipay.isChecked = true
            } else if (it.wechat != null && it.wechat!!.show == 1 && it.alipay != null && it.alipay!!.show == 0) {
//                微信支付
                mBinding.cbWechatPay.isChecked = true
            } else if (it.wechat != null && it.wechat!!.show == 0 && it.alipay != null && it.alipay!!.show == 0 && it.upacp != null && it.upacp!!.show == 1) {
//                银联
                mBinding.cbYinlian.isChecked = true
            }

        }

        viewModel.showLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }


        viewModel.showMsg.observe(this) {
            showToast(it)
        }

        // A null result is ignored. With ret 200 and data, the order's goodsId is stored and
        // paystring goes to PayHelper.alipay; the status query later comes from onAlipayEvent. Any
        // other ret shows msg.
        viewModel.alipayResult.observe(this) {
            hideLoading()
            if (it == null) {
                return@observe
            }
            if (it.ret == 200) {
                val result = it.data
                if (result != null) {
                    goodsId = result.goods_id
                    PayHelper.alipay(this, result.paystring)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }

        viewModel.wechatPayResult.observe(this) {
            hideLoading()
            if (it == null) {
                return@observe
            }
            if (it.ret == 200) {
                val result = it.data
                if (result != null) {
                    goodsId = result.goods_id
                    //微信支付
                    val authManager = UmThreePlatformAuthManager(this)
                    // The request is built only if WeChat is installed. Otherwise an order exists
                    // but only a toast is shown.
                    val isWechatInstall: Boolean = authManager.isWechatInstall()
                    if (isWechatInstall) {
                        val wechatPayBean = result.pay_array
                        // Arguments are passed by position, so their order must match the
                        // WechatPayRequest constructor.
                        val wechatPayRequest = WechatPayRequest(
                            wechatPayBean.appid,
                            wechatPayBean.partnerid,
                            wechatPayBean.prepayid,
                            wechatPayBean.timestamp,
                            wechatPayBean.noncestr,
                            wechatPayBean.packageName,
                            wechatPayBean.sign
                        )
                        PayHelper.wechatPay(this, wechatPayRequest)
                    } else {
                        ToastUtil.showToast("\u60a8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5148\u5b89\u88c5\uff01")
                    }
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }


        // With ret 200, status 1 posts PaySuccessEvent, shows a toast and finishes. Any other
        // status shows data.msg, and data!! throws there if data is null.
        viewModel.queryOrderStatusResult.observe(this) {
            hideLoading()
            if (it == null) {
                return@observe
            }
            if (it.ret == 200) {
                val result = it.data
                if (result != null && result.status == 1) {
                    EventBusHelper.post(PaySuccessEvent())
                    showToast("\u8d2d\u4e70\u6210\u529f")
                    finish()
                } else {
                    ToastUtil.showToast(it.data!!.msg)
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    /**
     * Skipped while finishing, so the dialog is not shown over an activity that is closing.
     */
    fun showLoading() {
        if (isFinishing) return
        mDialog?.show()
    }

    fun showLoading(msg: String) {
        if (isFinishing) return
        mDialog?.show()
    }

    fun hideLoading() {
        if (isFinishing) return
        mDialog?.cancel()
    }

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }

    fun initSuperData() {

    }

    /**
     * Delivered on the main thread. It queries the goodsId stored by the last order result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }

    /**
     * Unregisters first so that no event reaches a destroyed activity. The dialog is cancelled
     * only when the activity is not finishing, and the reference is always dropped.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        if (mDialog != null) {
            if (!isFinishing) {
                mDialog?.cancel()
            }
            mDialog = null
        }
        super.onDestroy()
    }

    /**
     * Same as the WeChat event: it queries the goodsId stored by the last order result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }
}
