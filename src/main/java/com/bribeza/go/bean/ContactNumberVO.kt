/*
 * Parcelable phone-number entry of a contact: label, number and telCode, plus selection and
 * add-to-existing flags.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContactNumberVO(
    var label: String = "",
    var number: String = "",
    var telCode: String = "",
    var isSelected: Boolean = false,
    var isAddToExisting: Boolean = false
) : Parcelable
