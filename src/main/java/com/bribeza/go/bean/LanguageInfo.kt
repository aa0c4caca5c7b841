/*
 * Mutable language record with reference equality, whose toString prints all four fields as
 * labelled pairs.
 */
package com.bribeza.go.bean

class LanguageInfo {
    var code: String = ""
    var usName: String = ""
    var zhName: String = ""
    var zhTWName: String = ""

    override fun toString(): String {
        return "code: $code, usName: $usName, zhName: $zhName, zhTWName: $zhTWName"
    }
}
