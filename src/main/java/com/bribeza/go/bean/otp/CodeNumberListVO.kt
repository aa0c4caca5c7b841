/*
 * Wraps a list of number entries, empty unless one is given.
 */
package com.bribeza.go.bean.otp

data class CodeNumberListVO(
    var numbers: List<CodeNumberListItemVO> = mutableListOf(),
)
