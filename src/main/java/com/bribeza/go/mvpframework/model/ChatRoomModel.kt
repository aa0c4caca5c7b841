/*
 * Fetches one page of chat history from httpDomain and, as each page arrives, saves its dialogs
 * locally and records which messages fall inside the cached notice-buy window. The constructor
 * values are kept only to tag every saved dialog.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.Dialog
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.init.GoApplication.Companion.mApp
import com.bribeza.go.mvpframework.contract.ChatRoomContract
import io.reactivex.Observable

class ChatRoomModel(contactId: String, systemNotice: Boolean, callerName: String) : NewMessageModel(), ChatRoomContract.Model {
    private val mContactId = contactId
    private val mSystemNotice = systemNotice
    private val mCallerName = callerName

    override fun getChatList(fromNumber: String, fromTelCode: String, fromPhone: String,
                             toTelCode: String, toPhone: String, ym: String,
                             startTime: String): Observable<ListDataVO<Dialog>> {
        // The destination is sent as one string, code then phone: "1" and "5551234" give
        // "15551234".
        val toTelNumber = toTelCode + toPhone
        // doOnNext does the saving as a side effect, so subscribers still receive the page
        // unchanged.
        return httpDomain.getChatList(fromNumber, toTelNumber, ym, startTime).doOnNext {
            // Read once per page, updated inside the loop and written back once after every dialog
            // is handled.
            val noticeBuyDataInfo = mApp.cacheDaoManager.noticeBuyDataInfo
            for (dialog in it.list) {
                mApp.messageDaoManager.saveDialogVO(dialog, fromTelCode, fromPhone,
                        mCallerName, toTelCode, toPhone, mContactId,
                        dialog.isSystemNotice == "YES")
                if (noticeBuyDataInfo.stillAvailable(dialog.createTime)) {
                    noticeBuyDataInfo.saveTextId(dialog.smsId)
                }
            }
            mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
        }
    }
}
