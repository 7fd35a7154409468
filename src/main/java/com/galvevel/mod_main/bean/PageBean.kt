package com.galvevel.mod_main.bean

import java.io.Serializable

/**
 * One page of a list and the list's total count.
 */
class PageBean<T> : Serializable {
    var items: List<T> = arrayListOf()
    var total = 0
}
