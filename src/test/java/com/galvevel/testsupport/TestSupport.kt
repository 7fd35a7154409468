package com.galvevel.testsupport

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.module.main.vm.MainViewModel
import com.galvevel.server.AppServer
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds (HTTP, Glide and coroutines deliver through it). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

private val server by lazy { AppServer().also { System.setProperty("app.baseUrl", it.start()) } }

/**
 * The backend stand-in, started on first use and pointed to by app.baseUrl; call it before the app's
 * first request. It runs on (not stopped), because the app's client keeps its base URL once made.
 */
fun appServer(): AppServer = server

/** Clears this LiveData, runs [call] and waits for the value it posts (null if none comes). */
fun <T> MutableLiveData<T>.next(timeoutMs: Long = 10_000, call: () -> Unit): T? {
    value = null
    call()
    idleUntil(timeoutMs) { value != null }
    return value
}

/** Logs in through MainViewModel with this install's UMeng id and stores the member (SpUser). */
fun login(): UserInfoBean {
    appServer()
    val vm = MainViewModel()
    return vm.loginResult.next { vm.memberLogin(RuntimeEnvironment.getApplication()) }!!.also { SpUser.saveUserInfo(it) }
}

/** Clicks the view [id] (tv_positive, tv_negative, ...) of the CommonDialog showing in this manager. */
fun FragmentManager.clickDialog(id: Int) {
    idle()
    fragments.last { it is CommonDialog && it.isAdded }.requireView().findViewById<View>(id).performClick()
    idle()
}
