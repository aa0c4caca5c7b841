/*
 * Parcelable phone-number entry with a label, a selection flag and a tel code.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NumberVO(
    var label: String = "",
    var isSelected: Boolean = false,
    var number: String = "",
    var telCode: String = ""
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (other is NumberInfoVO) {
            return other.number == this.number
        } else {
            // Any other object, including another NumberVO, is equal only when it is the same
            // instance.
            return super.equals(other)
        }
    }
}
