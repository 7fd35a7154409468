/*
 * Base activity for view-binding screens with a view model. onCreate builds and sets the binding,
 * fetches the view model from the second type argument, ties showLoading to a LoadingDialog, and
 * then runs the hooks. initData comes last, so observers are in place before any request starts.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

abstract class BaseViewMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var viewModel: VM
    private var mDialog: LoadingDialog? = null

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding exists, so it must not touch mBinding or viewModel.
        initSuperData()
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        // The view model class comes from the second type argument, scoped to this activity.
        viewModel = ViewModelProvider(this).get(viewModelClass<VM>(this))
        // true shows the loading dialog and false hides it.
        viewModel.showLoading.observe(this) { if (it) showLoading() else hideLoading() }
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
    }

    abstract fun initSuperData()

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initListener()

    open fun initResponseListener() {
    }

    abstract fun initData()

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }

    fun showLoading() {
        // Shows no dialog on an activity that is finishing.
        if (isFinishing) return
        // Created once on first use and reused after that.
        if (mDialog == null) mDialog = LoadingDialog(this)
        mDialog?.show()
    }

    fun hideLoading() {
        mDialog?.cancel()
    }

    override fun onDestroy() {
        // Cancels the dialog before the activity goes away.
        mDialog?.cancel()
        super.onDestroy()
    }
}
