/*
 * Wraps the network calls for receiving and sending verification codes. Each method returns the
 * Observable from httpDomain. Two of them cache the reply on the model inside map, so the cache
 * only changes once a caller subscribes and a value is emitted. The SMS list is cached only when
 * it is not shorter than the cached one, while the lock result is always cached.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.otp.LockVerficationCodePhoneVONum
import com.bribeza.go.bean.otp.VerificationCodePhoneVO
import com.bribeza.go.bean.otp.VerificationCodeSmsListVO
import com.bribeza.go.mvpframework.contract.OTPReceiveSendActContract.Model
import io.reactivex.Observable

class OTPReceiveSendActModel : Model {

    var vfcodeList: VerificationCodeSmsListVO? = null
    var locknum: LockVerficationCodePhoneVONum? = null
    var phonevfVo: VerificationCodePhoneVO? = null


    var app: String = ""
    var cod: String = ""
    var appname: String = ""
    var lastApp: String = ""
    var lastNum: String = ""

    override fun getVerificationCodeSmsList(
        number: String,
        app: String
    ): Observable<VerificationCodeSmsListVO> {
        return httpDomain.getVerificationCodeSmsList(number, app).map {
            // If 3 messages are cached, a reply with 3 or 5 replaces the cache and a reply with 2
            // keeps it, but the reply itself is passed downstream either way.
            if (vfcodeList == null || (vfcodeList != null && vfcodeList?.smsList?.size!! <= it.smsList.size)) {
                //仅在新数据不少于现有数据时更新
                vfcodeList = it
            }
            return@map it
        }
    }

    override fun lockVerificationCodePhone(
        code: String,
        app: String,
        number: String,
        numberType: Int,
        lastApp: String,
        lastNumber: String
    ): Observable<LockVerficationCodePhoneVONum> {
        // The flag is sent as a string, so an empty lastNumber sends "false" and any other value
        // sends "true".
        val lockInterval: String = if (lastNumber.isNotEmpty()) "true" else "false"
        return httpDomain.lockVerificationCodePhone(
            code,
            app,
            number,
            numberType,
            lastApp,
            lastNumber,
            lockInterval
        ).map {
            // Unlike the SMS list, the lock result overwrites the cache every time with no size
            // check.
            locknum = it
            return@map it
        }
    }

    override fun sendCodeSms(
        app: String,
        from: String,
        to: String,
        text: String
    ): Observable<VerificationVO> {
        return httpDomain.sendCodeSms(app, from, to, text)
    }

    override fun subVerificationCodePhone(
        app: String,
        number: String
    ): Observable<VerificationVO> {
        return httpDomain.subVerificationCodePhone(app, number)
    }


}
