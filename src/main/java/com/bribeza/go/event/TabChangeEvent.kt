/*
 * Parcelable event naming a tab index, optional sub-tab index and argument.
 */
package com.bribeza.go.event

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TabChangeEvent(
    val index: Int, //二级Tab
    var subIndex: Int = -1, //三级Tab
    var arg: String = ""
) :Parcelable
