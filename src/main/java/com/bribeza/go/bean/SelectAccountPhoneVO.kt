/*
 * Parcelable selection state with number and hosting lists, where selectIndex points into
 * numberList and selectItem reads it.
 */
package com.bribeza.go.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectAccountPhoneVO(var selectIndex: Int = 0,
                                var numberList: MutableList<SelectNumberItem> = mutableListOf(),
                                var hostingList: MutableList<SelectNumberItem> = mutableListOf()) : Parcelable {
    val selectItem: SelectNumberItem?
        get() {
            // With two numbers, index 1 returns the second item and index 2 returns null.
            return if (numberList.size > selectIndex) {
                numberList[selectIndex]
            } else {
                null
            }
        }
}
