/*
 * Pairs a hint string with an InviterInfo, both defaulting when omitted.
 */
package com.bribeza.go.bean

data class SubscribeVO(
    var subHint: String = "",
    var inviter: InviterInfo = InviterInfo()
)
