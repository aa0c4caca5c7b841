/*
 * Defines a parcelable contact record with its numbers. equals picks its matching rule from which
 * of accountId and _id the other contact carries, and clone copies through a fastjson round trip.
 */
package com.bribeza.go.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import com.bribeza.go.utils.StringUtil
import kotlinx.android.parcel.Parcelize

/**
 * 联系人
 */
@Parcelize
data class ContactItem(
    var _id: String = "",
    var isSelected: Boolean = false,
    var isExported: Boolean = false,
    var accountId: String = "",
    var createTime: String = "",
    var name: String = "",
    var role: String = "",
    var status: Int = 0,
    var teamId: String = "",
    var teamOwerId: String = "",
    var updateTime: String = "",
    var notes: String = "",
    var email: String = "",
    var company: String = "",
    var numberList: List<NumberVO> = ArrayList(),
    var sortKey: String = ""
) : Parcelable {
    // 克隆对象
    fun clone(): ContactItem {
        // Serializes to a JSON string and parses it back, so the result is a new ContactItem with
        // its own rebuilt numberList; only properties fastjson both writes and reads carry over.
        return JSON.parseObject(JSON.toJSONString(this), ContactItem::class.java)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ContactItem) {
            // When both contacts have accountId "-1", they match by name alone and _id is ignored.
            if (other.accountId == "-1"  && accountId == "-1") {
                other.name == name
            } else if (!StringUtil.isEmpty(other.accountId) && !StringUtil.isEmpty(other._id)) {
                // If the other contact has both accountId and _id, both must match; e.g. other
                // ("a1","x") against this ("a1","y") is unequal.
                other.accountId == accountId && other._id == _id
            } else if (StringUtil.isEmpty(other.accountId) && StringUtil.isEmpty(other._id)) {
                other.name == name
            } else {
                // Reached when the other contact has exactly one of accountId and _id set, which
                // never counts as equal.
                false
            }

        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Folds in every property, including the isSelected and isExported flags, by multiplying
        // by 31 at each step.
        var result = _id.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isExported.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + status
        result = 31 * result + teamId.hashCode()
        result = 31 * result + teamOwerId.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + numberList.hashCode()
        result = 31 * result + sortKey.hashCode()
        return result
    }

}
