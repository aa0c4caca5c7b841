/*
 * Declares the in-call screen's MVP roles. The presenter handles keypad input, audio toggles,
 * recording and ending the call. The model places the call and looks up call records and rate
 * notices as RxJava Observables. The view shows the number, call state, duration and VIP status.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.entry.CallRecord
import io.reactivex.Observable

interface InCallContract {
    interface View : BaseView {
        fun showNumber(name: String)
        fun goBack(needRate: Boolean)
        fun setCallState(callingState: Int)
        fun onGetRateNoticeSuccess(result: ZipVO)
        fun onSetDuringTime(s: String)
        fun onRecording(isRecording: Boolean)
        fun onGetIsVip(isVip: Boolean)
    }

    interface Model : BaseModel {
        fun call(
            telCode: String, number: String, sourceNumber: String, tariffId: Int, activity: BaseActivity
        ): Observable<Boolean>

        fun getCallNumber(telCode: String, mobileNumber: String): Observable<CallRecord>
        fun getRateNotice(qRatesVO: QRatesVO): Observable<ZipVO>
    }

    interface Presenter {
        fun record(sign: String, number: String)
        fun initSystem(qRatesVO: QRatesVO)
        fun getRateNotice(qRatesVO: QRatesVO)
        fun clickSign(sign: String)
        fun clickNumber(number: Int)
        /**
         * speaker, mute and hold each return a Boolean to the caller.
         */
        fun speaker(): Boolean
        fun mute(): Boolean
        fun hold(): Boolean
        fun endCall()
        fun foregroundProcess(number: String)
        fun stopForegroundProcess()
        fun onFinish()
    }
}
