package com.bribeza.go.bean

import android.os.Parcelable

import com.bribeza.go.bean.esim.MultiLanguageVO

import kotlinx.android.parcel.Parcelize

//我的会员卡明细
@Parcelize
data class MembershipProfileVO(
    var expireDate: String = "", //到期日期
    var nextPaymentDate: String = "", //下次付款日期
    var isExpired: Boolean = false, //是否过期
    var isVip: Boolean = false, //是否为vip
    var membershipDescList: MutableList<MultiLanguageVO?> = mutableListOf(),
    var startDate: String = "", //生效日期
    var membershipFee: Float = 0f, //卡号费用
    var manageStatus: Int = -1, //1 为自动、0 为手动、 -1为未开通(非vip)
    var membershipId: Int = 0,
    var membershipPeriod: String = "" //会员特权周期
) : Parcelable
