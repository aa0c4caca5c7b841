/*
 * Holds one call record as a Parcelable value whose identity is only fromTelCode followed by
 * fromPhone. Name, counts, time and the other fields play no part in equality or hashing.
 */
package com.bribeza.go.bean

import android.os.Parcelable

import com.bribeza.go.greendao.entry.CallLogEntry

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordInfo(
    var name: String = "",
    var recordCount: Int = 0,
    var fromTelCode: String = "",
    var toTelCode: String = "",
    var fromPhone: String = "",
    var toPhone: String = "",
    var time: String = "",
    var countryCode: String = "",
    var contactId: String? = ""
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CallLogEntry -> {
                // A CallLogEntry counts as equal when its name and phone joined give the same
                // string as fromTelCode and fromPhone joined.
                fromTelCode + fromPhone == other.name + other.phone
            }
            is RecordInfo -> {
                fromTelCode + fromPhone == other.fromTelCode + other.fromPhone
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the same joined key that equals compares, so equal RecordInfo values share a
        // hash.
        return (fromTelCode + fromPhone).hashCode()
    }
}
