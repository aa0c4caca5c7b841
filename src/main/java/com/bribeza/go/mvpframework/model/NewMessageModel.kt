/*
 * Bridges chat screens to the local message store and to httpDomain's send calls. History reads
 * wrap DAO queries in observables, while text and file sends share one post-send path: update the
 * stored message from the server reply, set its status to 18, track free-trial text use for
 * non-VIP users and tag the buy-data notice, or set status 16 if the request fails.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.bean.SpeechToTextVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.NewMessageContract
import io.reactivex.Observable

open class NewMessageModel: NewMessageContract.Model {

    override fun getChatRoomHistoryItem(
        roomId: String,
        position: Int
    ): Observable<MessageVO> {
        // Observable.create defers the DAO lookup until subscription; a null row throws, and
        // RxJava delivers that exception to the subscriber as onError rather than emitting
        // nothing.
        return Observable.create {
            val sms = GoApplication.mApp.messageDaoManager.getChatRoomItemHistory(roomId, position)
            if(sms == null) {
                throw IllegalArgumentException("position out of range")
            }else {
                it.onNext(sms)
            }
        }
    }

    override fun deleteSms(smsId: String, date: String): Observable<VerificationVO> {
        return httpDomain.deleteSms(smsId,date)
    }


    override fun getMessageHistory(roomId: String,pageNo: Int,original:Boolean): Observable<MutableList<MessageVO>> {
      return Observable.create {
          it.onNext(GoApplication.mApp.messageDaoManager.getChatRoomHistory(roomId, pageNo, original))
      }
    }

    override fun sendFileMessage(image: ImageMediaVO, from: String, to :String, smsId: String): Observable<SmsIdVO> {
        return httpDomain.sendSmsFiles(from,to,smsId,image).map {
            //最后更新数据库
            GoApplication.mApp.messageDaoManager.updateSms(smsId,it)
            GoApplication.mApp.messageDaoManager.updateMessageStatusAfterSent(smsId,18)
            //处理 freeTextConsume
            if(it.freeTrial&&!GoApplication.mApp.userSessionManager.isVIP()) {
                // Counts up from the stored tally: with 2 stored, textConsume becomes 3 and is
                // saved; with 6 stored it becomes 7 and is not saved, so the stored tally stops at
                // 6 and every later free send reports 7.
                it.textConsume = UserSettingsSharedPreferences.hasSentFreeTextConsume()+1
                if(it.textConsume<=6) UserSettingsSharedPreferences.saveHasSentFreeTextConsume(it.textConsume)
            } else {
                it.textConsume = 0
            }

            //处理买流量广告数据
            val noticeBuyDataInfo = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
            // The sms id is recorded and the notice info written back only when the notice is
            // still available at the reply's time.
            if(noticeBuyDataInfo.stillAvailable(it.time)){
                noticeBuyDataInfo.saveTextId(it.smsId)
                GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
            }
            it
        }.doOnError {
            // Runs when the request or the map block fails; the local status is set to 16 and the
            // error still reaches the subscriber.
            GoApplication.mApp.messageDaoManager.updateMessageStatusAfterSent(smsId,16)
        }
    }

    override fun sendMessage(text: String, fromNumber: String, toNumber: String, smsId: String): Observable<SmsIdVO> {
        return httpDomain.sendSmsText(text,fromNumber,toNumber,smsId).map{
            GoApplication.mApp.messageDaoManager.updateSms(smsId,it)
            GoApplication.mApp.messageDaoManager.updateMessageStatusAfterSent(smsId,18)
            //处理 freeTextConsume
            if(it.freeTrial&&!GoApplication.mApp.userSessionManager.isVIP()) {
                it.textConsume = UserSettingsSharedPreferences.hasSentFreeTextConsume()+1
                if(it.textConsume<=6) UserSettingsSharedPreferences.saveHasSentFreeTextConsume(it.textConsume)
            } else {
                it.textConsume = 0
            }
            val noticeBuyDataInfo = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
            if(noticeBuyDataInfo.stillAvailable(it.time)){
                noticeBuyDataInfo.saveTextId(it.smsId)
                GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
            }
            it
        }.doOnError {
            GoApplication.mApp.messageDaoManager.updateMessageStatusAfterSent(smsId,16)
        }
    }

    override fun speechToText(url:String,language: String): Observable<SpeechToTextVO> {
        return httpDomain.speechToText(url, language)
    }

    override fun getBlacklist(): Observable<BlackListVO> {
        // Observable.just loads the blacklist when getBlacklist is called, not on subscribe, so
        // every subscriber to one returned observable gets the same snapshot.
        return Observable.just(GoApplication.mApp.cacheDaoManager.loadBlackList())
    }
}
