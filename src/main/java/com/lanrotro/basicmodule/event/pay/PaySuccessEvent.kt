/*
 * Event with no data that signals a successful payment.
 */
package com.lanrotro.basicmodule.event.pay

import com.lanrotro.basicmodule.event.BaseEvent

class PaySuccessEvent : BaseEvent()
