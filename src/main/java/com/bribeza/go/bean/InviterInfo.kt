/*
 * Mutable inviter record; canSetInviter defaults to false, other fields to zero or empty.
 */
package com.bribeza.go.bean

data class InviterInfo(
    var canSetInviter: Boolean = false,
    var inviteBonus: Float = 0f,
    var inviteCode: String = "",
    var freeTrial: Int = 0
)
