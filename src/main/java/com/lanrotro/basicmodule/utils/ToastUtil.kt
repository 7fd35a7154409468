/*
 * Shows a short toast on the application instance, doing nothing for null or empty messages.
 */
package com.lanrotro.basicmodule.utils

import android.widget.Toast
import com.lanrotro.basicmodule.base.app.BaseApplication

object ToastUtil {
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
