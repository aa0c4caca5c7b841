/*
 * Mutable holder pairing a call-forward flag and CallPin with per-number forward entries and a
 * next-page string.
 */
package com.bribeza.go.bean

import com.bribeza.go.greendao.entry.CallPin

data class CallForwardVO(
    var callForward: Boolean = false,
    var list: MutableList<CallForwardItem> = mutableListOf(),
    var myInfo: CallPin = CallPin(),
    var nextPage: String = ""
) {
    /**
     * Every field has a default, so an entry can be built empty and filled in later.
     */
    data class CallForwardItem(
        var forward: Boolean = false,
        var number: String = "",
        var telCode: String = ""
    )
}
