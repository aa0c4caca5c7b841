/*
 * Holds three string fields, name, code and telCode, each empty by default.
 */
package com.bribeza.go.bean.otp

data class CountryItemVO(
    var name: String = "",
    var code: String = "",
    var telCode: String = "",
)
