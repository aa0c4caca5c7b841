/*
 * Carries four profile strings with no defaults, so callers must supply each one.
 */
package com.bribeza.go.bean

data class UpdateProfileVO(
    var avatar: String,
    var name: String,
    var phone: String,
    var pronouns: String,
)
