package com.bribeza.go.bean

/**
 * 功 能：消息历史记录实体
 */
data class SmsHistoryItemVO(
        var _id: String = "",
        var accountId: String = "",
        var afterBalance: Float = 0f, // 结果余额
        var beforeBalance: Float = 0f, // 之前余额
        var charge: Float = 0f, // 总消费
        var createTime: String = "", // 发送时间、收件时间
        var direction: String = "", // 消息方向
        var from: String = "", // 发件人的名称
        var fromPhone: String = "", // 发件人手机号
        var fromTelCode: String = "",
        var media: String = "", // 媒介文本
        var segments: Int = 0, // 短信分段数
        var smsId: String = "", // 消息id
        var status: Int = 0, // 消息状态
        var text: String = "", // 文字内容
        var to: String = "", // 收件人的名称
        var toPhone: String = "", // 收件人手机号
        var toTelCode: String = "",
        var type: String = "", // 消息模式
        var isSystemNotice: String = "", // 是否是系统通知
        var isBlock: Boolean = false    // 是否是黑名单
)
