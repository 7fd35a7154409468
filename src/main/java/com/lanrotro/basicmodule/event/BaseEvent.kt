/*
 * Common supertype, so EventBusHelper.post accepts only these events.
 */
package com.lanrotro.basicmodule.event

open class BaseEvent
