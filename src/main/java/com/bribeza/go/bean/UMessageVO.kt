/*
 * Message payload whose parceling code @Parcelize generates, so it can travel in Intents.
 */
package com.bribeza.go.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UMessageVO(
    var body: Body = Body(),
    var display_type: String = "",
    var msg_id: String = "",
    var random_min: Int = 0
) : Parcelable
