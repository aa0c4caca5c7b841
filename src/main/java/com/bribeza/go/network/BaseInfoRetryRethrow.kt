/*
 * Works after the base-info result mapper: a RetryGetNetWork marker is thrown into the stream as
 * an error, and anything else is emitted again as a one-item Observable.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.Serializable

internal object BaseInfoRetryRethrow :
    Function1<Serializable, ObservableSource<out BaseObjectBean<VerificationVO>>> {
    override fun invoke(it: Serializable): ObservableSource<out BaseObjectBean<VerificationVO>> {
        if (it is RetryGetNetWork) {
            throw it
        }
        // The cast assumes every non-marker value is the verification response; any other
        // Serializable fails with ClassCastException.
        return Observable.just(it as BaseObjectBean<VerificationVO>)
    }
}
