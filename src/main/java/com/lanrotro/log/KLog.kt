/*
 * Logs any value's toString at error level under one fixed tag; null logs as "null".
 */
package com.lanrotro.log

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
