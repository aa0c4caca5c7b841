/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived copies each
 * expected key of the push data map into a Custom bean, logs it as JSON and passes it to
 * UMessageService.handleCustomData. onNewToken forwards a refreshed token to the domain layer on
 * an IO scheduler, but only when the user session reports that the user is registered.
 */
package com.bribeza.go.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bribeza.go.bean.Custom
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import schedulers.AppSchedulers
import logging.Logger2

class FMessageService : FirebaseMessagingService() {
    /**
     * The registration check runs when the chain is subscribed on AppSchedulers.io(), so a token
     * that arrives before registration is logged as an error and not sent.
     */
    private fun updateToken(token: String) {
        Logger2.info("fire base new token $token")
        Observable
            .create<Boolean> {
                it.onNext(GoApplication.mApp.userSessionManager.checkIsRegister())
            }
            .flatMap {
                // Throwing inside flatMap turns the chain into an error, so domain.updateToken is
                // skipped and the exception reaches the Logger2.exception handler.
                if (!it) throw IllegalStateException("not register")
                GoApplication.mApp.domain.updateToken(token, "", "")
            }
            .subscribeOn(AppSchedulers.io())
            .subscribe({ Logger2.debug("onNewToken: $token") }, { Logger2.exception(it) })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger2.info("收到 FM push")
        // Any exception while building or dispatching the bean is logged and swallowed, so a
        // malformed push never escapes this callback.
        try {
            val data = message.data
            val custom = Custom()
            // Each missing key becomes an empty string, so no Custom field is null; for example, a
            // call push without message keys yields an empty messageId, text and media.
            custom.action = data["action"] ?: ""
            custom.callId = data["callId"] ?: ""
            custom.callType = data["callType"] ?: ""
            custom.contactId = data["contactId"] ?: ""
            custom.callerCountryCode = data["callerCountryCode"] ?: ""
            custom.callerNumber = data["callerNumber"] ?: ""
            custom.callerTelCode = data["callerTelCode"] ?: ""
            custom.destCountryCode = data["destCountryCode"] ?: ""
            custom.destNumber = data["destNumber"] ?: ""
            custom.destTelCode = data["destTelCode"] ?: ""
            custom.message = data["message"] ?: ""
            custom.type = data["type"] ?: ""
            custom.link = data["link"] ?: ""
            // MESSAGE
            custom.messageId = data["messageId"] ?: ""
            custom.accountId = data["accountId"] ?: ""
            custom.msgType = data["msgType"] ?: ""
            custom.fromPhone = data["fromPhone"] ?: ""
            custom.fromTelCode = data["fromTelCode"] ?: ""
            custom.fromNumber = data["fromNumber"] ?: ""
            custom.toPhone = data["toPhone"] ?: ""
            custom.toTelCode = data["toTelCode"] ?: ""
            custom.toNumber = data["toNumber"] ?: ""
            custom.text = data["text"] ?: ""
            custom.media = data["media"] ?: ""
            custom.time = data["time"] ?: ""
            custom.smsId = data["smsId"] ?: ""
            // The push keys isSystemNotice and isVoiceMail map to systemNotice and voiceMail and
            // are kept as strings.
            custom.systemNotice = data["isSystemNotice"] ?: ""
            custom.voiceMail = data["isVoiceMail"] ?: ""
            custom.callerName = data["callerName"] ?: ""
            custom.direction = data["direction"] ?: ""
            custom.highlightText = data["highlightText"] ?: ""
            custom.highlightTarget = data["highlightTarget"] ?: ""
            Logger2.json(StringUtil.toJsonString(custom))
            UMessageService.handleCustomData(custom)
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        updateToken(token)
    }
}
