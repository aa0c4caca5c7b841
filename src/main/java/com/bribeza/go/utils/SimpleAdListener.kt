package com.bribeza.go.utils

import com.bribeza.go.init.GoApplication
import logging.Logger2
import s2.b_2
import s2.k_2

/**
 * 广告监听器
 */
open class SimpleAdListener : b_2() {

    override fun onAdFailedToLoad(adError: k_2) {
        super.onAdFailedToLoad(adError)
        Logger2.error(adError.c().toString())
        GoApplication.mApp.addLoadAdFailCount()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Logger2.info("广告加载成功")
        GoApplication.mApp.clearLoadAdFailCount()
    }
}
