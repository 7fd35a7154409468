/*
 * Listener for banner ads; adds nothing to BaseAdCallBack.
 */
package com.lanrotro.advertisement.callback

interface BannerCallBack : BaseAdCallBack
