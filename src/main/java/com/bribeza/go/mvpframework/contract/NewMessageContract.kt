/*
 * Declares the chat-room MVP contract. The Model works with explicit room ids and phone numbers,
 * but the Presenter takes only page numbers, positions, text or media. The room id and the sender
 * and recipient numbers must therefore come from Presenter state, which provideChatRoomId exposes.
 * Sending text or a file yields an SmsIdVO from the Model. Several Presenter calls carry a list
 * position that reappears in the matching View callback.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.bean.SpeechToTextVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.greendao.entry.MessageVO
import io.reactivex.Observable

interface NewMessageContract {

    interface Model : BaseModel {
        //得到历史短信
        fun getMessageHistory(roomId: String, pageNo: Int, original: Boolean): Observable<MutableList<MessageVO>>

        fun sendFileMessage(image: ImageMediaVO, from: String, to: String, smsId: String): Observable<SmsIdVO>

        //删除历史短信
        fun deleteSms(smsId: String, date: String): Observable<VerificationVO>

        //得到聊天室中指定位置的短信
        fun getChatRoomHistoryItem(roomId: String, position: Int): Observable<MessageVO>

        fun sendMessage(text:String,fromNumber:String,toNumber:String,smsId:String):Observable<SmsIdVO>
        //黑名单
        fun getBlacklist():Observable<BlackListVO>
        //语音转文字
        fun speechToText(url:String,language:String) : Observable<SpeechToTextVO>
    }

    interface Presenter {

        fun getMessageHistory(pageNo: Int, original: Boolean)

        fun deleteSms(smsId: String, date: String, position: Int)

        fun getChatRoomHistoryItem(position: Int)

        //获取聊天室Id
        fun provideChatRoomId(): String

        /**
         * Returns nothing, and its Boolean outcome arrives through View.onCompareFirstMessage.
         */
        fun compareFirstMessage(id: String)

        fun sendMessage(text: String)

        fun getBlacklist()

        /**
         * position is not part of the Model's speechToText call; it is only carried through to
         * onSpeechToText so the transcript is matched to the right message row.
         */
        fun speechToText(url:String,language:String,position:Int)

        fun sendFileMessage(images: ImageMediaVO)
    }

    interface View : BaseView {
        fun onGetMessageHistory(result: MutableList<MessageVO>)

        fun onDeleteSmsSuccess(result: VerificationVO, position: Int)

        //添加一条发送的短信
        fun addASendMessage(result: MessageVO)

        fun getChatRoomHistoryItemSuccess(message: MessageVO)

        fun onCompareFirstMessage(result: Boolean)

        fun onSendMessageSuccess(original: Boolean)

        fun onGetBlackListSuccess(result: BlackListVO)

        fun onSpeechToText(result: SpeechToTextVO,position: Int)
    }
}
