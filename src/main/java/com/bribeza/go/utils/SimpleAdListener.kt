/*
 * Base AdListener that logs each load outcome and keeps the app-wide ad-failure counter: every
 * failure increments it and every successful load clears it.
 */
package com.bribeza.go.utils

import com.bribeza.go.init.GoApplication
import logging.Logger2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * 广告监听器
 */
open class SimpleAdListener : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Logger2.error(adError.message.toString())
        GoApplication.mApp.addLoadAdFailCount()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Logger2.info("广告加载成功")
        GoApplication.mApp.clearLoadAdFailCount()
    }
}
