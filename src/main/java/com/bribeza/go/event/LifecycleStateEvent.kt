/*
 * A data class event with a read-only isBackground flag, which must be passed when the event is
 * created.
 */
package com.bribeza.go.event

data class LifecycleStateEvent(val isBackground:Boolean)
