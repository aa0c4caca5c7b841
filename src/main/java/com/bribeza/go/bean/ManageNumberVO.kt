package com.bribeza.go.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * One number of the account as numbers/getManageList and getNumberDetail return it. Parcelable
 * because PlanActivity.start hands it on in its bundle.
 */
@Parcelize
data class ManageNumberVO(
    var number: String = "",
    var telCode: String = "",
    var countryCode: String = "",
    var status: Int = 1,//1 正常 0 休号
    var manageStatus: Int = 0,
    var planId: Int = 0,
    var planName: String = "",
    var localPlanId: String = "",
    var freeTrial: Boolean = false,
    var freeTalkLimit: Int = 0,
    var freeTextLimit: Int = 0,
    var remainTalkMinutes: Int = 0,
    var remainTexts: Int = 0,
    var forward: Boolean = false,
    var autoRenew: Boolean = false,
    var expireDate: String = "",
    var unsubscribeDate: String = "",
    var nextPaymentDate: String = ""
) : Parcelable
