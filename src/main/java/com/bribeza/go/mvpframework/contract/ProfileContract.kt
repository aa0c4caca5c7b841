/*
 * Profile screen contract whose Model has default bodies that forward getProfile and getAdConfig
 * to httpDomain, so implementing classes need not override them.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.AdConfigVO
import com.bribeza.go.bean.ProfileVO
import io.reactivex.Observable

interface ProfileContract {
    interface Model : BaseModel {
        fun getProfile(): Observable<ProfileVO> = httpDomain.getProfile()
        fun getAdConfig(): Observable<AdConfigVO> = httpDomain.getAdConfig()
    }

    interface View : BaseView {
        fun onGetProfileSuccess(result: ProfileVO)
        fun onGetAdConfigSuccess(result: AdConfigVO)
    }

    interface Presenter {
        fun getProfile()
        fun getAdConfig()
    }
}
