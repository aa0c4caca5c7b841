package com.bribeza.go.bean

import com.bribeza.go.bean.esim.MultiLanguageVO

//会员卡列表
data class MemberShipVO(
    var membershipDescList: MutableList<MultiLanguageVO?> = mutableListOf(),
    var membershipFee: Float = 0f,
    var membershipId: Int = 0,
    var membershipPeriod: String = ""
)
