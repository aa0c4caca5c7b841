/*
 * Models one SMS with its parties, text and display flags, parcelable for Android, with equality
 * keyed on the two full numbers.
 */
package com.bribeza.go.bean

import java.util.Locale

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

/**
 * Only constructor properties are parcelled; isSendToMe is recomputed from them.
 */
@Parcelize
data class Sms (

         var createTime: String = "",
         var direction: String = "",
         var media: String = "",
         var otherFullNumber: String = "",
         var otherNumber: String = "",
         var otherTelCode: String = "",
         var ownFullNumber: String = "",
         var ownNumber: String = "",
         var ownTelCode: String = "",
         var smsId: String = "",
         var text: String = "",
         var type: String = "",
         var contactId: String = "",
         var callerName: String = "", //名称

         var voiceText: String = "",
         var voiceToTextSwitch: Int = 0, //语音转换的开关
         var isSystemNotice: Boolean = false, //系统通知
         var newMessageCount: Int = 0, //新消息数
         var isBlock: Boolean = false,// 是否黑名单
) : Parcelable{
    // Two messages are equal when they belong to the same pair of numbers
    override fun equals(other: Any?): Boolean {
        if (other is Sms) {
            // Time, text and smsId are ignored, so messages of one conversation compare equal.
            return (other.otherFullNumber + other.ownFullNumber == this.otherFullNumber + this.ownFullNumber)
        }
        // Non-Sms objects fall back to reference identity, which yields false.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes the same concatenation that equals compares.
        return (otherFullNumber + ownFullNumber).hashCode()
    }

    val isSendToMe :Boolean get(){
        // Root locale keeps this case-insensitive check independent of device language, so "me" in
        // either field also matches.
        return (ownNumber.uppercase(Locale.ROOT) == "ME" || ownFullNumber.uppercase(Locale.ROOT) == "ME")
    }
}
