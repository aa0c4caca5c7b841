/*
 * Declares the MVP contract for managing which previously used numbers receive a chosen app's
 * verification codes. Except for the subscribe callback, the View callbacks carry no data, so the
 * fetched app and number lists do not pass through them. onNoData and endRefresh signal list state
 * separately from the success callbacks.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.CodeNumberListItemVO
import com.bribeza.go.bean.otp.CodeNumberListVO
import io.reactivex.Observable

interface OTPUsedSubscribeActContract {

    interface Model : BaseModel {
        //用户设置过的号码
        fun getCodeNumberListByAccount(app: String): Observable<CodeNumberListVO>

        //开始接收APP验证码用的号码
        fun subVerificationCodePhone(app: String, number: String): Observable<VerificationVO>

        //停止接收APP验证码用的号码
        fun unSubVerificationCodePhone(app: String, number: String): Observable<VerificationVO>

        //其他验证码订阅
        fun getAppListByAccount(): Observable<AppListVO>
    }

    interface Presenter {
        //获取APP列表
        fun getAppListByAccount()
        //获取指定号码的用户设置过的号码
        fun getCodeNumberListByAccount(app: String)

        //开始接收APP验证码用的号码
        fun subVerificationCodePhone(app: String, number: String,vo:CodeNumberListItemVO)

        //停止接收APP验证码用的号码
        fun unSubVerificationCodePhone(app: String, number: String)
    }

    interface View : BaseView {
        //开始接收APP验证码用的号码
        fun onSubVerificationCodePhoneSuccess(vo:CodeNumberListItemVO)

        //更新用过的号码列表
        fun onGetCodeNumberListByAccountSuccess()

        //获取APP列表
        fun onGetAppListByAccountSuccess()

        //停止接收APP验证码用的号码
        fun onUnSubVerificationCodePhoneSuccess()

        //没有更多数据啦~
        fun onNoData()

        fun endRefresh()
    }
}
