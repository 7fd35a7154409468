/*
 * Event that carries whether a member is logged in; MainActivity posts true after it saves one.
 */
package com.lanrotro.basicmodule.event

class LoginStatusEvent(val isLogin: Boolean) : BaseEvent()
