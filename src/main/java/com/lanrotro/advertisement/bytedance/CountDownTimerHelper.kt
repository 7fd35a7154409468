/*
 * Runs a single 60-second countdown that ticks once a second. Starting again cancels the previous
 * countdown first.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Application
import android.os.CountDownTimer

/**
 * Times a reward video from its show until release.
 */
class CountDownTimerHelper(val application: Application) {
    private var timer: CountDownTimer? = null

    fun start() {
        // Cancels any running countdown, so at most one countdown belongs to this helper at a
        // time.
        release()
        // 60,000 ms in total, ticking every 1,000 ms. Both callbacks are empty.
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.start()
    }

    /**
     * Can be called when no countdown is running; it then only leaves timer null.
     */
    fun release() {
        timer?.cancel()
        timer = null
    }
}
