package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * The sponsorship price and which pay methods are offered.
 */
class PayConfigBean : Serializable {
    var price = ""
    var wechat: PayWayShowBean? = null
    var alipay: PayWayShowBean? = null
    var upacp: PayWayShowBean? = null
}
