package com.bribeza.go.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectNumberItem(

    var name: String = "",
    var number: String = "",
    var telCode: String = "",
    var status: Int = 1,//C 1 正常 0 休号
    var smsTelCodeList: MutableList<String> = mutableListOf(),//D：发短信的时候验证是这个号码数组 填写的telCode必须且只能来自这个数组里面

    var countryCode: String = "", // G: ：国家码 CAN USA 类似这样的

    var remainTexts: Int = 0,//H：当月短信剩余条数
    var remainTalkMinutes: Int = 0,//I：当月通话剩余分钟
    var planName: String = "",
    var planId: Int = 0,
    var freeTrial: Boolean = false,//J：是否是免费试用产品
    var freeTextLimit: Int = 0,
    var freeTalkLimit: Int = 0,
    var dataLimit: Int = 0,

    var textConsume: Int = 0,//K：当前计划已用短信条数
    var talkConsume: Int = 0,//K：当前计划已用通话分钟
    var dataConsume: Int = 0,//K：当前计划已用流量M

    var nextPaymentDate: String = "",//L：截止时间
    var autoRenew: Boolean = false,
    var createTime: String = "",
    var updateTime: String = "",
    var localPlanId: String = "", // 本地使用
    var ishosting: Boolean = false//default false  F：(true_VOIP;false_SIM卡)

) : Parcelable {

    // Items are matched by number only; a plain String number also matches
    override fun equals(other: Any?): Boolean {
        if (other is SelectNumberItem) {
            // Plan, usage and telCode fields are ignored, so two items with the same number
            // compare equal.
            return other.number == number
        } else if (other is String) return other == number
        // Any other type falls back to reference identity, which is always false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    /**
     * Exact, case-sensitive lookup; an empty list rejects every telCode.
     */
    fun hasTelCode(telCode: String): Boolean {
        return this.smsTelCodeList.contains(telCode)
    }
}
