/*
 * A FunctionListDialog whose heading follows type.
 */
package com.galvevel.mod_main.module.dialog

/**
 * 机型画质选择弹窗
 */
class PhoneOptimizeDialog : FunctionListDialog() {

    /** 0,低配机型 1,中配机型 2,高配机型 */
    var type = 0

    /**
     * A type of 0, 1 or 2 picks a heading; any other value gives "", so no heading is shown.
     */
    override fun getTitle(): String = arrayOf("低端机", "中端机", "高端机").getOrElse(type) { "" }
}
