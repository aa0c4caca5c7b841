/*
 * Defines a broadcast receiver tied to a BaseActivity whose onReceive does nothing. It also builds
 * a shared IntentFilter that holds two message-received actions, for use when registering the
 * receiver.
 */
package com.bribeza.go.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.bribeza.go.base.BaseActivity

class CommonBroadcastReceiver(activity: BaseActivity) : BroadcastReceiver() {

    val mActivity: BaseActivity = activity

    override fun onReceive(context: Context?, intent: Intent?) {
    }

    companion object {
        private var intentFilter: IntentFilter? = null
        /**
         * Builds the filter on the first call only. Later calls return the same instance, so any
         * action a caller adds to it stays for every later registration.
         */
        fun provideIntentFilter(): IntentFilter {
            if (intentFilter == null) {
                intentFilter = IntentFilter()
                intentFilter?.addAction("com.bribeza.go.service.FMessageService.messageReceivedAction")
                intentFilter?.addAction("com.bribeza.go.service.UMessageService.messageReceivedAction")
            }
            return intentFilter!!
        }
    }
}
