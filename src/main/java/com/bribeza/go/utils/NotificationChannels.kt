/*
 * Declares notification channel ids and registers channels for them on API 26 and above. Each id
 * also serves as the channel's visible name. createAllNotificationChannels must run before
 * notifications are posted on these ids. The silent channel is configured inline. The other four
 * use IMPORTANCE_HIGH and share initChannel settings. FOREGROUND and FOREGROUND_PROCESS are not
 * registered here.
 */
package com.bribeza.go.utils

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationChannels {
    const val FOREGROUND = "Foreground"

    const val FOREGROUND_PROCESS = "Foreground process"

    //静音通道
    const val NOTICE_SILENT = "TextrGoSilent"

    //常驻通知通道
    const val ONGOING = "TextrGoOngoing"

    //新消息通道
    const val NEW_MESSAGE = "TextrGoNewMessage"

    const val CALL_IN = "TextrGoCallIn"

    //提醒有未接电话
    const val NOTICE_MISS_CALL = "TextrGoNoticeMissCall"

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createAllNotificationChannels(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // setSound(null, null) removes the channel's sound. IMPORTANCE_DEFAULT still lets it
        // appear in the status bar.
        val noticeSilentChannel =
                NotificationChannel(NOTICE_SILENT, NOTICE_SILENT, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    canBypassDnd()
                    enableLights(true)
                    setSound(null, null)
                }
        val channels = arrayListOf<NotificationChannel>()

        channels.add(noticeSilentChannel)
        NotificationChannel(ONGOING, ONGOING, NotificationManager.IMPORTANCE_HIGH).apply {
            initChannel(this)
        }.let {
            channels.add(it)
        }

        NotificationChannel(NEW_MESSAGE, NEW_MESSAGE, NotificationManager.IMPORTANCE_HIGH).apply {
            initChannel(this)
        }.let {
            channels.add(it)
        }

        NotificationChannel(CALL_IN, CALL_IN, NotificationManager.IMPORTANCE_HIGH).apply {
            initChannel(this)
        }.let {
            channels.add(it)
        }

        NotificationChannel(NOTICE_MISS_CALL, NOTICE_MISS_CALL, NotificationManager.IMPORTANCE_HIGH).apply {
            initChannel(this)
        }.let {
            channels.add(it)
        }


        // Registers all channels in one call. For an id that already exists, the system keeps
        // user-changed settings, so later edits to these values do not reach installed devices.
        notificationManager.createNotificationChannels(channels)
    }

    /**
     * Applies the shared settings: a red light, vibration and the do-not-disturb bypass flag.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun initChannel(notificationChannel: NotificationChannel) {
        notificationChannel.apply {
            canBypassDnd() //可否绕过，请勿打扰模式
            enableLights(true) //闪光
            lightColor = Color.RED //指示灯颜色
            canShowBadge() //桌面launcher消息角标
            enableVibration(true) //是否允许震动
            audioAttributes //获取系统通知响铃声音配置
            group //获取通知渠道组

            setBypassDnd(true) //设置可以绕过 请勿打扰模式

            /*
             * 设置 Notification Channel 震动模式
             */
            vibrationPattern = longArrayOf(100, 100, 200)

            /*
            * 设置 Notification Channel 是否展示闪光灯指示
            */
            shouldShowLights()
        }
    }
}
