/*
 * Receives Umeng push messages, parses the JSON "body" extra with Gson into a UMessageVO and
 * routes its custom payload by type. "callVirtualPhone" payloads either open the incoming-call
 * screen and arm a 45-second auto-cancel, or end a call: by local broadcast when the call screen
 * is up, otherwise by a missed-call notification. "message" payloads are stored, then pushed over
 * EventBus to a visible message screen or shown as a notification. A payload is handled only when
 * its messageId is non-empty and the cache DAO's saveLastMessageId returns true. The one pending
 * auto-cancel task lives in companion state shared by every push.
 */
package com.bribeza.go.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.bribeza.go.bean.Custom
import com.bribeza.go.bean.UMessageVO
import com.bribeza.go.event.MessageTabNotifyEvent
import com.bribeza.go.event.ReCheckMessageEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.init.GoApplication.Companion.mApp
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.ui.activity.NewMessageActivity
import com.bribeza.go.ui.activity.OTPSubsReceiveSendActivity
import com.bribeza.go.ui.activity.OutCallActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.NotificationSender
import com.bribeza.go.utils.SoundPoolHandler
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.StringUtil.Companion.formatTimeStampToFullDate2
import com.bribeza.go.utils.StringUtil.Companion.isEmpty
import com.bribeza.go.utils.StringUtil.Companion.transformDataToTimeStamp
import com.bribeza.go.utils.StringUtil.Companion.utc2Local
import com.bribeza.go.utils.audio.SoundPoolUtils
import com.umeng.message.UmengMessageService

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import logging.Logger2

class UMessageService : UmengMessageService() {
    /**
     * Only hands the intent to the companion's handlerMessage, so the same parsing and routing can
     * also be reached without a service instance.
     */
    override fun onMessage(context: Context, intent: Intent) {
        handlerMessage(intent)
    }

    companion object {
        /**
         * Holds the latest auto-cancel task from scheduleClose; replacing it keeps at most one
         * auto-cancel pending from this code.
         */
        private var scheduledFuture: ScheduledFuture<*>? = null

        // Messages older than five minutes are treated as expired
        private fun expire(uctTime: String): Boolean {
            // The payload time is converted from UTC to a local date string and then to epoch
            // millis, so the age is measured in local terms against the device clock.
            val lt = StringUtil.utc2Local(uctTime)
            val ct = System.currentTimeMillis()
            val l = ct - transformDataToTimeStamp(lt)
            Logger2.info("uctTime: $uctTime lt: $lt ct: ${formatTimeStampToFullDate2(ct)}")
            // Example: a time stamp 6 minutes old gives 360000 ms, which is more than 300000, so
            // it is expired. A time in the future gives a negative age and is never expired.
            return l > 5 * 60 * 1000
        }

        /**
         * Runs on the delay executor when no cancel has arrived within 45 seconds. Unlike cancel,
         * it only clears the notification and posts no missed-call notice.
         */
        private fun cancelAuto(callId: String) {
            Logger2.info("auto cancel call $callId")
            NotificationSender.removeNotification(true)
            // The broadcast is sent only if the call screen is in the foreground or on top, since
            // only that screen needs closing. The ".auto" action suffix lets receivers tell a
            // timeout apart from a cancel sent by the server.
            if (ActivityUtil.isForeground(OutCallActivity::class.java.simpleName) || ActivityUtil.isExistActivityOnTop(
                    OutCallActivity::class.java)
            ) {
                val autoCancel = Intent()
                autoCancel.action = "com.bribeza.go.service.MessageService.voipCancelAction.auto"
                val mBundle = Bundle()
                mBundle.putString("_\$VOIP_CANCEL_KEY\$_", callId)
                autoCancel.putExtras(mBundle)
                LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(autoCancel)
            }
        }

        private fun scheduleClose(callId: String) {
            // The previous task is cancelled without interrupting it, so a second incoming call
            // restarts the 45-second window instead of leaving two timers that would close the
            // newer call early.
            scheduledFuture?.cancel(false)
            scheduledFuture =
                GoApplication.mApp.delayExecutor.schedule({ cancelAuto(callId) }, 45, TimeUnit.SECONDS)
        }

        /**
         * Called for the "cancel" action. If the call screen is visible it gets a broadcast
         * carrying the call id under the same key as the auto-cancel. Otherwise the caller's
         * details and the local number go to a missed-call notification.
         */
        fun cancel(
            callId: String,
            name: String,
            phone: String,
            telCode: String,
            myTelCode: String,
            myPhone: String,
        ) {
            Logger2.info("cancel call $callId")
            NotificationSender.removeNotification(true)
            if (ActivityUtil.isForeground(OutCallActivity::class.java.simpleName) || ActivityUtil.isExistActivityOnTop(
                    OutCallActivity::class.java)
            ) {
                val cancelIt = Intent()
                cancelIt.action = "com.bribeza.go.service.MessageService.voipCancelAction"
                val mBundle = Bundle()
                mBundle.putString("_\$VOIP_CANCEL_KEY\$_", callId)
                cancelIt.putExtras(mBundle)
                LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(cancelIt)
            } else {
                NotificationSender.notifyMissedCall(name,
                    phone,
                    telCode,
                    myTelCode,
                    myPhone, callId)
            }
        }

        fun handleCustomData(custom: Custom) {
            try {
                // If saveLastMessageId returns false, nothing below runs and the id is only
                // logged. A payload with an empty type passes this check but is then dropped
                // without a log entry.
                if (!isEmpty(custom.messageId) && mApp.cacheDaoManager.saveLastMessageId(custom.messageId)) {
                    if (!isEmpty(custom.type)) {
                        if (custom.type.equals("callVirtualPhone")) {
                            // The age check applies only to call payloads; stale ones are dropped
                            // so a late push cannot ring for a call that has already ended.
                            if (expire(custom.time)) {
                                Logger2.warn("该消息已过期")
                                return
                            }
                            if (custom.action.equals("call")) {
                                // Ringing, the auto-cancel timer and the media pause all depend on
                                // start returning true. The pause sends a media-button key event,
                                // so a playing media app stops under the ringtone.
                                if (OutCallActivity.start(custom.callId,
                                        custom.destNumber,
                                        custom.destTelCode,
                                        custom.callerNumber,
                                        custom.callerTelCode,
                                        custom.callerName,
                                        custom.callerCountryCode,
                                        custom.destCountryCode,
                                        custom.callType, custom.contactId)
                                ) {
                                    SoundPoolHandler.ringAction()
                                    scheduleClose(custom.callId)
                                    SoundPoolUtils.sendMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE)
                                }
                            } else if (custom.action.equals("cancel")) {
                                cancel(custom.callId,
                                    custom.callerName,
                                    custom.callerNumber,
                                    custom.callerTelCode,
                                    custom.destTelCode,
                                    custom.destNumber)
                            }
                        } else if (custom.type.equals("message")) {
                            val isOut = custom.direction == "out"
                            // The returned record is nullable. When it is null, no delivery or
                            // refresh events follow, but the notice-buy bookkeeping below still
                            // runs.
                            val sms = mApp.messageDaoManager.saveMessageForReceive(custom.smsId,
                                custom.fromTelCode,
                                custom.fromPhone,
                                custom.fromNumber,
                                custom.callerName,
                                custom.toTelCode,
                                custom.toPhone,
                                custom.toNumber,
                                transformDataToTimeStamp(utc2Local(custom.time)),
                                custom.text,
                                custom.media,
                                custom.highlightText,
                                custom.highlightTarget,
                                isOut, 2,
                                custom.systemNotice == "YES", custom.msgType,
                                custom.contactId
                            )
                            val noticeBuyDataInfo = mApp.cacheDaoManager.noticeBuyDataInfo
                            // Records this SMS id on the cached notice info and persists it only
                            // while stillAvailable accepts the payload time. This is independent
                            // of whether the message was saved.
                            if (noticeBuyDataInfo.stillAvailable(custom.time)) {
                                noticeBuyDataInfo.saveTextId(custom.smsId)
                                mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                            }
                            if (sms != null) {
                                // Verification codes go to any open message screen, and still notify unless a chat screen is shown
                                if (custom.msgType == "verificationCode" && (ActivityUtil.isForeground(ChatRoomActivity::class.java.simpleName)
                                            || ActivityUtil.isForeground(NewMessageActivity::class.java.simpleName)
                                            || ActivityUtil.isForeground(OTPSubsReceiveSendActivity::class.java.simpleName))
                                ) {
                                    EventBus.getDefault().post(sms)
                                    // Together with the condition above, a verification code is
                                    // both posted and notified only when the OTP screen is the one
                                    // in front.
                                    if (!ActivityUtil.isForeground(ChatRoomActivity::class.java.simpleName)) {
                                        if (!ActivityUtil.isForeground(NewMessageActivity::class.java.simpleName)) {
                                            NotificationSender.noticeMessageIn(sms)
                                        }
                                    }
                                } else {
                                    // Non-verification messages are either posted to an open chat
                                    // or new-message screen or notified, never both.
                                    if (ActivityUtil.isForeground(ChatRoomActivity::class.java.simpleName)) {
                                        EventBus.getDefault().post(sms)
                                    } else if (ActivityUtil.isForeground(NewMessageActivity::class.java.simpleName))
                                        EventBus.getDefault().post(sms)
                                    else
                                        NotificationSender.noticeMessageIn(sms)
                                }
                                // Sent after every saved message, whichever route it took, so the
                                // message tab and any message re-check logic update even when only
                                // a notification was shown.
                                EventBus.getDefault().post(MessageTabNotifyEvent())
                                EventBus.getDefault().post(ReCheckMessageEvent())
                            }
                        }
                    }
                } else {
                    Logger2.warn(custom.messageId + " 该消息已处理")
                }
            } catch (e: Exception) {
                // Any exception from the DAOs, activity start or notification code is logged and
                // swallowed, so one bad push does not crash the service.
                Logger2.error(e)
            }

        }

        fun handlerMessage(intent: Intent) {
            Logger2.info("收到 UM push")
            Logger2.json(intent.getStringExtra("body") ?: "{}")
            // A missing "body" extra falls back to an empty JSON object. The extra is read twice:
            // once for logging and once for parsing.
            val umBody = Gson().fromJson<UMessageVO>(intent.getStringExtra("body") ?: "{}")
            val custom = umBody.body.custom
            handleCustomData(custom)
        }
    }
}
