package com.bribeza.go.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The custom part of a push (FCM data map or the Umeng body's "custom" object), flattened into
 * strings. Every field defaults to "", so Custom() builds without arguments.
 * The payload keys isSystemNotice and isVoiceMail carry an "is" prefix that the field names drop.
 */
@Parcelize
data class Custom(
    // call push ("callVirtualPhone")
    var action: String = "",
    var callId: String = "",
    var callType: String = "",
    var contactId: String = "",
    var callerCountryCode: String = "",
    var callerNumber: String = "",
    var callerTelCode: String = "",
    var callerName: String = "",
    var destCountryCode: String = "",
    var destNumber: String = "",
    var destTelCode: String = "",
    var message: String = "",
    var type: String = "",
    var link: String = "",
    // MESSAGE
    var messageId: String = "",
    var accountId: String = "",
    var msgType: String = "",
    var fromPhone: String = "",
    var fromTelCode: String = "",
    var fromNumber: String = "",
    var toPhone: String = "",
    var toTelCode: String = "",
    var toNumber: String = "",
    var text: String = "",
    var media: String = "",
    var time: String = "",
    var smsId: String = "",
    @SerializedName("isSystemNotice")
    var systemNotice: String = "",
    @SerializedName("isVoiceMail")
    var voiceMail: String = "",
    var direction: String = "",
    var highlightText: String = "",
    var highlightTarget: String = ""
) : Parcelable
