package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * The fields of a WeChat pay request, as the server sends them.
 */
class WechatPayArrayBean : Serializable {
    var appid = ""
    var partnerid = ""
    var prepayid = ""
    var timestamp = ""
    var noncestr = ""
    var packageName = ""
    var sign = ""
}
