/*
 * Holds one text per language and is Parcelable; getCurrentLanguageString picks a field by the
 * language StringUtil reports.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.utils.StringUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiLanguageVO(
    var en: String = "",
    var hwl: String = "",
    var zh: String = "",
    var zh_cn: String = "",
    var zh_tw: String = "",
    var zhHant: String = ""
) : Parcelable {
    // Regional Chinese variants fall back to the generic text when empty
    fun getCurrentLanguageString(): String {
        // Languages other than CN and TW get en with no fallback, so an empty en yields an empty
        // string; hwl is never read here.
        return when (StringUtil.getLanguage()) {
            LanguageEnum.CN -> if (!StringUtil.isEmpty(this.zh_cn)) this.zh_cn else this.zh
            LanguageEnum.TW -> if (!StringUtil.isEmpty(this.zh_tw)) this.zh_tw else this.zhHant
            else -> this.en
        }
    }
}
