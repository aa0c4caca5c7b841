/*
 * Declares the dialer screen's MVP roles, each built on its country and balance counterpart: the
 * model returns RxJava Observables of rate results and the view takes them in success callbacks.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.bean.CheckRatesVO
import com.bribeza.go.bean.QRatesVO
import io.reactivex.Observable

interface DialerContract {
    interface View : CountryContract.View, BalanceContract.View {
        fun onCheckRatesSuccess(result: CheckRatesVO, isCall: Boolean)
        fun onQRatesSuccess(result: QRatesVO)
    }

    interface Presenter : CountryContract.Presenter, BalanceContract.Presenter {
        /**
         * isCall is not passed to the model's checkRates, so the presenter must carry it over to
         * onCheckRatesSuccess itself.
         */
        fun checkRates(telCode: String, number: String, isCall: Boolean)
        fun call(telCode: String, mobilePhone: String)
        fun checkBluePermission()
    }

    interface Model : CountryContract.Model, BalanceContract.Model{
        fun checkRates(telCode: String, number: String, account: String): Observable<CheckRatesVO>
        fun qRatesApp(telCode: String, mobilePhone: String, codingToken: String, type: Int): Observable<QRatesVO>
    }
}
