/*
 * Holds one region's name in several languages as a Parcelable data class and returns the name for
 * the current app language.
 */
package com.bribeza.go.bean.esim

import android.os.Parcelable
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.utils.StringUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionName(
    var en: String = "",
    var hwl: String = "",
    var zh:String = "",
    var zh_tw :String = "",
    var zhHant :String = "",
): Parcelable {
    fun getCurrentName():String{
        // Any language other than CN or TW falls back to en, which is empty unless it was set.
        return when(StringUtil.getLanguage()){
           LanguageEnum.CN->{
               zh
           }
           LanguageEnum.TW->{
               zh_tw
           }
            else->{
                en
            }
        }
    }
}
