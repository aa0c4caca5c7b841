/*
 * Observer for the account number list. It forwards each value to the next consumer and each error
 * to the error consumer, and shows a loading dialog on subscribe.
 */
package com.bribeza.go.network

import android.app.Activity
import android.content.Context
import com.bribeza.go.bean.SelectAccountPhoneVO
import com.bribeza.go.widget.LoadingProgressDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class MyNumberListObserver(
        private val context: Context,
        private val next: Consumer<SelectAccountPhoneVO>,
        private val error: Consumer<Throwable>
) : Observer<SelectAccountPhoneVO> {

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        error.accept(e)
    }

    override fun onSubscribe(d: Disposable) {
        // A context that is not an Activity, such as an application context, gets no dialog.
        if (context is Activity) LoadingProgressDialog.show(context)
    }

    override fun onNext(vo: SelectAccountPhoneVO) {
        next.accept(vo)
    }
}
