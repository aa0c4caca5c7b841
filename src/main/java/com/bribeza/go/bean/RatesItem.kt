/*
 * Parcelable entry with one option's balance, command, rate and time figures, collected in the
 * lines list of QRatesVO.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RatesItem(
        var balance: Float = 0f,
        var command: String = "",
        var rates: Float = 0f,
        var seconds: Int = 0,
        var mins: Int = 0,
        var tariffId: Int = 0
) : Parcelable
