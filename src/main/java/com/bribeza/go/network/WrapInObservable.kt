/*
 * Wraps any value in a single-item Observable so it can be used where an ObservableSource is
 * expected.
 */
package com.bribeza.go.network

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * 将结果包装成Observable.
 */
internal object WrapInObservable : (Any) -> ObservableSource<Any> {

    override fun invoke(it: Any) = Observable.just(it)
}
