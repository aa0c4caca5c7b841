/*
 * A plain event class, not a data class, with a mutable addCoins flag that defaults to false.
 */
package com.bribeza.go.event

class ReCheckBalanceEvent(var addCoins: Boolean = false)
