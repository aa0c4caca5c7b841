/*
 * Declares interfaces for fetching the eSIM card list: the model returns it as an Observable and
 * the view receives it through onGetCardListSuccess.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.esim.EsimCardListVO
import io.reactivex.Observable

class DataContract {
    interface Model : BaseModel{
        fun getCardList(): Observable<EsimCardListVO>
    }

    interface View : BaseView{
        fun onGetCardListSuccess(result:EsimCardListVO)
    }

    interface Presenter{
        fun getCardList()
    }
}
