/*
 * Mutable record whose five fields default to zero or empty strings.
 */
package com.bribeza.go.bean

data class LineVO(
    var balance: Float = 0f,
    var command: String = "",
    var rates: Float = 0f,
    var seconds: Long = 0L,
    var tariffId: Int = 0
)
