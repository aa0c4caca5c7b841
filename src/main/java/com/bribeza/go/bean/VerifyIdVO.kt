/*
 * Wraps a single verifyId string, empty by default, in a data class.
 */
package com.bribeza.go.bean

data class VerifyIdVO(
    var verifyId: String = ""
)
