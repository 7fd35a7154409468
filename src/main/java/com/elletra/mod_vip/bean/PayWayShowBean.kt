package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * show is 1 when the pay method is offered.
 */
class PayWayShowBean : Serializable {
    var show = 0
}
