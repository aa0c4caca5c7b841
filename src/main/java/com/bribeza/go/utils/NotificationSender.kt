/*
 * Builds, posts and cancels the app's local notifications for incoming calls, the ongoing
 * foreground call, new messages and missed calls. Every notification starts from
 * createBaseNotification, which picks the channel, or before Android O the priority, sound and
 * lights, from the do-not-disturb setting. Most posts and cancels go through
 * getNotificationManager, which returns a cached manager only when notifications are enabled;
 * otherwise it opens the system settings and returns null, and the call is skipped. Message and
 * missed-call notices are posted under a tag with random ids recorded in mNotifyIdMap, so one
 * cancel call per tag can remove each of them. Incoming-call notices share the fixed id 7943, so
 * each new one replaces the last.
 */
package com.bribeza.go.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.bribeza.go.R
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.ui.activity.DialerActivity

class NotificationSender {
    companion object {
        /**
         * Cached after the first lookup in getNotificationManager; on API 33+ it stays null until
         * notifications have been enabled at least once.
         */
        private var mNotificationManager: NotificationManager? = null
        /**
         * Maps a tag (a message roomId or "MissingCall") to the ids posted under it; cancelling
         * clears a list but keeps the entry, so later posts reuse that list.
         */
        private val mNotifyIdMap = HashMap<String, ArrayList<Int>>()

        /**
         * Call ids already shown as missed; notifyMissedCall returns early for any id found here,
         * so a repeated report of the same call posts nothing. Nothing here removes entries.
         */
        private val mMissedCallIdSet = HashSet<String>()

        fun notifyToCheckIn() {
        }

        fun removeNotification(ringCancel: Boolean) {
            getNotificationManager()?.let {
                // 7943 is the id both incoming-call senders post with, so this removes whichever
                // one is showing.
                it.cancel(7943)
            }
            // Passing false removes the notice without calling SoundPoolHandler.ringCancel.
            if(ringCancel){
                SoundPoolHandler.ringCancel()
            }
        }

        fun sendForegroundCall(id: Int, userName: String, pi: PendingIntent, service: Service) {
            // Overrides the base auto-cancel with false and marks the notice ongoing, so it cannot
            // be swiped away while the service holds it.
            val solitary = createBaseNotification(NotificationChannels.ONGOING)
                .setOngoing(true)
                .setContentTitle(userName)
                .setContentText(ResourceUtils.getString(R.string.ve))
                .setAutoCancel(false)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(pi)
            // From API 34 a foreground service must state its type, so the three-argument form
            // declares the microphone type; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 34) {
                service.startForeground(id, solitary.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                service.startForeground(id, solitary.build())
            }
        }

        fun sendCallInNotification(
            context: Context,
            intent: Intent,
            telCode: String,
            callNum: String,
            callerName: String,
            destTelCode: String,
            destNum: String
        ) {
            // Wraps the caller's intent with a random request code from 0 to 99,999,999, so an
            // existing PendingIntent for an equal Intent is unlikely to be matched and reused.
            val intent = PendingIntent.getActivity(
                context,
                (Math.random() * 100000000).toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // R.string.g5 is a format string filled with destTelCode and then destNum, in that
            // order.
            val subText = String.format(ResourceUtils.getString(R.string.g5), destTelCode, destNum)
            // Title example: callerName "Ann", telCode "1", callNum "5550100" gives "Ann (+1)
            // 5550100".
            val notification = createBaseNotification(NotificationChannels.CALL_IN)
                .setContentTitle("$callerName (+$telCode) $callNum")
                .setLargeIcon(ResourceUtils.getBitmap(ViewUtils.appIconId))
                .setContentText(subText)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(intent)

            getNotificationManager()?.let {
                // Shares id 7943 with the keyguard variant, so a newer incoming call replaces the
                // older notice instead of stacking.
                it.notify(7943, notification.build())
            }
        }

        @SuppressLint("WrongConstant")
        fun sendCallInNoticeByKeyguardSecure(
            telCode: String,
            callNum: String,
            callerName: String,
            destTelCode: String,
            destNum: String
        ) {
            // Fetches the system service directly instead of using getNotificationManager, so this
            // post skips the enabled check and never opens the settings screen.
            val manager = GoApplication.mApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Public visibility lets the full title and text show on a secure lock screen; no
            // content intent is set here.
            val notification = createBaseNotification(NotificationChannels.CALL_IN)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle("$callerName (+$telCode) $callNum")
                .setContentText(String.format(ResourceUtils.getString(R.string.g5), destTelCode, destNum))

            manager.notify(7943, notification.build())
        }

        @SuppressLint("WrongConstant")
        fun noticeMessageIn(msg: MessageVO) {
            // Random id from 0 to 99,999,999; it is recorded under the roomId before posting, so
            // it is tracked even if the post is later skipped.
            val notifyId = (Math.random() * 100000000).toInt()
            var idCard = mNotifyIdMap.get(msg.roomId)
            if (idCard == null) {
                idCard = ArrayList(20)
                mNotifyIdMap.put(msg.roomId, idCard)
            }
            idCard.add(notifyId)
            val notification = createBaseNotification(NotificationChannels.NEW_MESSAGE)

            // Title example for a received message with no name: fromTelCode "44" and an all-digit
            // fromPhone "7700900" give "(+44) 7700900"; a fromPhone with other characters is shown
            // as is, after the name when there is one.
            if (!msg.isSent) {
                if (StringUtil.isEmpty(msg.fromName)) {
                    if (TextUtils.isDigitsOnly(msg.fromPhone)) {
                        notification.setContentTitle("(+${msg.fromTelCode}) ${msg.fromPhone}")
                    } else {
                        notification.setContentTitle(msg.fromPhone)
                    }
                } else {
                    if (TextUtils.isDigitsOnly(msg.fromPhone)) {
                        notification.setContentTitle("${msg.fromName} (+${msg.fromTelCode}) ${msg.fromPhone}")
                    } else {
                        notification.setContentTitle("${msg.fromName} ${msg.fromPhone}")
                    }
                }
            } else {
                // Messages with isSent get a fixed title; the same flag is passed on below as
                // isSystemNotice.
                notification.setContentTitle("Textr Go Bot")
            }
            // A url of "voicemail" or "mms" shows a bracketed label from resources instead of the
            // content; otherwise content equal to either of two label strings is bracketed and
            // anything else is shown verbatim.
            if (msg.url == "voicemail") {
                notification.setContentText("[" + ResourceUtils.getString(R.string.Fd) + "]")
            } else if (msg.url == "mms") {
                notification.setContentText("[" + ResourceUtils.getString(R.string.M5) + "]")
            } else {
                notification.setContentText(
                    if (msg.content == ResourceUtils.getString(R.string.M5)
                        || msg.content == ResourceUtils.getString(R.string.d9)
                    )
                        ("[" + msg.content + "]")
                    else
                        msg.content
                )
            }

            // Copies the message into an Sms for ChatRoomActivity.provideIntent: from fields
            // become other fields, to fields become own fields, and direction is always "in".
            val sms = Sms()
            sms.contactId = msg.contactId
            sms.isSystemNotice = msg.isSent
            sms.ownTelCode = msg.toTelCode
            sms.ownNumber = msg.toPhone
            sms.ownFullNumber = msg.toNumber
            sms.otherTelCode = msg.fromTelCode
            sms.otherNumber = msg.fromPhone
            sms.text = msg.content
            sms.callerName = msg.fromName
            sms.otherFullNumber = msg.fromNumber
            sms.media = msg.media
            sms.direction = "in"
            sms.smsId = msg.id

            // Uses its own random request code, independent of notifyId.
            notification.setContentIntent(
                PendingIntent.getActivity(
                    GoApplication.mApp,
                    (Math.random() * 100000000).toInt(),
                    ChatRoomActivity.provideIntent(sms),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            getNotificationManager()?.let {
                // The system keys the notice by roomId plus id, the same pair cancelMessageNotify
                // passes to cancel.
                it.notify(msg.roomId, notifyId, notification.build())
            }
        }

        fun cancelMessageNotify(id: String) {
            // Cancels every recorded id under the room's tag, then empties the list; a room with
            // no entry does nothing.
            mNotifyIdMap[id]?.let { idCard ->
                idCard.forEach {
                    getNotificationManager()?.cancel(id, it)
                }
            }
            mNotifyIdMap[id]?.clear()
        }

        @SuppressLint("WrongConstant")
        fun notifyMissedCall(
            name: String, phone: String, telCode: String,
            myTelCode: String, myPhone: String, callId: String
        ) {
            // Dedupes by callId before anything else, so a repeat neither posts nor records
            // another id.
            if (mMissedCallIdSet.contains(callId)) {
                return
            }
            mMissedCallIdSet.add(callId)
            val notification = createBaseNotification(NotificationChannels.NOTICE_MISS_CALL)
            notification.setContentTitle("$name (+$telCode) $phone")
            notification.setContentText(ResourceUtils.getString(R.string.Oe))

            // The country lookup supplies the shortName for ZipVO; tapping opens DialerActivity
            // with an intent built from the caller's code, number and shortName, a null argument,
            // and the user's own code and number.
            val countryInfo = CountryUtil.getCountryInfo(telCode)
            notification.setContentIntent(
                PendingIntent.getActivity(
                    GoApplication.mApp,
                    (Math.random() * 100000000).toInt(),
                    DialerActivity.provideIntent(
                        ZipVO(telCode, phone, countryInfo.shortName),
                        null, myTelCode, myPhone
                    ),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Same id scheme as messages but under the shared "MissingCall" tag, so
            // cancelMissingCallNotify clears all missed calls together.
            val notifyId = (Math.random() * 100000000).toInt()
            var idCard = mNotifyIdMap["MissingCall"]
            if (idCard == null) {
                idCard = ArrayList(20)
                mNotifyIdMap["MissingCall"] = idCard
            }
            idCard.add(notifyId)
            getNotificationManager()?.let {
                it.notify("MissingCall", notifyId, notification.build())
            }
        }

        fun cancelMissingCallNotify() {
            mNotifyIdMap["MissingCall"]?.let { idCard ->
                idCard.forEach {
                    getNotificationManager()?.cancel("MissingCall", it)
                }
            }
            mNotifyIdMap["MissingCall"]?.clear()
        }

        @SuppressLint("WrongConstant")
        fun createBaseNotification(channelId: String): NotificationCompat.Builder {
            val builder: NotificationCompat.Builder
            // From O, sound and priority come from the channel, so do-not-disturb only swaps in
            // NOTICE_SILENT; older versions have no channels and set this on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(UserSettingsSharedPreferences.doNotDisturb()){
                    builder = NotificationCompat.Builder(GoApplication.mApp, NotificationChannels.NOTICE_SILENT)
                }else{
                    builder = NotificationCompat.Builder(GoApplication.mApp, channelId)
                }
            } else {
                if(UserSettingsSharedPreferences.doNotDisturb()){
                    // Minimum priority, no vibration and no sound; the lights stay set as in the
                    // normal case.
                    builder = NotificationCompat.Builder(GoApplication.mApp, channelId)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setLights(0xFFFF0000.toInt(), 1000, 0)
                        .setVibrate(null)
                        .setSound(null)
                }else {
                    builder = NotificationCompat.Builder(GoApplication.mApp, channelId)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setLights(0xFFFF0000.toInt(), 1000, 0)
                        .setSound(Uri.parse("android.resource://" + GoApplication.mApp.packageName + "/" + R.raw.b))
                }
            }
            // Applied on every API level; the auto-cancel true here is what sendForegroundCall
            // overrides.
            builder.setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.D1)
            return builder
        }

        // Returns null and opens the notification settings when notifications are disabled
        private fun getNotificationManager(): NotificationManager? {
            // Below API 33 the check is skipped and the manager is always returned; from 33 on,
            // disabled notifications lead to the settings branch.
            if (if (Build.VERSION.SDK_INT >= 33) {
                    GoApplication.mApp.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()
                } else {
                    true
                }
            ) {
                if (mNotificationManager == null) {
                    mNotificationManager =
                        GoApplication.mApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                }
                return mNotificationManager
            } else {
                // Opens the app notification settings, passing the package under both the older
                // "app_package" extra and the standard APP_PACKAGE key; if that start throws, it
                // falls back to the app details screen.
                try {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

                    intent.putExtra("app_package", GoApplication.mApp.packageName)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", GoApplication.mApp.packageName)

                    //startActivity
                    GoApplication.mApp.startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()

                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package",GoApplication.mApp.packageName, null)
                    intent.data = uri
                    GoApplication.mApp.startActivity(intent)
                }
                // Callers reach the manager through ?.let or ?., so a null here silently skips the
                // post or cancel.
                return null
            }
        }
    }
}
