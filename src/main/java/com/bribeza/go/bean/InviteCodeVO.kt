/*
 * Mutable invite-code record whose fields all default to zero or empty.
 */
package com.bribeza.go.bean

data class InviteCodeVO(
    var earnedCoins: Int = 0,
    var inviteCode: String = "",
    var inviteLimit: Int = 0,
    var inviteReward: Int = 0,
    var invitedCount: Int = 0,
    var tip: String = ""
)
