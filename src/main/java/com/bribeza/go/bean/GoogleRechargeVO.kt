/*
 * Four mutable string fields, all defaulting to empty, with the Parcelable code generated by the
 * Parcelize plugin.
 */
package com.bribeza.go.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoogleRechargeVO(
    var beforecredit: String = "",
    var aftercredit: String = "",
    var gift: String = "",
    var hint: String = ""
) : Parcelable
