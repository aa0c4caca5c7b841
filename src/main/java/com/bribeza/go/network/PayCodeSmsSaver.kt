/*
 * Stores the SMS id returned for a pay code, paired with the id given at construction, through the
 * JSON cache manager. It then sets the saved last chat-list date to an empty string and posts
 * ReCheckMessageEvent.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.PayCodeSmsIdVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.event.ReCheckMessageEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import org.greenrobot.eventbus.EventBus

internal class PayCodeSmsSaver(
        private val id: String,
        private val httpDoMain: HttpDoMain
) : (SmsIdVO?) -> Unit {

    override fun invoke(vo: SmsIdVO?) {
        // A null vo throws a NullPointerException here, before anything is stored.
        val payCodeSms = PayCodeSmsIdVO(id, vo!!)
        httpDoMain.mJsonCacheDaoManager.storeMyPayCodeSms(payCodeSms)
        UserSettingsSharedPreferences.saveLastGetChatListByDate("")
        EventBus.getDefault().post(ReCheckMessageEvent())
    }
}
