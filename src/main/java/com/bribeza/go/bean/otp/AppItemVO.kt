package com.bribeza.go.bean.otp

import com.bribeza.go.utils.StringUtil
import java.util.Locale

data class AppItemVO(
    var app: String = "",
    var sort: Int = 0,
    var name: String = "",
    var sortKey: String = "",
    var number: Int =0
) {

    // Index letter of the app: empty for numbered items and "*", "#" when the first character is no letter.
    fun getsortKey(): String {
        if (number > 0) {
            return "";
        }

        // The derived key is stored back into sortKey, so later calls skip this branch.
        if (StringUtil.isEmpty(sortKey) && app.isNotEmpty()) {
            sortKey = app[0].uppercase(Locale.getDefault())
            if (!sortKey.toCharArray()[0].isLetter()) {
                sortKey = "#"
            }

            return sortKey
        }

        // A stored "*" key reads back as empty, the same as numbered items.
        if ("*" == sortKey) {
            return ""
        }

        return sortKey
    }

    fun setsortKey(s: String) {
        sortKey = s
    }



}
