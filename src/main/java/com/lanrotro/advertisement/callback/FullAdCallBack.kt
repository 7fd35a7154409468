/*
 * Listener for full-screen ads; adds nothing to BaseAdCallBack.
 */
package com.lanrotro.advertisement.callback

interface FullAdCallBack : BaseAdCallBack
