/*
 * Holds a single status flag, which defaults to true rather than false.
 */
package com.bribeza.go.bean.otp

data class OtpMainVO(var status: Boolean = true)
