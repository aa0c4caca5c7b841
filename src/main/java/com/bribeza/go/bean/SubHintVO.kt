/*
 * Holds a number, a hint and a telephone code as strings, each defaulting to empty.
 */
package com.bribeza.go.bean

data class SubHintVO(
    var number: String = "",
    var subHint: String = "",
    var telCode: String = "",
)
