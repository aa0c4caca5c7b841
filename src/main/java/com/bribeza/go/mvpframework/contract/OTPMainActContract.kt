/*
 * Declares the OTP home screen's MVP contract. The Presenter fetches the verification-code phone
 * list and the app list from the Model and hands each result to its own View callback.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.VerificationCodePhoneListVO
import io.reactivex.Observable

interface OTPMainActContract {

    interface Model : BaseModel {
        //获取验证码号码列表
        fun getVerificationCodePhoneList(): Observable<VerificationCodePhoneListVO>

        //获取APP列表
        fun getAppList(): Observable<AppListVO>
    }

    interface Presenter {
        fun getVerificationCodePhoneList()
        fun getAppList()
    }

    interface View : BaseView {
        //更新(開始剥離,我的號碼)的内容
        fun onGetVerificationCodePhoneListSuccess(result: VerificationCodePhoneListVO)

        //更新(其他验证码服务)的内容
        fun onGetAppListSuccess(result: AppListVO)

        /**
         * Takes no result, so it can be called independently of the two success callbacks.
         */
        fun endRefresh()
    }
}
