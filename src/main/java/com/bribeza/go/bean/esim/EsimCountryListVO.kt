/*
 * Holds a country list, the selected position and telephone codes, and setSelectedCountryCode
 * turns a country code into a position in that list.
 */
package com.bribeza.go.bean.esim

import com.bribeza.go.bean.esim.EsimCountryListVO.EsimCountryItem

data class EsimCountryListVO(var list: MutableList<EsimCountryItem> = mutableListOf(),
                             var selectIndex: Int = 0,
                             var telCode: MutableList<String> = mutableListOf()) {
    /**
     * Sets selectIndex to the position of the given code, so codes [A, B, B] and code B give 1;
     * with no match or an empty list, selectIndex keeps its old value, which starts at 0.
     */
    fun setSelectedCountryCode(code: String) {
        // first matching country wins
        for (index in list.indices) {
            if (list[index].code == code) {
                selectIndex = index
                break
            }
        }
    }

    data class EsimCountryItem(
        var _id: String,
        var code: String,
        var name: MultiLanguageVO,
        var operator: Operator,
        var popular: Int,
        var status: Int,
        var type: String
    )
    {
        /**
         * Backticks allow the property names 3G and 4G, which could not otherwise start with a
         * digit.
         */
        data class Operator(var `3G`: MutableList<String>,
                            var `4G`: MutableList<String>)
    }
}
