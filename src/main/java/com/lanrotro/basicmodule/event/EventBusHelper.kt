/*
 * Wraps the default EventBus. Register and unregister check the current state first, so calling
 * either one twice does nothing.
 */
package com.lanrotro.basicmodule.event

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    fun register(subscriber: Any) {
        // EventBus throws when the same subscriber is registered twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        // Unregistering a subscriber that is not registered is skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: BaseEvent) {
        EventBus.getDefault().post(event)
    }
}
