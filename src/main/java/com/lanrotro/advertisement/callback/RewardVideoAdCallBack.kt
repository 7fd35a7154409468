/*
 * Ad listener that also gets onReward in addition to the base events.
 */
package com.lanrotro.advertisement.callback

interface RewardVideoAdCallBack : BaseAdCallBack {
    fun onReward()
}
