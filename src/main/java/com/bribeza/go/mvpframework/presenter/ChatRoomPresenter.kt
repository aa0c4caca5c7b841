/*
 * Presents one chat room: it derives the room id, own-number details and header text from the Sms
 * it was built with, and pages conversation history from ChatRoomModel into local storage.
 * getChatList picks an end time, then getDialogListObservable loads one month slice, moves the
 * mStartTime/mYm cursor and records progress in the room's cached ChatRoomInfo, re-subscribing to
 * itself until a step yields 0. A forward fill stops once the cursor reaches the stored startTime.
 * A backward load stops once 20 messages are stored or the cursor is older than four months.
 */
package com.bribeza.go.mvpframework.presenter

import android.text.TextUtils
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ChatRoomInfo
import com.bribeza.go.bean.Dialog
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.NumberInfoVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.ChatRoomContract
import com.bribeza.go.mvpframework.model.ChatRoomModel
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import logging.Logger2

class ChatRoomPresenter(activity: BaseActivity, private var mSmsData: Sms) : NewMessagePresenter<ChatRoomContract.View>(activity) ,ChatRoomContract.Presenter{

    /**
     * Month (yyyy-MM) of the paging cursor, fixed at the start of each page; used to find the
     * previous month's last second when the server reports no next page.
     */
    internal var mYm = ""
    /**
     * Paging cursor shared across recursive calls of getDialogListObservable: each request starts
     * here, and the next value is written back after the page loads.
     */
    internal var mStartTime = ""
    private val model: ChatRoomModel

    init {
        initData(mSmsData)
        model = ChatRoomModel(mSmsData.contactId, mSmsData.isSystemNotice,mSmsData.callerName)
    }

    fun getSms(): Sms {
        return mSmsData
    }

    /**
     * When the Sms is not marked as sent to me but its own number is one of the user's numbers,
     * that number is saved as the caller id, and MY_NUMBER_IS_HOSTING is true only if it is in the
     * hosting list.
     */
    override fun initData(smsData: Sms) {
        mSmsData = smsData
        isFromSystem =  smsData.isSystemNotice
        mOtherTelCode = mSmsData.otherTelCode
        mOtherPhone = mSmsData.otherNumber
        mContactId = mSmsData.contactId
        mOtherName = mSmsData.callerName
        if (!mSmsData.isSendToMe) {
            if (GoApplication.mApp.isMyNumber(mSmsData.ownFullNumber)) {
                val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
                userSettingsInfo.MY_CALLER_ID_TEL_CODE = mSmsData.ownTelCode
                userSettingsInfo.MY_CALLER_ID = mSmsData.ownFullNumber
                for (hostingNumber in GoApplication.mApp.hostingNumberList) {
                    Logger2.info("MY_NUMBER_IS_HOSTING " + hostingNumber)
                }
                userSettingsInfo.MY_NUMBER_IS_HOSTING = GoApplication.mApp.hostingNumberList.contains(userSettingsInfo.MY_CALLER_ID)
                UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
            }
        }
    }

    //聊天列表chatRoomId
    override fun provideChatRoomId(): String {
        // The room id is the peer's tel code and phone plus a suffix. The suffix is "Me" for
        // messages sent to me, or the raw own full number when it is not one of mine; otherwise
        // the inherited id is used.
        var chatRoomId = ""
        if (!mSmsData.isSendToMe) {
            if (!GoApplication.mApp.isMyNumber(mSmsData.ownFullNumber)) {
                chatRoomId =  mOtherTelCode + mOtherPhone + mSmsData.ownFullNumber
            }else{
                chatRoomId = super.provideChatRoomId()
            }
        }else{
            chatRoomId = mOtherTelCode + mOtherPhone + "Me"
        }
        Logger2.info("roomId: $chatRoomId")
        return chatRoomId
    }

    override fun getOwnNumber(): NumberInfoVO {
        // Same three cases as provideChatRoomId: outside the user's own numbers a standalone
        // NumberInfoVO with planId -1 is built, using the peer's tel code; an own number defers to
        // the inherited value.
        var mOwnNumber: NumberInfoVO
        if (!mSmsData.isSendToMe) {
            if (!GoApplication.mApp.isMyNumber(mSmsData.ownFullNumber)) {
                mOwnNumber = NumberInfoVO()
                mOwnNumber.telCode = mSmsData.otherTelCode
                mOwnNumber.number = mSmsData.ownFullNumber
                mOwnNumber.phone = mSmsData.ownFullNumber
                mOwnNumber.planId = -1
            }else{
                mOwnNumber = super.getOwnNumber()
            }
        }else{
            mOwnNumber = NumberInfoVO()
            mOwnNumber.telCode = mSmsData.otherTelCode
            mOwnNumber.number = mSmsData.ownFullNumber
            mOwnNumber.phone = mSmsData.ownFullNumber
            mOwnNumber.planId = -1
        }
        return mOwnNumber

    }

    override fun getChatRoomInfo(): ZipVO {
        val vo = ZipVO()
        // Title is a fixed label for system notices, "(+code)phone" when the peer phone is all
        // digits (code 1 and phone 555 give "(+1)555"), else the phone as it is.
        vo.tag1 = if (mSmsData.isSystemNotice) "Textr Go Bot" else if (TextUtils.isDigitsOnly(mOtherPhone)) "(+${mOtherTelCode})$mOtherPhone" else mOtherPhone.toString()
        if (!mSmsData.isSendToMe) {
            if (TextUtils.isDigitsOnly(mSmsData.ownNumber)) {
                vo.tag2 = "(+${mSmsData.ownTelCode})${mSmsData.ownNumber}"
            } else {
                vo.tag2 = mSmsData.ownNumber
            }
        }else{
            vo.tag2 = mSmsData.ownFullNumber
        }
        vo.tag3 = mSmsData.callerName
        // arg1 is 0 for system notices and 1 otherwise.
        vo.arg1 = if (mSmsData.isSystemNotice) 0 else 1
        return vo
    }

    internal fun getMonth(time: String): String {
        // The zero-padded yyyy-MM form makes string comparison match time order, which the
        // four-month cutoff checks rely on.
        return SimpleDateFormat("yyyy-MM", Locale.US).format(Date(StringUtil.transformDataToTimeStamp(time)))
    }

    // Steps one second back, e.g. from the first second of a month to the last second of the month before
    private fun getMonthLastSecond(time: String): String {
        val instance = Calendar.getInstance()
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        instance.time = format.parse(time)
        // Calendar is lenient by default, so second -1 rolls back minutes, hours, days or months
        // as needed.
        instance.set(Calendar.SECOND, instance.get(Calendar.SECOND) - 1)
        return format.format(instance.time)
    }

     /**
      * Emits true once paging is finished; otherwise the last step yields 1 (keep filling forward)
      * or -1 (keep paging backward) and the method re-subscribes to itself.
      */
     private fun getDialogListObservable(finalEndTime: String, fullingStart : Boolean): Observable<Boolean> {
        // Changed in the first map and read in the later one, so a room with no startTime is paged
        // backward for this whole step.
        var isFullingStart = fullingStart

        return Observable.create(ObservableOnSubscribe { e: ObservableEmitter<ChatRoomInfo> ->
            e.onNext(GoApplication.mApp.cacheDaoManager.loadChatRoomInfo(provideChatRoomId()))
        }).map(Function { chatRoomInfo : ChatRoomInfo ->
            isFullingStart = if (StringUtil.isEmpty(chatRoomInfo.startTime)) false else fullingStart
            // A forward fill keeps an existing cursor so recursive pages continue from where the
            // previous one ended; a backward load resumes from the stored endTime.
            if (isFullingStart){
                if (StringUtil.isEmpty(mStartTime)) {
                    mStartTime = finalEndTime
                }
            }else{
                mStartTime = if (StringUtil.isEmpty(chatRoomInfo.endTime)) finalEndTime else chatRoomInfo.endTime!!
            }
            mYm = getMonth(mStartTime)
            val vo = ZipVO()
            vo.tag1 = mYm
            vo.tag2 = mStartTime
            vo
        }).flatMap(Function { zipVO :ZipVO->
            var ownNumber: String
            var ownTelCode: String
            // Without a split own number, the full number is sent with an empty tel code.
            if (StringUtil.isEmpty(mSmsData.ownNumber)) {
                ownNumber = mSmsData.ownFullNumber
                ownTelCode = ""
            } else {
                ownNumber = mSmsData.ownNumber
                ownTelCode = mSmsData.ownTelCode
            }
            if (!mSmsData.isSendToMe && GoApplication.mApp.isMyNumber(mSmsData.ownFullNumber)) {
                val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
                ownTelCode = userSettingsInfo.MY_CALLER_ID_TEL_CODE
                // For the user's own numbers, the saved caller id is split by dropping the tel
                // code prefix, e.g. code 1 and caller id 1555 give 555.
                ownNumber = userSettingsInfo.MY_CALLER_ID.substring(userSettingsInfo.MY_CALLER_ID_TEL_CODE.length)
            }
            model.getChatList(mSmsData.otherFullNumber, mOtherTelCode, mOtherPhone, ownTelCode, ownNumber, zipVO.tag1, zipVO.tag2)
        }).map(Function { listData: ListDataVO<Dialog> ->
            val chatListSize = GoApplication.mApp.messageDaoManager.getChatListSizeSinceDate(provideChatRoomId(), finalEndTime)
            // Reloaded so the saves below act on the current cached record.
            val chatRoomInfo = GoApplication.mApp.cacheDaoManager.loadChatRoomInfo(provideChatRoomId())
            // Next cursor: with no next page the month is used up, so the cursor moves to the
            // previous month's last second; an empty page falls back to the newest stored date;
            // otherwise it is the last item's createTime.
            mStartTime = if (StringUtil.isEmpty(listData.nextPage)) getMonthLastSecond(mYm + "-01T00:00:00.000Z") else if (listData.list.isEmpty()) GoApplication.mApp.messageDaoManager.getLastDate(provideChatRoomId()) else listData.list[listData.list.size - 1].createTime
            if (isFullingStart){
                // Timestamps in one format compare as strings in time order. While the cursor is
                // still newer than startTime, the gap is open and filling continues.
                if (mStartTime > chatRoomInfo.startTime){
                    return@Function 1
                }else{
                    // Gap closed: startTime moves up to this fill's end time, so the next forward
                    // fill stops here.
                    chatRoomInfo.startTime = finalEndTime
                    GoApplication.mApp.cacheDaoManager.saveChatRoomInfo(chatRoomInfo)
                    return@Function 0
                }
            }else{
                // Records how far back history has been loaded.
                chatRoomInfo.endTime = mStartTime
                GoApplication.mApp.cacheDaoManager.saveChatRoomInfo(chatRoomInfo)
            }
            Logger2.debug("hasLoadSize: $chatListSize")
            // First visit: startTime is set so later forward fills know where to stop. Fewer than
            // 20 stored messages means paging further back, e.g. 12 stored yields -1 and a
            // backward recursive call.
            if (StringUtil.isEmpty(chatRoomInfo.startTime)){
                Logger2.debug("首次进入")
                chatRoomInfo.startTime = finalEndTime
                GoApplication.mApp.cacheDaoManager.saveChatRoomInfo(chatRoomInfo)
                return@Function if (chatListSize < 20) -1 else 0
            }else if (getMonth(mStartTime).compareTo(StringUtil.getForwardTimeYYYYMM(StringUtil.getUctTime(),4)) >= 0){
                Logger2.debug("未足4个月： $mStartTime")
                return@Function if (chatListSize < 20) -1 else 0
            }else{
                Logger2.debug("超过4个月： $mStartTime")
                return@Function 0
            }
        }).flatMap(Function { b: Int -> if (b == 0) Observable.just(true) else getDialogListObservable(finalEndTime, b > 0) })
    }

    override fun getChatList(fullingStart: Boolean) {
        // Nothing is loaded while no view is attached.
        if (!isViewAttached) return
        // finalEndTime is the current UTC time for a forward fill, else the newest stored message
        // date. A backward load whose saved endTime is already before the four-month cutoff emits
        // false with no request; otherwise the paging chain's true reaches the view.
        mActivity.observer("getChatList",
                Observable.create { e: ObservableEmitter<String> -> if (fullingStart) { e.onNext(StringUtil.getUctTime2()) } else { e.onNext(GoApplication.mApp.messageDaoManager.getLastDate(provideChatRoomId()))} }.flatMap { finalEndTime ->
                    val chatRoomInfo = GoApplication.mApp.cacheDaoManager.loadChatRoomInfo(provideChatRoomId())
                    if ( !fullingStart && !StringUtil.isEmpty(chatRoomInfo.endTime) && getMonth(chatRoomInfo.endTime).compareTo(StringUtil.getForwardTimeYYYYMM(StringUtil.getUctTime(),4)) < 0){
                        Observable.just(false)
                    }else{
                        getDialogListObservable(finalEndTime, fullingStart)
                    }
                }, Consumer { b: Boolean? -> mView?.onGetChatListSuccess(b!!) }, Consumer { e: Throwable? -> mView?.onError(e!!) })
    }


}
