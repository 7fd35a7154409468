/*
 * Mutable serializable record for a game entry, with numeric fields defaulting to 0 and strings to
 * empty.
 */
package com.galvevel.mod_main.bean

import java.io.Serializable

class GameBean : Serializable {
    var id = 0
    var title = ""
    var thumb = ""
    var coins = 0
    var exchange = 0
}
