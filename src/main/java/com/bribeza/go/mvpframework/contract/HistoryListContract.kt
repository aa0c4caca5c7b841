/*
 * Declares the history list screen's MVP roles for bills, calls, SMS and subscriptions. The
 * presenter loads a page through getData(date, listId), the model offers five list Observables
 * that share that parameter pair, and the view takes any item type through one generic callback.
 * Results of delete, blacklist and restore come back as VerificationVO or SubHintVO.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable

interface HistoryListContract {
    interface View : BaseView {
        /**
         * The type parameter lets one view receive any of the model's list item types, and the
         * callback returns a Boolean to its caller.
         */
        fun <T> onGetListDataSuccess(result: ListDataVO<T>): Boolean
        /**
         * This and the other callbacks with empty default bodies let a view override only the ones
         * its list uses.
         */
        fun <T> onDeleteDataSuccess(position: Int) {
        }

        fun onAddOrDelBlackListSuccess(result: VerificationVO) {

        }

        fun onRestoreSuccess(result: SubHintVO) {

        }

        fun onRestoreOtpSuccess() {

        }
    }

    interface Model : BaseModel {
        fun getBillList(date: String, listId: String): Observable<ListDataVO<BillVO>>
        fun getCallList(date: String, listId: String): Observable<ListDataVO<CallHistoryItemVO>>
        fun getSmsList(date: String, listId: String): Observable<ListDataVO<SmsHistoryItemVO>>
        fun getSubscriptionList(date: String, listId: String): Observable<ListDataVO<SubscribeHistoryItemVO>>
        fun getSubCodeNumberList(date: String, listId: String): Observable<ListDataVO<SubscribeHistoryItemVO>>
        fun deleteSms(smsId: String, date: String): Observable<VerificationVO>
        fun delCallCdr(id: String, billingTime: String): Observable<VerificationVO>
        fun addBlacklist(number: String): Observable<VerificationVO>
        fun delBlacklist(number: String): Observable<VerificationVO>
        fun restore(subscribeNumber: String, producePurchaseNumber: String, orderId: String): Observable<SubHintVO>
    }

    interface Presenter {
        fun getData(date: String, listId: String)
        fun provideTitle(): Int
        /**
         * The extra position lines up with onDeleteDataSuccess(position), since the model's
         * deleteSms takes no position; the default body does nothing.
         */
        fun deleteSms(smsId: String, date: String, position: Int) {

        }

        fun delCallCdr(id: String, billingTime: String, position: Int) {

        }

        fun addBlacklist(number: String)
        fun delBlacklist(number: String)
    }
}
