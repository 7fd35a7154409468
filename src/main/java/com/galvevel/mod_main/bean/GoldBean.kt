/*
 * Serializable holder for one gold-coin count that starts at 0.
 */
package com.galvevel.mod_main.bean

import java.io.Serializable

class GoldBean : Serializable {
    //金币数
    var num = 0
}
