/*
 * Parcelable holder of three string tags and one integer, defaulting to empty strings and zero.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ZipVO(
    var tag1: String = "",
    var tag2: String = "",
    var tag3: String = "",
    var arg1: Int = 0
): Parcelable {
    /**
     * Prints arg1 under the label arg, quoted like the strings.
     */
    override fun toString(): String {
        return "ZipVO(tag1='$tag1', tag2='$tag2', tag3='$tag3', arg='$arg1')"
    }
}
