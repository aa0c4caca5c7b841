/*
 * Sales-rank entry with an untyped code, localized name and type string.
 */
package com.bribeza.go.bean.esim

data class SaleRank(
    var code: Any = Any(),
    var name: MultiLanguageVO = MultiLanguageVO(),
    var type: String = ""
)
