/*
 * Holds one eSIM card's record as a parcelable data object, keeping plans in planList and in
 * separate valid, expired and pending lists. The integer status is read two ways: carStatus maps
 * the card's own code to a display state, and getCurrentList picks a plan list from a caller's
 * code.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimCardItem(var _id: String = "",
                        var accountId: String = "",
                        var allocateTime: String = "",
                        var carrier: String = "",
                        var clientTag: String = "",
                        var createTime: String = "",
                        var imsi: String = "",
                        var msisdn: String = "",
                        var name: String = "",
                        var pin1: String = "",
                        var pin2: String = "",
                        var planList: MutableList<EsimPlanItem> = mutableListOf(),
                        var puk1: String = "",
                        var puk2: String = "",
                        var status: Int = 0,
                        var updateTime: String = "",
                        var deviceInfo: EsimDeviceInfo = EsimDeviceInfo(),
                        var validList: MutableList<EsimPlanItem> = mutableListOf(),
                        var expiredList: MutableList<EsimPlanItem> = mutableListOf(),
                        var pendingList: MutableList<EsimPlanItem> = mutableListOf(),
                        var eid: String = ""
) : Parcelable {

    /**
     * Example: status 8 gives needToInstall, 7 gives disable, and any unlisted code, such as 11,
     * falls to error.
     */
    val carStatus: EsimCardStatus get() {
        return when (status) {
            -1 -> EsimCardStatus.preparing
            0, 1, 2, 3, 4, 8 -> EsimCardStatus.needToInstall
            5, 7 -> EsimCardStatus.disable
            9, 10 -> EsimCardStatus.error
            6 -> EsimCardStatus.enable
            else -> EsimCardStatus.error
        }
    }

    /**
     * The parameter shadows the card's status field; codes other than 1, 5 and 6 return a fresh
     * empty list, so changes to it are not kept on the card.
     */
    fun getCurrentList(status: Int): MutableList<EsimPlanItem> {
        return when (status) {
            1 -> return pendingList
            5 -> return validList
            6 -> return expiredList
            else -> mutableListOf()
        }
    }

}
