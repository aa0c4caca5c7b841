/*
 * Models an outgoing-call screen as three nested interfaces. The Model exposes the call, number
 * lookup, rate and cancel requests as RxJava Observables, the View holds the screen's callbacks,
 * and the Presenter holds its commands. Result types pair Model with View: answerRates emits the
 * ZipVO that onGetRateNoticeSuccess receives.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.entry.CallRecord
import io.reactivex.Observable

interface OutCallContract {
    interface Model : BaseModel {
        /**
         * Besides the caller and destination numbers, codes and countries, the call needs the
         * BaseActivity it runs from, and its Observable emits a Boolean.
         */
        fun call(toCall: String, telCode: String, destCall: String, destTel: String, country: String, destCountry: String,
                 callType: String, activity: BaseActivity): Observable<Boolean>
        fun getCallNumber(number: String, telCode: String, country: String): Observable<CallRecord>
        fun answerRates(destCall: String, destTel: String): Observable<ZipVO>
        fun makeSureCancel(callId: String): Observable<VerificationVO>
    }

    interface View : BaseView {
        fun showNumber(result: String)
        fun onGetRateNoticeSuccess(result: ZipVO)
        fun goBack(key: String, showAd: Boolean)
        fun onSetDuringTime(time: String)
        fun setCallState(state: Int)
        fun onRecording(result: Boolean)
        fun onGetIsVip(result: Boolean)
    }

    interface Presenter {
        fun initSystem()
        fun onFinish()
        fun foregroundProcess(name: String) // 创建语前台服务
        fun call()
        fun endCall() // 结束当前通话
        /**
         * hold, mute and speaker return a Boolean, while the commands around them return nothing.
         */
        fun hold(): Boolean // 暂停通话
        fun mute(): Boolean // 静音功能
        fun speaker(): Boolean // 扬声器功能
        fun setReceiver() // 设置听筒模式
        fun clickNumber(n: Int) // 拨打dtmf音
        fun clickSign(s: String) // 拨打符号
        fun answerRates() // 请求资费
        fun record() // 通话录音
        fun stopForegroundProcess() // 移除前台服务
        fun wakeLock(resume: Boolean) // 开启和关闭屏幕唤醒
    }
}
