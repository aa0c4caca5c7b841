/*
 * Declares interfaces for loading call-forward entries page by page and for changing forwarding
 * either for one number or for the whole account.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.CallForwardVO
import io.reactivex.Observable

class CallForwardContract {
    interface Model : BaseModel {
        fun getForwardList(nextPage: String): Observable<CallForwardVO>
        fun updateCallForward(number: String, callForward: Int): Observable<CallForwardVO.CallForwardItem>
        fun updateAccountCallForward(callForward: Int): Observable<AccountSetting>
    }

    interface View : BaseView {
        fun onGetForwardListSuccess(result: CallForwardVO)
        fun onUpdateForwardSuccess(result: CallForwardVO.CallForwardItem, position: Int)
        fun onUpdateAccountForwardSuccess(result: AccountSetting)
    }

    interface Presenter {
        fun getForwardList(nextPage: String)
        /**
         * The model's updateCallForward has no position parameter, but the view callback takes
         * one, so the presenter keeps the position alongside the request to identify the updated
         * row.
         */
        fun updateCallForward(number: String, callForward: Int, position: Int)
        fun updateAccountCallForward(callForward: Int)
    }
}
