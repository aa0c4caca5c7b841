/*
 * Parcelable data holder whose string fields all default to empty and whose custom field defaults
 * to a newly built Custom.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Body(
    var custom: Custom = Custom(),
    var after_open: String = "",
    var play_lights: String = "",
    var play_sound: String = "",
    var play_vibrate: String = "",
    var text: String = "",
    var ticker: String = "",
    var title: String = ""
) : Parcelable
