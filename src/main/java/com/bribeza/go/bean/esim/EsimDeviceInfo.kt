/*
 * Device name, brand and custom name, made Parcelable by @Parcelize so instances can pass through
 * Intents or Bundles.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimDeviceInfo(
    var deviceName: String = "",
    var brand: String = "",
    var customName: String = "",
) : Parcelable
