/*
 * Parcelable profile model whose writing and reading code @Parcelize generates from the
 * constructor properties; every property has a default, so a no-argument instance starts empty
 * with zero balances.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileVO(
        var avatar : String = "",
        var balance : Float = 0F,
        var bonus : BonusVO = BonusVO(),
        var membership : MembershipProfileVO = MembershipProfileVO(),
        var codeSmsFee : Float = 0F,
        var name : String = "",
        var phone : String = "",
        var pronouns : String = "",
        var status : String = "",
        var telCode : String = "",
        var version : String = "") : Parcelable
