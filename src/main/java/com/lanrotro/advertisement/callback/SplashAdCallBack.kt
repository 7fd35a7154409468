/*
 * Listener for splash ads; adds nothing to BaseAdCallBack.
 */
package com.lanrotro.advertisement.callback

interface SplashAdCallBack : BaseAdCallBack
