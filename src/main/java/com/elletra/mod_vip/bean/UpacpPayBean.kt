package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * A UnionPay order: its id, the pay mode and the order info handed to the UnionPay screen.
 */
class UpacpPayBean : Serializable {
    var mode = ""
    var goods_id = ""
    var orderInfo: Map<String, Any>? = null
}
