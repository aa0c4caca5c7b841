/*
 * Declares a minimal MVP contract in which the Presenter's getOtpMain loads an AppListVO from the
 * Model for onGetOtpMainSuccess.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.otp.AppListVO
import io.reactivex.Observable

interface OtpMainContract {

    interface Model : BaseModel {
        //获取APP列表
        fun getOtpMain(): Observable<AppListVO>
    }

    interface Presenter {
        //获取APP列表
        fun getOtpMain()
    }

    interface View : BaseView {
        //获取APP列表
        fun onGetOtpMainSuccess(result: AppListVO)
    }
}
