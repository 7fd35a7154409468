package com.coolbear.commonmodule.network.ad

import com.coolbear.commonmodule.sp.user.SpUser
import com.lanrotro.advertisement.config.AdConfig

object AdManager {
    /**
     * Whether an ad of [type] (2 info flow, 3 reward video) is shown: never to a sponsor
     * (user_type != 0), and only while ads are open.
     */
    fun isShow(type: Int): Boolean = AdConfig.OPEN_AD && SpUser.getUserInfo().user_type == 0
}
