/*
 * Banner ad picture URL and redirect URL, both empty strings by default.
 */
package com.bribeza.go.bean

data class AdConfigVO(
    var bannerAdsPictureUrl: String = "",
    var bannerAdsRedirectUrl: String = ""
)
