/*
 * Holds one eSIM plan record, with its carrier order details and affiliate conversion status
 * nested as inner classes. Every property has a default, so each class can be built with no
 * arguments and then filled in through its mutable properties. All three classes are Parcelable,
 * so a whole plan with its nested objects can travel through an Android Bundle or Intent.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimPlanItem(
    var _id: String = "",
    var accountId: String = "",
    var carrierInfo: CarrierInfo = CarrierInfo(),
    var countryCode: String = "",
    var countryId: String = "",
    var createTime: String = "",
    var data: Int = 0,
    var dataOnly: Boolean = false,
    var days: Int = 0,
    var discount: Float = 0f,
    var esimId: String = "",
    var esimPrice: Float = 0f,
    var haveDiscount: Boolean = false,
    var isFirstBuy: Boolean = false,
    var price: Float = 0f,
    var productId: String = "",
    var regionId: String = "",
    var regionName: MultiLanguageVO = MultiLanguageVO(),
    var remainData: Float = 0f,
    var remindInstall: Boolean = false,
    var status: Int = 0,
    var tapfiliateInfo: TapfiliateInfo=TapfiliateInfo(),
    var transactionId: String = "",
    var updateTime: String = "",
    var expiredDate: String = "",
    var paymentInfo: EsimPaymentInfo = EsimPaymentInfo()
) : Parcelable {

    /**
     * Carrier order details nested inside a plan, written into the parent plan's parcel.
     */
    @Parcelize
    data class CarrierInfo(
        var ExternalTag: String = "",
        var OrderId: Int = 0,
        var OrderNumber: String = "",
        var SubscriberProductId: Int = 0
    ) : Parcelable

    /**
     * Affiliate commission and conversion identifiers, with a status string that defaults to
     * empty.
     */
    @Parcelize
    data class TapfiliateInfo(
        var commissionId: Int = 0,
        var conversionId: Int = 0,
        var status: String = ""
    ) : Parcelable
}
