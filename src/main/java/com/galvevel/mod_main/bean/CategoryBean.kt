package com.galvevel.mod_main.bean

import java.io.Serializable

/**
 * A catalog category (home, skin or prop tab); id is the cateid of its item lists.
 */
class CategoryBean : Serializable {
    var id = 0
    var title = ""
}
