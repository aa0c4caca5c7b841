/*
 * Drives a one-to-one chat screen. It keeps the other party's number and contact details, builds a
 * chat room id from them and the user's own caller ID, and uses that id for database and network
 * calls. Each operation is an Observable chain handed to mActivity.observer or
 * observerInBackground, with success and error callbacks that report to mView. setOtherNumber
 * fills the peer fields and loads the first page, so it has to run before sends or history
 * lookups; until then the fields are empty strings.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.NumberInfoVO
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.NewMessageContract
import com.bribeza.go.mvpframework.model.NewMessageModel
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ReachedLimitPopupWindow
import io.reactivex.Observable
import java.util.Locale
import logging.Logger2
import schedulers.AppSchedulers

open class NewMessagePresenter<T : NewMessageContract.View>(activity: BaseActivity) :
    BasePresenter<T>(activity), NewMessageContract.Presenter {
    /**
     * Supplies the network and remote-data Observables; local message storage goes through
     * GoApplication's messageDaoManager instead.
     */
    private val model = NewMessageModel()
    protected  var mOtherTelCode: String=""
    protected  var mOtherPhone: String=""
    protected  var mContactId: String=""
    protected var mOtherName: String=""
    /**
     * Nothing in this class sets this flag. When it is true, the peer number is mOtherPhone alone
     * rather than tel code plus phone.
     */
    protected var isFromSystem=false


    /**
     * The local number comes from the caller ID with the tel-code prefix removed by length. For
     * example, telCode "1" and caller ID "15551234567" give phone "5551234567". substring throws
     * if the caller ID is shorter than the tel code.
     */
    open fun getOwnNumber():NumberInfoVO{
        val settings = UserSettingsSharedPreferences.getUserSettingsInfo()
        val callerIdInfo = NumberInfoVO()
        callerIdInfo.telCode = settings.MY_CALLER_ID_TEL_CODE
        callerIdInfo.number = settings.MY_CALLER_ID
        callerIdInfo.phone=settings.MY_CALLER_ID.substring(callerIdInfo.telCode.length)
        callerIdInfo.planId=settings.MY_NUMBER_PLAN_ID
        return callerIdInfo
    }

    override fun getMessageHistory(pageNo: Int,original:Boolean) {
        if (!isViewAttached) return
        // The chat room id is computed inside Observable.create, so it reads the peer fields when
        // the chain is subscribed, not when the method is called. Errors are only logged.
        mActivity.observer("getChatRoomHistory",
            Observable.create<String> { e ->
                e.onNext(provideChatRoomId())
            }.flatMap {
                model.getMessageHistory(it,pageNo,original)
            },
            { t ->
                mView?.onGetMessageHistory(t)
            }, {
                Logger2.d(it)
            }
        )
    }

    /**
     * The id is the peer tel code, then the peer phone, then the own caller ID. For example, "44"
     * + "7700" + "15551234567" gives "44770015551234567". It changes if setOtherNumber or the
     * stored caller ID changes.
     */
    override fun provideChatRoomId():String {
        return "${mOtherTelCode}${mOtherPhone}"+
                UserSettingsSharedPreferences.getUserSettingsInfo().MY_CALLER_ID
    }

    /**
     * The message is saved locally first and the view is told true on the main thread. The send
     * then runs on io using the saved message's id, and the result handler calls
     * onSendMessageSuccess(false) on both success and error. Blank text returns before anything is
     * saved.
     */
    override fun sendMessage(text: String) {
        if (!isViewAttached || StringUtil.isEmpty(text)) return
        var messageId = ""
        // Captured in the first map so the later send step and the result handler can use the same
        // own-number snapshot.
        var ownNumber=NumberInfoVO()
        mActivity.observerInBackground("sendMessage",
            Observable.create<NumberInfoVO> {e ->
                e.onNext(getOwnNumber())
            }.map {
                ownNumber=it
                // The -1L, 17, "sms" and isFromSystem arguments are stored with the message. Plain
                // text goes in the text slot and the media path stays empty.
                GoApplication.mApp.messageDaoManager.saveMessage(-1L, mOtherTelCode, mOtherPhone, if(isFromSystem)mOtherPhone else "${mOtherTelCode}${mOtherPhone}",
                    mOtherName,
                    it.telCode, it.phone, it.number, System.currentTimeMillis(), text, "", true, 17, isFromSystem, "sms",mContactId)
            }.observeOn(AppSchedulers.mainThread())
            .map {
                ActivityUtil.hideSoftInput(mActivity)
                messageId = it.id
                mView?.onSendMessageSuccess(true)
                messageId
            }.observeOn(AppSchedulers.io())
            .flatMap {
                model.sendMessage(text,ownNumber.number, if(isFromSystem)mOtherPhone else "${mOtherTelCode}${mOtherPhone}",it)
            }.observeOn(AppSchedulers.mainThread()),
            {
                mView?.onSendMessageSuccess(false)
                // Branch order matters. textConsume == 5 wins first, then remainTexts == 0, and
                // spendType "coin" is checked only when neither holds.
                if (it.textConsume==5){
                    CustomDialogImageBuilder(mActivity).setImage(R.mipmap.v3).setTitle(R.string.ca).setMessage(R.string.da)
                        .setNegativeButton(R.string.x5)
                        .setPositiveButton(R.string.hd, { dialog, which ->
                            dialog?.dismiss()
                            MemberCenterActivity.start(mActivity)
                        }).create().show()
                }else if (it.remainTexts == 0) {
                    // The limit popup appears only when this check returns true for this number,
                    // plan and current year-month.
                    if (UserSettingsSharedPreferences.hasShowReachedMonthlyLimit(ownNumber.number,ownNumber.planId,
                            StringUtil.getCurrentTimeYYYYMM(),1)){
                        // A number equal to "ME" in any letter case is shown as is. Otherwise it
                        // is formatted, for example telCode "1" and phone "5551234567" give
                        // "(+1)5551234567".
                        val sendNumber = if (ownNumber.number.uppercase(Locale.ROOT)=="ME") ownNumber.number else "(+${ownNumber.telCode})${ownNumber.phone}"
                        MyPopupWindow.showWin(ReachedLimitPopupWindow(mActivity, sendNumber,1))
                    }
                } else if (it.spendType=="coin"){
                    GoApplication.mApp.showRewardedAdIfAvailable()
                }
            },
            {
                mView?.onError(it)
                mView?.onSendMessageSuccess(false)
            },
            true
        )
    }

    /**
     * Follows the same save-then-send chain as sendMessage, with "mms", an empty text and
     * image.path. It uses observer, and no final observeOn step is added here.
     */
    override fun sendFileMessage( image: ImageMediaVO) {
        if (!isViewAttached) return
        var messageId = ""
        var ownNumber=NumberInfoVO()
        mActivity.observer("sendFileMessage",
            Observable.create<NumberInfoVO> {e ->
                e.onNext(getOwnNumber())
            }.map {
                ownNumber=it
                GoApplication.mApp.messageDaoManager.saveMessage(-1L, mOtherTelCode, mOtherPhone, if(isFromSystem)mOtherPhone else "${mOtherTelCode}${mOtherPhone}",
                    mOtherName,
                    it.telCode, it.phone, it.number, System.currentTimeMillis(), "", image.path, true, 17, isFromSystem, "mms",mContactId)
            }.observeOn(AppSchedulers.mainThread())
            .map {
                ActivityUtil.hideSoftInput(mActivity)
                messageId = it.id
                mView?.onSendMessageSuccess(true)
                messageId
            }.observeOn(AppSchedulers.io())
            .flatMap {
                model.sendFileMessage(image,ownNumber.number, if(isFromSystem)mOtherPhone else "${mOtherTelCode}${mOtherPhone}",it)
            },
            {
                mView?.onSendMessageSuccess(false)
                if (it.textConsume==5){
                    CustomDialogImageBuilder(mActivity).setImage(R.mipmap.v3).setTitle(R.string.ca).setMessage(R.string.da)
                        .setNegativeButton(R.string.x5)
                        .setPositiveButton(R.string.hd, { dialog, which ->
                            dialog?.dismiss()
                            MemberCenterActivity.start(mActivity)
                        }).create().show()
                }else if (it.remainTexts == 0) {
                    if (UserSettingsSharedPreferences.hasShowReachedMonthlyLimit(ownNumber.number,ownNumber.planId,
                            StringUtil.getCurrentTimeYYYYMM(),1)){
                        val sendNumber = if (ownNumber.number.uppercase(Locale.ROOT)=="ME") ownNumber.number else "(+${ownNumber.telCode})${ownNumber.phone}"
                        MyPopupWindow.showWin(ReachedLimitPopupWindow(mActivity, sendNumber,1))
                    }
                }else if (it.spendType=="coin"){
                    GoApplication.mApp.showRewardedAdIfAvailable()
                }
            },
            {
                mView?.onError(it)
                mView?.onSendMessageSuccess(false)
            }
        )

    }

    /**
     * Passes the model's blacklist result straight to the view and reports errors through onError.
     */
    override fun getBlacklist() {
        if (!isViewAttached) return
        mActivity.observer("getBlackList",
            model.getBlacklist(),
            {
                mView?.onGetBlackListSuccess(it)
            },
            {
                mView?.onError(it)
            }
        )
    }

    override fun getChatRoomHistoryItem(position: Int) {
        if (!isViewAttached) return
        // An Observable error is raised when the DAO returns null for that position, so the view
        // callback only ever gets a real item. That error is logged, not shown.
        mActivity.observer("getChatRoomHistoryItem",
            Observable.create<MessageVO> { e ->
            val item = GoApplication.mApp.messageDaoManager.getChatRoomItemHistory(provideChatRoomId(),
                position)
            if (item!=null){
                e.onNext(item)
            }else{
                e.onError(IllegalArgumentException("$position out of range"))
            }
        },
            {
                mView?.getChatRoomHistoryItemSuccess(it)
            },
            {
                Logger2.d(it)
            }
        )
    }

    /**
     * Resets all peer fields together and immediately loads history page 0 for the new chat room
     * id.
     */
    fun setOtherNumber(telCode:String, phone:String, contactId:String,name:String){
        mOtherTelCode = telCode
        mOtherPhone = phone
        mContactId = contactId
        mOtherName = name
        getMessageHistory(0,false)
    }

    /**
     * There is no attach check here. The loading indicator is hidden on both the success and error
     * paths.
     */
    override fun deleteSms(smsId: String, date: String, position: Int) {
        mView?.showLoading()
        mActivity.observer("deleteSms",
            model.deleteSms(smsId,date),
            {
                mView?.onDeleteSmsSuccess(it,position)
                mView?.hideLoading()
            },
            {
                mView?.hideLoading()
                mView?.onError(it)

            },
            true
        )
    }

    override fun compareFirstMessage(id: String) {
        if (!isViewAttached) return
        // Emits true when the stored first message's id differs from id. With no stored message,
        // "" is compared, so a non-empty id also gives true.
        mActivity.observer("compareFirstMessage",
            Observable.create<String> { e ->
                val firstItem = GoApplication.mApp.messageDaoManager.getChatRoomItemHistory(provideChatRoomId(),
                    0)
                e.onNext(firstItem?.id?:"")
            }.map {
                it!=id
            },
            {
                mView?.onCompareFirstMessage(it)
            },
            {
                Logger2.d(it)
            }
        )
    }

    /**
     * The position is passed back unchanged so the view can match the transcription to its list
     * item.
     */
    override fun speechToText(url: String, language: String, position: Int) {
        mActivity.observer("speechToText",
            model.speechToText(url,language),
            {
                mView?.onSpeechToText(it,position)
            },
            {
                mView?.onError(it)
            },
            true
        )
    }

}
