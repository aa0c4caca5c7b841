/*
 * Extends the new-message contract with loading a conversation's history, so each chat-room
 * interface carries all of its NewMessageContract parent's members plus chat-list loading.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.bean.Dialog
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.ZipVO
import io.reactivex.Observable

class ChatRoomContract {
    interface Model : NewMessageContract.Model {
        fun getChatList(
            fromNumber: String,
            fromTelCode: String,
            fromPhone: String,
            toTelCode: String,
            toPhone: String,
            ym: String,
            startTime: String
        ): Observable<ListDataVO<Dialog>>
    }

    interface View : NewMessageContract.View {
        /**
         * Reports the load as a Boolean; the Dialog list from the model is not handed to the view
         * through this callback.
         */
        fun onGetChatListSuccess(result: Boolean)
    }

    interface Presenter : NewMessageContract.Presenter {
        fun getChatList(fullingStart: Boolean)
        fun getChatRoomInfo(): ZipVO
        fun initData(smsData: Sms)
    }
}
