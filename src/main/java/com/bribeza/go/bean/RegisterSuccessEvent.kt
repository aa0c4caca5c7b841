/*
 * Carries one flag that reports whether a registration succeeded.
 */
package com.bribeza.go.bean

class RegisterSuccessEvent(val success: Boolean)
