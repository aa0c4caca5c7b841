/*
 * Parcelable contact record holding ContactNumberVO entries and selection/export flags; identity
 * rests on _id alone.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContactItemVO(
    var _id: String = "",
    var accountId: String = "",
    var company: String = "",
    var createTime: String = "",
    var email: String = "",
    var name: String = "",
    var notes: String = "",
    var numberList: MutableList<ContactNumberVO> = ArrayList(),
    var status: Int = 0,
    var updateTime: String = "",
    // 排序字段
    var sortKey: String = "",
    var isExported: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Contacts sharing an _id are equal even if other fields differ, so two with empty _id match;
     * hashCode follows suit.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ContactItemVO) {
            this._id == other._id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return _id.hashCode()
    }

    /**
     * Returns true at the first number with a matching telCode; false for an empty list.
     */
    fun hasTelCode(telCode: String): Boolean{
        numberList.forEach {
            if (it.telCode == telCode){
                return true
            }
        }
        return false
    }
}
