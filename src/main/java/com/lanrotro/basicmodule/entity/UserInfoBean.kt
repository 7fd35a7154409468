/*
 * Serializable member record saved by SpUser. It holds the uid and token along with profile and
 * count fields, each defaulting to an empty string or 0.
 */
package com.lanrotro.basicmodule.entity

import java.io.Serializable

class UserInfoBean : Serializable {
    var uid = ""
    var token = ""
    var gold = 0
    var ad_num = 0
    var nickname = ""
    var avatar = ""
    //0 普通用户 其他为赞助用户
    var user_type = 0
    var on_trial = 0
}
