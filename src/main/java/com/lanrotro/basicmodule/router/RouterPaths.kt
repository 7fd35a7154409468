/*
 * Defines the route path strings for screens. Each path is a compile-time constant made by joining
 * a private group prefix with a screen name. Login, vip and "my" screens each share their group
 * prefix, while the H5 screen sits under the module base prefix.
 */
package com.lanrotro.basicmodule.router

object RouterPaths {

    /**
     * Used only by H5_PATH, giving "/basic_module/H5Activity".
     */
    private const val BASE = "/basic_module"
    /**
     * Prefixes stay private, so callers only see whole paths; for example, LOGIN yields
     * "/login/LoginByPhoneActivity".
     */
    private const val LOGIN = "/login"
    private const val MY = "/my"
    private const val VIP = "/vip"


    //登录-登录方式选择
    const val LOGIN_LOGIN_CHOICE_PATH = "${LOGIN}/LoginChoiceActivity"

    //登录-手机登录
    const val LOGIN_PHONE_LOGIN_PATH = "${LOGIN}/LoginByPhoneActivity"

    //vip中心
    const val VIP_CENTER_PATH = "${VIP}/VipCenterActivity"
    //vip-支付方式选择弹框
    const val VIP_PAY_WAY_DIALOG_PATH = "${VIP}/PayWayDialogActivity"

    //H5
    const val H5_PATH = "${BASE}/H5Activity"

    //我的-设置
    const val MY_SETTING_PATH = "$MY/SettingActivity"

    //我的-通知
    const val MY_NOTICE_PATH = "$MY/MyNoticeActivity"
    /**
     * Resolves to "/my/MyNoticeDetailActivity".
     */
    const val MY_NOTICE_DETAIL_PATH = "$MY/MyNoticeDetailActivity"

    //我的-意见反馈
    const val MY_FEEDBACK_PATH = "$MY/FeedbackActivity"

    //我的-导出信息
    const val MY_EXPORT_USER_INFO_PATH = "$MY/ExportUserInfoActivity"

    //我的-客服
    const val MY_CUSTOMER_SERVICE_PATH = "$MY/CustomerServiceActivity"

    //我的-diy
    const val MY_DIY_PATH = "$MY/DiyActivity"
    //我的-diy二维码咨询
    const val MY_CODE_CONSULT_PATH = "$MY/CodeConsultActivity"
    //我的-自定义定制二维码编辑
    const val MY_CODE_EDIT_PATH = "$MY/CodeEditActivity"

    //我的-狮星码
    const val MY_SG_CODE_PATH = "$MY/SgCodeActivity"
    //我的-狮星码编辑
    const val MY_SG_CODE_EDIT_PATH = "$MY/SgCodeEditActivity"

    //我的-cpu
    const val MY_CPU_PATH = "$MY/CpuActivity"
    //我的-gfx
    const val MY_GFX_PATH = "$MY/GfxActivity"
}
