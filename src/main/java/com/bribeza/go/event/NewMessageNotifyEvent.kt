/*
 * A data class event with a mutable count, which defaults to 0.
 */
package com.bribeza.go.event

data class NewMessageNotifyEvent(var count: Int = 0)
