package com.bribeza.go.bean

/**
 * Call数据模型
 */
data class CallHistoryItemVO(
    var _id: String = "",
    var accountId: String = "",
    var afterBalance: Float = 0.0f,
    var beforeBalance: Float = 0f,
    var billingTime: String = "",
    var billingDuration: Int = 0,
    var cdrType: Int = 0,
    var charge: Float = 0.0f,
    var destCountryCode: String = "",
    var destNum: String = "",
    var destTelCode: String = "",
    var direction: String = "",
    var duration: Int = 0,// call duration time
    var endTime: String = "",
    var srcCountryCode: String = "",
    var srcNum: String = "",
    var srcTelCode: String = "",
    var startTime: String = "",
    var consumeDuration: Int = 0,
    var tariffId: Int = 0,
    var isBlock: Boolean = false // 是否已拉黑
)
