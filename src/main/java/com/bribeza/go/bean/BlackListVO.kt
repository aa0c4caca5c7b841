/*
 * Parcelable list of blocked numbers, checked against a candidate by exact string equality, so no
 * trimming or normalising happens.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlackListVO(var blacklist: MutableList<String> = mutableListOf()) :
    Parcelable {

    fun hasContains(tel: String, phone: String): Boolean {
        // Parts are joined with no separator: "12" and "345" match the entry "12345".
        val bleak = tel + phone
        return hasContains(bleak)
    }

    fun hasContains(number: String): Boolean {
        for (item in blacklist) {
            if (number == item) {
                return true
            }
        }
        return false
    }
}
