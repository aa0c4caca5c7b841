/*
 * Declares interfaces for loading the eSIM product list and a country list, each presenter call
 * paired with a model Observable and a view success callback of the same result type.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.bean.esim.EsimProduceList
import io.reactivex.Observable

class ChooseEsimPlanContract {
    interface Model : BaseModel {
        fun getProductList(): Observable<EsimProduceList>
        /**
         * The country code is the only input; the result type matches onGetCountryListSuccess.
         */
        fun getCountryList(countryCode: String): Observable<EsimCountryListVO>
    }

    interface View : BaseView {
        fun onGetProductListSuccess(result: EsimProduceList)
        fun onGetCountryListSuccess(result: EsimCountryListVO)
    }

    interface Presenter {
        fun getProductList()
        fun getCountryList(countryCode: String)
    }
}
