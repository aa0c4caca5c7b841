/*
 * Declares the message-list screen's MVP contract. Model calls return RxJava Observables of list
 * or VerificationVO results, while Presenter methods return nothing, so results reach the screen
 * only through View callbacks whose parameter types match the Model results.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable

interface MessageContract {

    interface Model : BaseModel {
        //得到消息列表
        val locateSmsList: Observable<ListDataVO<Sms>>
        //添加黑名单
        fun addBlacklist(number: String): Observable<VerificationVO>
        //删除黑名单
        fun delBlacklist(number: String): Observable<VerificationVO>

        fun deleteChat(from:String, to:String):Observable<VerificationVO>

        fun getSubCodeNumberList(ym:String):Observable<ListDataVO<SubscribeHistoryItemVO>>
        //搜索消息
        fun onSearchSMS(since:String):Observable<ListDataVO<Sms>>
    }

    interface Presenter {
        //添加黑名单
        fun addBlacklist(number: String)
        //删除黑名单
        fun delBlacklist(number: String)

        /**
         * Unlike the Model call, this takes a list position, which is not sent to the Model and is
         * carried to onDeleteChatSuccess so the VerificationVO result can be tied to a row.
         */
        fun deleteChat(from:String, to:String, position:Int)

        fun getSubCodeNumberList(ym:String)

        //搜索消息
        fun searchSMS(since:String)
    }

    interface View : BaseView {
        //得到消息列表
        fun onGetSmsListSuccess(result: ListDataVO<Sms>)

        fun onBlockSuccess(result: VerificationVO)

        fun onDeleteChatSuccess(result: VerificationVO,position:Int)
    }
}
