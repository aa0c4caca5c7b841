/*
 * Declares the number-selection flow: a banner and its redirect URL, a pre-fetched number list,
 * area codes and a number list chosen by an integer category. Each of the five presenter methods
 * has a model method returning an Observable and a view callback taking that same result type, so
 * adding a step means adding a member to all three interfaces.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.AreaCodeVO
import com.bribeza.go.bean.CanSubscribeNumVO
import com.bribeza.go.bean.PreGetNumberListVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import io.reactivex.Observable

class ChooseNumberContract {
    interface Model : BaseModel {
        fun getNumberBanner(): Observable<TMOBannerVO>
        fun preGetNumberList(): Observable<PreGetNumberListVO>
        fun getAreaCode(): Observable<AreaCodeVO>
        fun getNumberListByAreaCode(category: Int): Observable<CanSubscribeNumVO>

        fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO>
    }

    interface View : BaseView {
        fun onGetNumberBannerSuccess(result: TMOBannerVO)
        fun onPreGetNumberListSuccess(result: PreGetNumberListVO)
        fun onGetAreaCodeSuccess(result: AreaCodeVO)
        fun onGetNumberListByAreaCodeSuccess(result: CanSubscribeNumVO)
        fun onGetNumberBannerRedirectUrlSuccess(result: TMOBannerUrlVO)
    }

    interface Presenter {
        fun getNumberBanner()
        fun preGetNumberList()
        fun getAreaCode()
        fun getNumberListByAreaCode(category: Int)
        /**
         * Takes no parameters; the model's getNumberBannerRedirectUrl supplies the URL and
         * onGetNumberBannerRedirectUrlSuccess receives it.
         */
        fun getNumberBannerRedirectUrl()
    }
}
