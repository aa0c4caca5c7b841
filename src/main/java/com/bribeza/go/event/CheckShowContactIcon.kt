/*
 * A data class event with a mutable show flag that defaults to false.
 */
package com.bribeza.go.event

data class CheckShowContactIcon(var show: Boolean = false)
