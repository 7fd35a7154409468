/*
 * Keeps the running Application in a static field, set in onCreate, for code that has no Context
 * of its own.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Reading instance before this line runs throws, because the field is lateinit.
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
    }
}
