/*
 * Gives activities a fixed setup path. onCreate calls six abstract hooks once, in order, and a
 * helper shows a toast from a string resource.
 */
package com.lanrotro.basicmodule.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.lanrotro.basicmodule.utils.ToastUtil

/**
 * Activity base: onCreate runs the init hooks in this order.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the MVVM bases, this order runs initData before initListener and
        // initResponseListener.
        initSuperData()
        setViewBinding()
        initView(savedInstanceState)
        initData()
        initListener()
        initResponseListener()
    }

    abstract fun initSuperData()

    abstract fun setViewBinding()

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initListener()

    abstract fun initResponseListener()

    fun showToast(@StringRes resId: Int) {
        // Resolves the resource with this activity's resources before showing it.
        ToastUtil.showToast(getString(resId))
    }
}
