/*
 * Started service that acts on a tapped notification. When the start intent carries an Sms under
 * the "-SMS_VO_INFORMATION-" key, it opens that chat room. Otherwise it opens the main screen, but
 * only if the app is running in the background.
 */
package com.bribeza.go.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.bribeza.go.bean.Sms
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.utils.ActivityUtil

/**
 * 消息服务
 */
class NoticeMessageService : Service() {
    /**
     * Returns null, so clients cannot bind to this service and it is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.also {
            val sms = it.extras?.getParcelable<Sms>("-SMS_VO_INFORMATION-")
            sms?.also {
                // 接口通知点入
                ChatRoomActivity.start(this, it)
            } ?: run {
                // 如果程序在后台运行打开程序
                if (ActivityUtil.isApplicationBroughtToBackground()) {
                    MainActivity.start(this, null)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
