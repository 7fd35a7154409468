package com.galvevel.mod_main.bean

import java.io.Serializable

/**
 * A preset or exclusive code: code is the INI text written; filename names the target file when
 * it is not UserCustom.ini.
 */
class FunctionBean(var title: String = "", var desc: String = "", var code: String = "") : Serializable {
    var filename = ""
}
