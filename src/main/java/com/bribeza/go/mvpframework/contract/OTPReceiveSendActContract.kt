/*
 * Declares the MVP contract for subscribing a number to receive an app's verification-code SMS,
 * listing those messages and sending SMS from that number. The subscribe, list and lock Presenter
 * calls take no arguments, while the matching Model calls need an app, a number and a code. The
 * Presenter must therefore already hold these values, which setPhoneVoNApp and setLstAppLstNum
 * hand it.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.otp.LockVerficationCodePhoneVONum
import com.bribeza.go.bean.otp.VerificationCodePhoneVO
import com.bribeza.go.bean.otp.VerificationCodeSmsListVO
import io.reactivex.Observable

interface OTPReceiveSendActContract {

    interface Model : BaseModel {
        //订阅短信转发
        fun subVerificationCodePhone(app: String, number: String): Observable<VerificationVO>
        //获取收到的短信
        fun getVerificationCodeSmsList(number:String, app:String): Observable<VerificationCodeSmsListVO>
        //【開始剥離】，【切換】【開閉】 变更情况下，保留验证码转发/清除
        fun lockVerificationCodePhone(code: String, app: String, number: String, numberType: Int,
        lastApp: String, lastNumber: String): Observable<LockVerficationCodePhoneVONum>
        //向短信转发中指定的号码发送短信
        fun sendCodeSms(app: String, from: String, to: String, text: String): Observable<VerificationVO>
    }

    interface Presenter {
        //订阅短信转发
        fun subVerificationCodePhone()
        //获取收到的短信
        fun getVerificationCodeSmsList()
        //【開始剥離】，【切換】【開閉】 变更情况下，保留验证码转发/清除
        fun lockVerificationCodePhone()
        //向短信转发中指定的号码发送短信
        fun sendCodeSms(msg: String, toNum: String)

        //从OTP首页角色剥离/切换 最新 App 存入进来
        fun setLstAppLstNum(app: String, num: String)

        //从OTP角色选择页面点击订阅其他号码 到另一个Activity中 将APP选择项的VerificationCodePhoneVO对象 存入进来
        fun setPhoneVoNApp(phoneVO: VerificationCodePhoneVO, app: String, cod: String, apppname: String)


    }

    interface View : BaseView {
        //订阅短信转发
        fun onSubVerificationCodePhoneSuccess()

        //获取收到的短信
        fun onGetVerificationCodeSmsListSuccess(result: VerificationCodeSmsListVO)

        fun endRefresh()

        //【開始剥離】，【切換】【開閉】 变更情况下，保留验证码转发/清除
        fun onLockVerificationCodePhoneSuccess(result: LockVerficationCodePhoneVONum)

        //向短信转发中指定的号码发送短信
        fun onSendCodeSmsSuccess()
    }
}
