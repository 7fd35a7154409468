package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * An Alipay order: its id and the order string the Alipay SDK pays.
 */
class AlipayBean : Serializable {
    var goods_id = ""
    var paystring = ""
}
