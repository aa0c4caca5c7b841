/*
 * RxJava retryWhen handler: each upstream error increments retryCount, and while it stays within
 * maxRetries a timer fires after retryDelayMillis to resubscribe; beyond that the error is
 * rethrown. With maxRetries 3, errors one to three retry and the fourth fails. The count is never
 * reset, so each instance has one budget.
 */
package com.bribeza.go.network

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import logging.Logger2

/**
 * 网络重试
 */
class RetryWithDelay @JvmOverloads constructor(private val maxRetries: Int, private val retryDelayMillis: Long, private val showError: Boolean = false) : Function<Observable<out Throwable>, Observable<*>> {
    private var retryCount: Int = 0

    override fun apply(t: Observable<out Throwable>): Observable<*> {
        return t.flatMap { throwable ->
            if (showError) {
                Logger2.info(String.format("retry: %d times %s", retryCount, throwable.message))
            }
            retryCount++
            if (retryCount > maxRetries) {
                throw throwable
            }
            Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
        }
    }

}
