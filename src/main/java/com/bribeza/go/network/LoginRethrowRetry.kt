/*
 * Reverses LoginRetryOnFailure's mapping. A RetryGetNetWork marker is thrown into the stream as an
 * error. Any other value is cast back to BaseObjectBean<UserVO> and emitted as a single-item
 * Observable.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.UserVO
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.Serializable

internal object LoginRethrowRetry : (Serializable) -> ObservableSource<out BaseObjectBean<UserVO>> {

    override fun invoke(it: Serializable): ObservableSource<out BaseObjectBean<UserVO>> {
        if (it is RetryGetNetWork) throw it
        return Observable.just(it as BaseObjectBean<UserVO>)
    }
}
