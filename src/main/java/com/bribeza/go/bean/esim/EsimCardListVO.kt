/*
 * Holds eSIM card items and an isLimited flag, defaulting to an empty list and false.
 */
package com.bribeza.go.bean.esim

data class EsimCardListVO(var list: List<EsimCardItem> = mutableListOf(),
                          var isLimited: Boolean = false)
