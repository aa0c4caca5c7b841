/*
 * Supplies message-screen data by merging the local message store, a cached blacklist and server
 * calls. A search first emits the stored chat list, then fetches from the server, saves what
 * arrives and emits the rebuilt stored list again. Server-side deletes are mirrored locally only
 * after the server answers.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.MessageContract
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

class MessageModel : MessageContract.Model {
    override fun getSubCodeNumberList(ym: String): Observable<ListDataVO<SubscribeHistoryItemVO>> {
        return httpDomain.getSubCodeNumberList(ym, "")
    }

    /**
     * Each access builds a new stream, but Observable.just evaluates loadBlackList right away, so
     * the blacklist is read when the property is read, not when the stream is subscribed.
     */
    override val locateSmsList: Observable<ListDataVO<Sms>>
        get() = Observable.zip(Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<ListDataVO<Sms>> ->
            val smsListDataVO = ListDataVO<Sms>()
            smsListDataVO.list = GoApplication.mApp.messageDaoManager.searchChatRoomBrief("")
            emitter.onNext(smsListDataVO)
            emitter.onComplete()
        }), Observable.just(GoApplication.mApp.cacheDaoManager.loadBlackList())) { smsListDataVO, list ->
            val ls: MutableList<Sms> = smsListDataVO.list
            for (sms in ls) {
                // A chat is flagged when the blacklist reports both its tel code and its number;
                // unmatched chats keep their existing isBlock value.
                if (list.hasContains(sms!!.otherTelCode, sms.otherNumber)) {
                    sms.isBlock = true
                }
            }
            smsListDataVO
        }

    /**
     * The server list itself is never emitted: after it is stored, the stream switches to a
     * freshly built local list.
     */
    private fun getSmsList(since: String): Observable<ListDataVO<Sms>> {
        return httpDomain.getSmsList(since)
                .doOnNext {
                    // The fetch time is saved as soon as a response arrives, before any message is
                    // stored.
                    UserSettingsSharedPreferences.saveLastGetChatListByDate(StringUtil.getUctTime2())
                }.map { listDataVO: ListDataVO<Sms> ->
                    val noticeBuyDataInfo = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
                    val ls: MutableList<Sms> = listDataVO.list
                    for (sms in ls) {
                        GoApplication.mApp.messageDaoManager.saveSms(sms)
                        // Only messages whose createTime passes stillAvailable have their ids
                        // recorded, and the updated info is saved once after the loop.
                        if (noticeBuyDataInfo.stillAvailable(sms.createTime))
                            noticeBuyDataInfo.saveTextId(sms.smsId)
                    }
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                    listDataVO
                }
                // once the fetched messages are stored, emit the refreshed local list instead
                .flatMap { listDataVO: ListDataVO<Sms> ->
                    locateSmsList
                }.map { smsListDataVO: ListDataVO<Sms> ->
                    smsListDataVO.shoulderHideLoading = true
                    smsListDataVO
                }
    }

    override fun onSearchSMS(since: String): Observable<ListDataVO<Sms>> {
        // concat subscribes to the server fetch only after the local list completes, so
        // subscribers receive the cached list first and the refreshed list second.
        return Observable.concat(locateSmsList, getSmsList(since))
    }

    override fun deleteChat(from: String, to: String): Observable<VerificationVO> {
        return httpDomain.deleteChat(from, to)
                .doOnNext(Consumer {
                    // The local chat room is removed only after the server emits a result, so a
                    // failed request leaves it stored.
                    GoApplication.mApp.messageDaoManager.deleteChatRoom(from, to)
                })
    }

    override fun addBlacklist(number: String): Observable<VerificationVO> {
        return httpDomain.addBlacklist(number)
    }

    override fun delBlacklist(number: String): Observable<VerificationVO> {
        return httpDomain.delBlacklist(number)
    }
}
