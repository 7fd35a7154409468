package com.coolbear.commonmodule.sp.user

import android.content.Context
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.TimeUtils

/**
 * The logged-in member, kept in preferences, and the day the ad gate was last used.
 */
object SpUser {
    private const val KEY_USER = "user_info"
    private const val KEY_TODAY = "today_time"

    private val sp get() = BaseApplication.instance.getSharedPreferences("sp_user", Context.MODE_PRIVATE)

    /** The stored member, or an empty one (no uid) when logged out. */
    fun getUserInfo(): UserInfoBean {
        val json = sp.getString(KEY_USER, null) ?: return UserInfoBean()
        return GsonUtils.fromJson(json, UserInfoBean::class.java)
    }

    fun saveUserInfo(userInfo: UserInfoBean) {
        sp.edit().putString(KEY_USER, GsonUtils.toJson(userInfo)).apply()
    }

    fun checkLogin(): Boolean = getUserInfo().uid.isNotEmpty()

    fun clear() {
        sp.edit().remove(KEY_USER).apply()
    }

    /** The day (TimeUtils.getStrTime) the gate was last used; "" if never. */
    val todayTime: String
        get() = sp.getString(KEY_TODAY, "") ?: ""

    fun setTodayTime() {
        sp.edit().putString(KEY_TODAY, TimeUtils.getStrTime(System.currentTimeMillis())).apply()
    }
}
