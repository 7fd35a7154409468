package com.lanrotro.basicmodule.event.pay

import com.lanrotro.basicmodule.event.BaseEvent

/** WeChat pay's result code: 0 paid, -1 failed, -2 cancelled. */
class WechatPayEvent(val errCode: Int) : BaseEvent()
