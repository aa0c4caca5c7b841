/*
 * Describes one eSIM product offer: carrier, region, prices, discount, data and day counts, stock
 * and flags; every field has a default, so instances can be built without arguments.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so instances can be
 * passed in an Intent or Bundle.
 */
@Parcelize
data class EsimProduceItemVO(
    var carrierInfo: CarrierInfo = CarrierInfo(),
    var countryCode: String = "",
    var countryId: String = "",
    var currency: String = "",
    var data: Int = 0,
    var days: Int = 0,
    var discount: Float = 0f,
    var discountPrecent: Int = 0,
    var esimPrice: Float = 0f,
    var haveDiscount: Boolean = false,
    var bestSeller: Boolean = false,
    var defaultSelected: Boolean = false,
    var inventory: Int = 0,
    var picName: String = "",
    var platform: String = "",
    var price: Float = 0f,
    var productId: String = "",
    var regionOrCountryName: MultiLanguageVO = MultiLanguageVO(),
    var status: Int = 0,
    var type: String = "",
) : Parcelable
