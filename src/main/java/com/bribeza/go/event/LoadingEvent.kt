/*
 * A data class event with a mutable integer type, which defaults to 0.
 */
package com.bribeza.go.event

data class LoadingEvent(var type: Int = 0)
