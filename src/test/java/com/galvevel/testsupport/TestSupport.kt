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

/**
 * The external-storage documents provider for tests, for the game's four config documents (PubgContents): each is
 * a file under the app's cache dir, by its document id. Writes reach it through ShadowContentResolver's output
 * streams (openFile's ParcelFileDescriptor would need java.io opened to Robolectric on JDK 17), deletes through
 * call(). [setupDocuments] registers it; [documentText] reads a document back (null: none).
 */
class FakeDocumentsProvider : android.content.ContentProvider() {
    override fun onCreate() = true
    override fun call(method: String, arg: String?, extras: android.os.Bundle?): android.os.Bundle? {
        if (method == android.provider.DocumentsContract.METHOD_DELETE_DOCUMENT) {
            documentFile(extras!!.getParcelable(android.provider.DocumentsContract.EXTRA_URI)!!).delete()
        }
        return null
    }
    override fun query(u: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
}

private fun documentFile(uri: android.net.Uri) = java.io.File(
    RuntimeEnvironment.getApplication().cacheDir,
    "documents/" + android.provider.DocumentsContract.getDocumentId(uri)
)

fun setupDocuments() {
    org.robolectric.Robolectric.setupContentProvider(
        FakeDocumentsProvider::class.java,
        com.lanrotro.basicmodule.utils.StoragePermissionUtil.DOCUMENTS_AUTHORITY
    )
    val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
    com.galvevel.mod_main.constant.PubgContents.run {
        listOf(pubgmdUCiniUri, pubgmdUserSettingsUri, pubgmdGameUserSettingsUri, pubgmdEnjoyCJZCUri)
    }.forEach { uri ->
        resolver.registerOutputStreamSupplier(uri) { documentFile(uri).apply { parentFile!!.mkdirs() }.outputStream() }
    }
}

fun documentText(uri: android.net.Uri): String? = documentFile(uri).takeIf { it.exists() }?.readText()

/** Answers the document picker that StoragePermissionUtil opened on [activity] with the game's data folder. */
fun answerFolderPicker(activity: android.app.Activity) {
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(
        request.intent,
        android.app.Activity.RESULT_OK,
        android.content.Intent().setData(com.lanrotro.basicmodule.utils.StoragePermissionUtil.gameDataTreeUri)
    )
}

/** Starts the app at its start, MainActivity (server replacement up), and turns to the page holding an [F]. */
inline fun <reified F : androidx.fragment.app.Fragment> startAt(): Pair<com.galvevel.mod_main.module.main.MainActivity, F> {
    appServer()
    val activity = org.robolectric.Robolectric.buildActivity(com.galvevel.mod_main.module.main.MainActivity::class.java).setup().get()
    val index = activity.mFragments.indexOfFirst { it is F }
    activity.mBinding.vpMain.setCurrentItem(index, false)
    idle()
    return activity to activity.mFragments[index] as F
}
