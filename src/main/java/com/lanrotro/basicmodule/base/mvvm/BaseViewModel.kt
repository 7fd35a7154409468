/*
 * Loading flag and message that screens can observe. BaseViewMvvmActivity observes showLoading
 * only.
 */
package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val showMsg = MutableLiveData<String>()
}
