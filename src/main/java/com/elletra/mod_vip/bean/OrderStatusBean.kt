package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * An order's state: status 1 is paid; msg says why not.
 */
class OrderStatusBean : Serializable {
    var status = 0
    var msg = ""
}
