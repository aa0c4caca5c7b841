/*
 * Carries one subscription hint string, which is empty by default.
 */
package com.bribeza.go.bean.otp

data class SubVerifiCodePhoneVO(
    var subHint: String = ""
)
