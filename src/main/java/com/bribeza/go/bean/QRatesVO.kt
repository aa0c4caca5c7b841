/*
 * Parcelable rate quote for one destination, holding balance, rate and time figures, the dialled
 * numbers and a list of alternative RatesItem options.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * As a data class, equals, hashCode and copy cover every constructor field, and copy shares the
 * same lines list rather than cloning it.
 */
@Parcelize
data class QRatesVO(
        var balance: Float = 0f,
        var command: String = "",
        var rates: Float = 0f,
        var mins: Int = 0,
        var seconds: Int = 0,
        var tariffId: Int = 0,
        var freeMins: Int = 0,
        val lines: MutableList<RatesItem> = mutableListOf(),
        var telCode: String = "",
        var destNum: String = "",
        var destName: String = "",
        var fullDestNum: String = "",
        var defaultLine: Int = 114,
        var contactId: String = "",
        var planId: Int = 0
) : Parcelable
