/*
 * Holds one message record as mutable fields, each defaulting to an empty string or zero, so an
 * instance can be built with no arguments and filled in later.
 */
package com.bribeza.go.bean

data class Dialog(
    var accountId: String = "",
    var callerName: String = "",
    var createTime: String = "",
    var direction: String = "",
    var media: String = "",
    var isSystemNotice: String = "",
    var messageId: String = "",
    var smsId: String = "",
    var status: Int = 0,
    var text: String = "",
    var type: String = "",
    var voiceText: String = "",
    var voiceToTextSwitch: Int = 0,
    var contactId: String = "",
    var highlightText: String = "",
    var highlightTarget: String = "",
)
