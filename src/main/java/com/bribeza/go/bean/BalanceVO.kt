/*
 * Wraps one mutable float balance, which defaults to zero when omitted.
 */
package com.bribeza.go.bean

data class BalanceVO(
    var balance:Float = 0F
)
