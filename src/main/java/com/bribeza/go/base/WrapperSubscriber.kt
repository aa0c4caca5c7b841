/*
 * Observer that passes every event to a wrapped observer and keeps the subscription's Disposable
 * so the caller can cancel it later.
 */
package com.bribeza.go.base

import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class WrapperSubscriber<T>(actual:Observer<T>) : Observer<T> {

    private var mDisposable: Disposable? = null;
    private var mActual = actual

    override fun onComplete() {
        mActual.onComplete()
    }

    override fun onError(e: Throwable) {
        mActual.onError(e)
    }

    override fun onNext(t: T & Any) {
        mActual.onNext(t)
    }

    override fun onSubscribe(d: Disposable) {
        mDisposable = d
        mActual.onSubscribe(d)
    }

    /**
     * Disposes only a live subscription and does nothing before onSubscribe; clearing the
     * reference makes repeat calls no-ops.
     */
    fun onUnsubscribe(){
        if (mDisposable?.isDisposed == false) mDisposable!!.dispose()
        mDisposable = null
    }
}
