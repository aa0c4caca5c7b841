/*
 * Parcelable bonus values: amounts default to zero and both isAllow flags to false when built
 * without arguments.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BonusVO(
    var checkInBonus: Float = 0.0f,

    var isAllowCheckIn: Boolean = false,

    var isAllowVideoBonus: Boolean = false,

    var referFriendsBonus: Int = 0,

    var videoBonus: Float = 0.0f
) : Parcelable
