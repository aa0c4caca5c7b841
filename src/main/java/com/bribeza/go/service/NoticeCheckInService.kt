/*
 * Runs when the user taps a notification and takes them back to the right screen. If
 * InCallActivity or OutCallActivity is already in the foreground, it returns without changing
 * anything. Otherwise it opens the in-call screen when that activity exists on top. Failing that,
 * it opens the out-call screen, or else the main page with mePage set, and then stops itself.
 */
package com.bribeza.go.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.InCallActivity
import com.bribeza.go.ui.activity.OutCallActivity
import com.bribeza.go.utils.ActivityUtil
import logging.Logger2

class NoticeCheckInService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // 根据唯一key判断，如果当前是InCall/OutCall的页面不再处理
        val callClassName: String = InCallActivity::class.java.simpleName
        if (ActivityUtil.isForeground(callClassName)) {
            return super.onStartCommand(intent, flags, startId)
        }
        val callOutClassName: String = OutCallActivity::class.java.simpleName
        if (ActivityUtil.isForeground(callOutClassName)) {
            return super.onStartCommand(intent, flags, startId)
        }

        val callIntent: Intent
        // InCallActivity is checked first, so if both call activities exist, the in-call screen
        // wins.
        if (ActivityUtil.isExistActivityOnTop(InCallActivity::class.java)) {
            callIntent = Intent("com.bribeza.go.ui.activity.InCall")
            callIntent.addCategory(Intent.CATEGORY_DEFAULT)
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            callIntent.setPackage(GoApplication.mApp.packageName)
        } else if (ActivityUtil.isExistActivityOnTop(OutCallActivity::class.java)) {
            callIntent = Intent("com.bribeza.go.ui.activity.OutCall")
            callIntent.addCategory(Intent.CATEGORY_DEFAULT)
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            callIntent.setPackage(GoApplication.mApp.packageName)
        } else {
            // Fallback when no call activity is present: the main page opens with the boolean
            // extra mePage set to true.
            val bConfig = Bundle()
            bConfig.putBoolean("mePage", true)
            callIntent = Intent("com.bribeza.go.ui.activity.MainPage")
            callIntent.putExtras(bConfig)
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            callIntent.setPackage(GoApplication.mApp.packageName)
        }
        // A failed launch is only logged, and the service still stops itself below.
        try {
            startActivity(callIntent)
        } catch (e: java.lang.Exception) {
            Logger2.error("NoticeCheckInService onStartCommand exception! ${e.message}")
        }
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }
}
