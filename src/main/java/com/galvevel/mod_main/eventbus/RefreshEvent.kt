/*
 * Adds no data or behaviour beyond BaseEvent, so only its type sets it apart from other events.
 */
package com.galvevel.mod_main.eventbus

import com.lanrotro.basicmodule.event.BaseEvent

class RefreshEvent : BaseEvent()
