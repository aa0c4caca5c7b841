/*
 * Supplies the outgoing-call screen with data: it fetches a rate for a destination and turns it
 * into three display tags, places a call through the application's SIP service, cancels a pending
 * call, and builds a CallRecord with a dialer display string. Each method returns an RxJava
 * Observable, and call and getCallNumber do their work when subscribed. call reports its outcome
 * through onNext, onError or a bare onComplete, depending on which check stops it. Shared
 * application state (SIP service, SIP session profile, user session) is read from
 * GoApplication.mApp.
 */
package com.bribeza.go.mvpframework.model

import android.Manifest
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.OutCallContract
import com.bribeza.go.network.exception.CallError
import com.bribeza.go.network.exception.NeedPermission
import com.bribeza.go.utils.NetWorkUtils
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import logging.Logger2

class OutCallModel : OutCallContract.Model {

    /**
     * Builds the ZipVO tags from a rate lookup: a null result or tariffId 200 gets fixed resource
     * strings, otherwise tag1 shows the rate as "$" plus formatFloat5 output per unit string and
     * tag2 shows either a fixed string or the allowed duration.
     */
    private fun provideZip(qRates: QRatesVO?): ZipVO {
        val vo = ZipVO()
        if (qRates == null || qRates.tariffId == 200) {
            vo.tag1 = "${ResourceUtils.getString(R.string.M)}:${ResourceUtils.getString(R.string.y3)}"
            vo.tag2 = ResourceUtils.getString(R.string.Xc)
        }
        else {
            vo.tag1 = ("${ResourceUtils.getString(R.string.M)}:" + "$"
                    + StringUtil.formatFloat5(qRates!!.rates) + "/" + ResourceUtils.getString(R.string.Ne))
            // A zero rate on a premium plan shows the same tag2 text as the null or tariffId 200
            // case instead of a duration.
            if (qRates.rates == 0f && Plan.isPremiumPlan(qRates.planId)) {
                vo.tag2 = (ResourceUtils.getString(R.string.Xc))
            } else {
                // seconds is converted to milliseconds before formatting, e.g. 90 becomes 90000.
                vo.tag2 = (StringUtil.formatHMSTimeToHuman2(qRates.seconds.toLong() * 1000))
            }
        }

        // Checked apart from the branches above, so a zero rate sets tag3 even when tariffId is
        // 200; a null qRates yields null here and leaves tag3 unset.
        if (qRates?.rates == 0f) {
            vo.tag3 = ("AD")
        }
        return vo
    }

    override fun answerRates(destCall: String, destTel: String): Observable<ZipVO> {
        // The lookup key is the tel code followed by the number, e.g. destTel "44" and destCall
        // "2071234567" give "442071234567".
        return httpDomain.answerRates("$destTel$destCall", destTel).map { provideZip(it) }
    }

    override fun call(callerCall: String, callerTelCode: String, destCall: String, destTelCode: String, callerCountry: String, destCountry: String, callType: String, activity: BaseActivity): Observable<Boolean> {
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            var number: String? = callerCall
            // 号码为空
            if (StringUtil.isEmpty(number)) {
                // An empty caller number emits false and returns before any service, profile or
                // network check.
                emitter.onNext(false)
                return@create
            }else if (GoApplication.mApp.sipService == null){
                emitter.onError(CallError("Service" + " is null"))
                return@create
            }
            // Without a SIP profile the call fails with an error; a profile whose id is -1 ends
            // the stream with onComplete and no value.
            val sipProfile = GoApplication.mApp.sipSessionManager.sipProfile
            if (sipProfile == null){
                emitter.onError(CallError("sipAccount has not created"))
                return@create
            }else if (sipProfile.id == -1L){
                emitter.onComplete()
                return@create
            }

            // A network type of "N" fails the call before the dialled string is built.
            if (NetWorkUtils.getNetworkType() == "N") {
                emitter.onError(CallError("NO NETWORK"))
                return@create
            } else {
                // The number passed to makeCall is rebuilt from all the caller and destination
                // parts, so an empty result here is an error even though callerCall was not empty.
                number = StringUtil.paresAppInCall(callerCall, callerTelCode, destCall, destTelCode, callerCountry, destCountry, callType)
                Logger2.log("call -> $number")
                if (StringUtil.isEmpty(number)) {
                    emitter.onError(CallError("call number is empty !!!"))
                    return@create
                }
            }
            // The safe call yields null if sipService has become null since the check above; then
            // neither branch below runs and only onComplete is sent.
            val callResult = GoApplication.mApp.sipService?.makeCall(number)
            if (callResult == 1) {
                // 1：呼叫成功  0: 呼叫失败   -1:无权限
                emitter.onNext(true)
            }else if (callResult != null) {
                if (callResult == -1) {
                    // Inside Observable.create, RxJava catches this throw and delivers it
                    // downstream as onError, so subscribers receive a NeedPermission naming the
                    // Bluetooth connect permission.
                    throw NeedPermission(Manifest.permission.BLUETOOTH_CONNECT)
                }else if (callResult == 0){
                    emitter.onError(CallError("$number call fail"))
                }
            }
            // Reached after success or a 0 result; once onError has been delivered RxJava ignores
            // this completion, and results other than 1, 0 and -1 complete with no value.
            emitter.onComplete()
        }
    }

    override fun makeSureCancel(callId: String): Observable<VerificationVO> {
        return httpDomain.cancelCalling(callId)
    }

    /**
     * Builds a CallRecord for display. A parse failure leaves parsedNumber null and selects the raw
     * tel-code format.
     */
    override fun getCallNumber(callerPhone: String, callerTelCode: String, callerCountry: String): Observable<CallRecord> {
        return Observable.create { emitter ->
            var parsedNumber: Phonenumber.PhoneNumber? = null
            val record = CallRecord()
            record.host = GoApplication.mApp.userSessionManager.queryUser().host
            record.destCountry = callerCountry
            record.telCode = callerTelCode
            record.phone = callerPhone
            try {
                // destCountry is passed as the default region, which libphonenumber uses when the
                // joined string has no leading plus.
                parsedNumber = PhoneNumberUtil.getInstance().parse(callerTelCode + callerPhone, record.destCountry)
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }
            // The operators bind as startsWith("00") || (startsWith("011") && length >= 12):
            // "0114412345678" (13 characters) is shown as typed, while "01112345" falls through to
            // the later cases.
            record.displayInCallDialer = (
                    if (callerPhone.startsWith("00") || callerPhone.startsWith("011") && callerPhone.length >= 12) {
                        callerPhone
                    } else if (callerPhone.startsWith("+")) {
                        callerPhone
                    } else if (parsedNumber == null || StringUtil.isEmpty(callerTelCode)) {
                        "(+$callerTelCode) ${callerPhone.trim().replace(" ", "")}"
                    } else {
                        "(+" + parsedNumber.countryCode + ") " + callerPhone
                    })
            emitter.onNext(record)
            emitter.onComplete()
        }
    }
}
