/*
 * Keeps a map from path to activity class, filled by register. start looks a path up and launches
 * the activity from the application context, adding extras when there are any. Postcard collects
 * string extras before navigation calls start. inject runs in the opened activity and copies those
 * extras into its fields.
 */
package com.lanrotro.basicmodule.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.log.KLog

/**
 * Opens screens by their [RouterPaths] path. The application registers the screens it holds;
 * a path with no screen opens nothing.
 */
object RouterHelper {

    /**
     * A second register for the same path replaces the first.
     */
    private val routes = HashMap<String, Class<out Activity>>()

    fun register(path: String, activity: Class<out Activity>) {
        routes[path] = activity
    }

    /** Fills the activity's fields from its extras: key "x" sets field "x" or "mX". */
    fun inject(activity: Activity) {
        val extras = activity.intent?.extras ?: return
        for (key in extras.keySet()) {
            // A key "id" tries the field "id" first, then "mId".
            val names = listOf(key, "m" + key.replaceFirstChar { it.uppercase() })
            val field = names.firstNotNullOfOrNull { name ->
                try {
                    // getField finds only public fields, including inherited ones.
                    activity.javaClass.getField(name)
                } catch (_: NoSuchFieldException) {
                    null
                }
            } ?: continue
            val value = extras.get(key)
            // An extra whose value is null or does not fit the field's type is skipped.
            if (value != null && field.type.isInstance(value)) field.set(activity, value)
        }
    }

    fun start(path: String) {
        start(path, null)
    }

    fun start(path: String, bundle: Bundle?) {
        val target = routes[path]
        if (target == null) {
            KLog.e("no screen for route $path")
            // An unknown path opens nothing and shows a "not yet open" toast.
            ToastUtil.showToast("暂未开放")
            return
        }
        val context = BaseApplication.instance
        // The new-task flag is needed because the application context is not an activity.
        val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle != null) intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun build(path: String) = Postcard(path)

    class Postcard(private val path: String) {
        private val bundle = Bundle()

        fun withString(key: String, value: String?): Postcard {
            bundle.putString(key, value)
            return this
        }

        fun navigation() {
            start(path, bundle)
        }
    }
}
