/*
 * Subscription hook that logs an error and throws NoConnectedNetworkException when NetWorkUtils
 * reports no active network. The Disposable is not used.
 */
package com.bribeza.go.network

import com.bribeza.go.network.exception.NoConnectedNetworkException
import com.bribeza.go.utils.NetWorkUtils
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * 检查是否有可用的网络。
 */
internal object NetWorkAvailabilityCheck : (Disposable) -> Unit {

    override fun invoke(handle: Disposable) {
        if (!NetWorkUtils.isAnyNetworkActive()) {
            Logger2.error("\u6ca1\u6709\u627e\u5230\u53ef\u7528\u7f51\u7edc")
            throw NoConnectedNetworkException()
        }
    }
}
