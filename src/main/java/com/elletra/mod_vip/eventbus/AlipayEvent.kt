package com.elletra.mod_vip.eventbus

import com.lanrotro.basicmodule.event.BaseEvent

/** Alipay's result code: 9000 paid, 6001 cancelled, others failed or pending. */
class AlipayEvent(val resultStatus: String?) : BaseEvent()
