/*
 * Base fragment for view-binding screens with a view model. The binding is made in onCreateView.
 * In onViewCreated the view model is fetched from the second type argument, EventBus registration
 * is optional, and then the hooks run in a fixed order. Registration is undone in onDestroyView,
 * so it follows the view's lifetime rather than the fragment's.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil

abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mBinding: VB
    lateinit var viewModel: VM

    /** The layout that [getViewBinding] inflates. */
    @LayoutRes
    abstract fun getLayout(): Int

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun useEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the binding exists at this point; viewModel is set later, in onViewCreated, and
        // must not be touched here.
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance comes back while the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this).get(viewModelClass<VM>(this))
        // Registration only happens when a subclass returns true from useEventBus, and the same
        // check in onDestroyView removes it.
        if (useEventBus()) EventBusHelper.register(this)
        initSuperData()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        // initData runs last, after response observers are attached, so results from requests it
        // starts have listeners.
        initData()
    }

    override fun onDestroyView() {
        if (useEventBus()) EventBusHelper.unregister(this)
        super.onDestroyView()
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
}
