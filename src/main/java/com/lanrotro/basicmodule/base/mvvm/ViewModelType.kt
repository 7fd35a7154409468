package com.lanrotro.basicmodule.base.mvvm

import java.lang.reflect.ParameterizedType

/** The view model class given as the second type argument of a Base* screen. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClass(screen: Any): Class<VM> {
    var type = screen.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[1] as Class<VM>
}
