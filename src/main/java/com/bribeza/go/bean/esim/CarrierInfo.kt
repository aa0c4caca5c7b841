/*
 * Parcelable carrier record, parceled by @Parcelize, with every field defaulting to an empty
 * string.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarrierInfo(
    var name: String = "",
    var productId: String = "",
    var productIdType: String = ""
) : Parcelable
