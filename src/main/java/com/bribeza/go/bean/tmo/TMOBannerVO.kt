/*
 * Holds one mutable bannerPicUrl, which defaults to an empty string.
 */
package com.bribeza.go.bean.tmo

class TMOBannerVO(
    var bannerPicUrl: String = ""
)
