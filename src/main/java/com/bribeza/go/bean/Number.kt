/*
 * Mutable data holder whose defaulted properties allow construction with no arguments.
 */
package com.bribeza.go.bean

data class Number(
    var name: String = "",
    var number: String = "",
    var smsTelCodeList: List<String> = arrayListOf(),
    var status: Int = 0,
    var telCode: String = ""
)
