/*
 * Records two display flags per id; equality and hashing use only id, so instances with different
 * flags still match.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoticeDataPayInfo(
    var id:String = "",
    var hasShowNeedToInstall:Boolean = false,
    var hasShowEnable:Boolean = false
):Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (other is NoticeDataPayInfo){
            other.id == id
        }else super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
