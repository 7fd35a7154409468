/*
 * Adds the logged-in member's uid and token to the signed parameters that the pay requests send.
 */
package com.coolbear.commonmodule.utils

import com.coolbear.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.utils.ParamUtil

object ParamTokenUtil {
    /** [ParamUtil.sign] plus the stored member's uid and token. */
    fun signToken(map: HashMap<String, Any>?): HashMap<String, Any> {
        val mData = ParamUtil.sign(map)
        val user = SpUser.getUserInfo()
        // These keys are put into the map that sign returns, after signing has run.
        mData["uid"] = user.uid
        mData["token"] = user.token
        return mData
    }
}
