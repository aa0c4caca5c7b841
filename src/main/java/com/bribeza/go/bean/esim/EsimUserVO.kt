/*
 * Carries a client tag, float balance and call PIN, extending EsimLinkVO.
 */
package com.bribeza.go.bean.esim

data class EsimUserVO(
    val clientTag: String,
    val balance: Float,
    val callPin: String
) : EsimLinkVO()
