/*
 * Shows the VIP price and nick name in a dialog and lets the user pick one of three payment
 * methods, then reports the choice. onCreateView inflates the data binding, and onViewCreated
 * fills its variables and calls initListener, which wires the click handlers and applies the
 * shared BaseApplication.payConfig. That config decides which method rows are visible and which
 * box starts checked. Pressing pay turns the checked box into a code, passes it with the bean to
 * onPayWayListener and dismisses.
 */
package com.elletra.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.DialogPayWayBinding
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

class PayWayDialog(
    var vipPriceBean: VipPriceBean,
    var nickName: String
) : DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before that runs.
     */
    private lateinit var binding: DialogPayWayBinding

    private var goodsId = ""

    /**
     * When null, pressing pay still dismisses, but no choice is reported.
     */
    var onPayWayListener: OnPayWayListener? = null

    var loadingDialog: LoadingDialog? = null

    interface OnPayWayListener {
        fun onPayWay(payWay: Int, vipPriceBean: VipPriceBean)//payWay 0 alipay 1 wechat pay 2 yinlian
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fill the layout's binding variables before the listeners are wired.
        binding.vipPriceBean = vipPriceBean
        binding.nickName = nickName

        initListener()
    }

    private fun initListener() {
        // Each click checks its own box and clears the other two, so at most one box stays
        // checked. The row handlers below do the same, so tapping anywhere on a row selects it.
        binding.cbAlipay.setOnClickListener {
            binding.cbAlipay.isChecked = true
            binding.cbWechatPay.isChecked = false
            binding.cbYinlian.isChecked = false
        }

        binding.cbWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked = true
            binding.cbAlipay.isChecked = false
            binding.cbYinlian.isChecked = false
        }

        binding.cbYinlian.setOnClickListener {
            binding.cbWechatPay.isChecked = false
            binding.cbAlipay.isChecked = false
            binding.cbYinlian.isChecked = true
        }

        binding.llYinlian.setOnClickListener {
            binding.cbAlipay.isChecked = false
            binding.cbWechatPay.isChecked = false
            binding.cbYinlian.isChecked = true
        }

        binding.llAlipay.setOnClickListener {
            binding.cbAlipay.isChecked = true
            binding.cbWechatPay.isChecked = false
            binding.cbYinlian.isChecked = false
        }

        binding.llWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked = true
            binding.cbAlipay.isChecked = false
            binding.cbYinlian.isChecked = false
        }

        binding.setOnCloseListener {
            dismiss()
        }

        binding.setOnPayClick {
            // When the bound bean is null, nothing happens and the dialog stays open.
            binding.vipPriceBean?.let { vipPriceBean ->
                var payWay = 0
                if (binding.cbAlipay.isChecked) {
                    payWay = 0
                } else if (binding.cbWechatPay.isChecked) {
                    payWay = 1
                } else if (binding.cbYinlian.isChecked) {
                    payWay = 2
                }

                onPayWayListener?.onPayWay(payWay, vipPriceBean)

                dismiss()
            }
        }

        // With no config, rows keep the visibility and checked state from the layout.
        if (BaseApplication.payConfig != null) {
            // A hidden row is also unchecked, so a hidden method is not read as the choice at pay
            // time.
            if (BaseApplication.payConfig?.wechat != null && BaseApplication.payConfig?.wechat?.show == 1) {
                binding.llWechatPay.visibility = View.VISIBLE
            } else {
                binding.cbWechatPay.isChecked = false
                binding.llWechatPay.visibility = View.GONE
            }

            if (BaseApplication.payConfig?.alipay != null && BaseApplication.payConfig?.alipay?.show == 1) {
                binding.llAlipay.visibility = View.VISIBLE
            } else {
                binding.cbAlipay.isChecked = false
                binding.llAlipay.visibility = View.GONE
            }

            if (BaseApplication.payConfig?.upacp != null && BaseApplication.payConfig?.upacp?.show == 1) {
                binding.llYinlian.visibility = View.VISIBLE
            } else {
                binding.cbYinlian.isChecked = false
                binding.llYinlian.visibility = View.GONE
            }

            // Picks a default when only one of wechat and alipay is shown. For example, wechat
            // show 0 with alipay show 1 checks alipay. When both are 0, upacp is checked if it is
            // shown. When both are 1, or either is absent, the checked state is left unchanged.
            if (BaseApplication.payConfig?.wechat?.show == 0 && BaseApplication.payConfig?.alipay?.show == 1) {
                binding.cbAlipay.isChecked = true
            } else if (BaseApplication.payConfig?.wechat?.show == 1 && BaseApplication.payConfig?.alipay?.show == 0) {
                binding.cbWechatPay.isChecked = true
            } else if (BaseApplication.payConfig?.wechat?.show == 0 && BaseApplication.payConfig?.alipay?.show == 0) {
                if (BaseApplication.payConfig?.upacp?.show == 1) {
                    binding.cbYinlian.isChecked = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog builds the dialog, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        val window: Window? = dialog.window
        window?.run {
            // Stops the window from resizing or panning when a soft keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attach because the fragment adds the returned root itself.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_pay_way,
                container,
                false
            )

        val view = binding.root


        return view
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog has built the dialog, so it is non-null here.
        val window = dialog!!.window

        window?.setGravity(Gravity.CENTER)

        window?.setWindowAnimations(R.style.DialogStyle)

        //设置窗口高度为包裹内容
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
