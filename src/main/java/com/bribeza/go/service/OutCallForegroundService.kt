/*
 * Runs as a foreground service that keeps an outgoing call visible as a notification. Each start
 * command reads the user name extra and builds an out-call screen intent limited to this app's
 * package. It wraps that intent in an immutable PendingIntent and hands both to
 * NotificationSender.sendForegroundCall under NOTIFICATION_OUT_CALL. onDestroy removes the
 * foreground notification.
 */
package com.bribeza.go.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.NotificationSender
import logging.Logger2

class OutCallForegroundService : Service() {

    companion object {
        const val USER_NAME = "user_name"

        /**
         * Notification id for outgoing calls, one above NOTIFICATION_IN_CALL, so the two call
         * notifications keep separate ids.
         */
        const val NOTIFICATION_OUT_CALL = 240422172
    }



    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the call notification when the foreground state ends.
        stopForeground(true)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        if (intent != null) {
            super.onStart(intent, startId)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            try {
                val userName = intent.getStringExtra(USER_NAME) ?: ""
                // out call
                val outCall = Intent("com.bribeza.go.ui.activity.OutCall")
                outCall.addCategory(Intent.CATEGORY_DEFAULT)
                outCall.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                outCall.setPackage(GoApplication.mApp.packageName)
                val piOutCall = PendingIntent.getActivity(
                    this,
                    (Math.random() * 100000000).toInt(),
                    outCall,
                    PendingIntent.FLAG_IMMUTABLE,
                )
                NotificationSender.sendForegroundCall(NOTIFICATION_OUT_CALL, userName, piOutCall, this)
                return super.onStartCommand(intent, flags, startId)
            } catch (e: Exception) {
                Logger2.error("InCallForegroundService onStartCommand exception: ${e.message}")
                // START_NOT_STICKY tells the system not to recreate the service after it is
                // killed, both on failure and for a null intent.
                return START_NOT_STICKY
            }
        } else {
            return START_NOT_STICKY
        }
    }
}
