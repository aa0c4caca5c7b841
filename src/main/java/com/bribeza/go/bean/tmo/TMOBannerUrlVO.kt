/*
 * Holds a url and an accessToken, both mutable, defaulting to empty strings.
 */
package com.bribeza.go.bean.tmo

class TMOBannerUrlVO(
    var url: String = "",
    var accessToken: String = "",
)
