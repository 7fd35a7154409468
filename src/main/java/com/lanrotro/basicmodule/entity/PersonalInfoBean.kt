/*
 * Serializable personal info with nickname, uid, user_type and on_trial. Each field defaults to an
 * empty string or 0.
 */
package com.lanrotro.basicmodule.entity

import java.io.Serializable

class PersonalInfoBean : Serializable {
    var nickname = ""
    var uid = ""
    var user_type = 0
    var on_trial = 0
}
