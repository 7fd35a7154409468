package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * A WeChat order: its id and the request WeChat pays.
 */
class WechatPayBean : Serializable {
    var goods_id = ""
    var pay_array = WechatPayArrayBean()
}
