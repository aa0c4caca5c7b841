/*
 * Receives callbacks from the signal-catching library. checkIsAnr decides whether the main thread
 * is stuck. handleAnr only writes the supplied logcat to the log. handleCrash logs, hangs up any
 * SIP call, relaunches the app and ends the process.
 */
package com.bribeza.go.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.annotation.RequiresApi
import com.pika.lib_signal.CallOnCatchSignal
import com.bribeza.go.init.GoApplication
import kotlin.system.exitProcess

class MyHandler : CallOnCatchSignal {

    companion object {
        const val TAG = "hi_signal"
    }

    /**
     * Reads the private mMessages head of the main MessageQueue by reflection, which is the
     * earliest message due. With uptime 20000 and when 14000, 14000 < 15000 gives true. An empty
     * queue makes the cast throw, which is caught, so the result is false.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun checkIsAnr(): Boolean {
        try {
            // The main thread counts as blocked when its oldest queued message is more than 5 s overdue
            val l = Looper.getMainLooper()
            val filed = l.queue::class.java.getDeclaredField("mMessages")
            filed.isAccessible = true
            val msg = filed.get(l.queue) as Message
            return when (true) {
                (msg.`when` < (SystemClock.uptimeMillis() - 5 * 1000)) -> true
                else -> false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun handleAnr(context: Context, logcat: String) {
        Log.e(TAG, "发生了anr，重启")
        Log.e(TAG, "logcat start -----------------------")
        Log.e(TAG, logcat)
        Log.e(TAG, "logcat end   -----------------------")
    }

    /**
     * The steps must run in this order. The activity has to start before killProcess, because
     * nothing runs after it.
     */
    override fun handleCrash(context: Context, signal: Int, logcat: String) {
        Log.e(TAG, "发生了crash，信号是$signal 重启")
        Log.e(TAG, "logcat start -----------------------")
        Log.e(TAG, logcat)
        Log.e(TAG, "logcat end   -----------------------")

        // A failure in hangUp is caught so that the relaunch still happens.
        try
        {
            if (GoApplication.mApp.sipService != null) {
                GoApplication.mApp.sipService?.hangUp()
            }
        }catch (ex : Exception)
        {
            Log.e(TAG, "hangUp sip servrice exception: " + ex.message )
        }

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // CLEAR_TASK with NEW_TASK starts the launcher activity in a fresh task, since context may
        // not be an activity.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Replaces the launcher's main action with "restart" on the relaunch intent.
        intent?.action = "restart"
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
