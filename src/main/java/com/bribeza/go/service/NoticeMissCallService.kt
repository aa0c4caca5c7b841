/*
 * Handles a missed-call action by opening the dialer for the caller. It reads the phone and
 * telCode extras, each defaulting to an empty string, and looks up the country short name for that
 * tel code. It then starts DialerActivity with a ZipVO and stops itself, whether or not extras
 * were present.
 */
package com.bribeza.go.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.utils.CountryUtil

class NoticeMissCallService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val bundle = intent.extras
        if (bundle != null) {
            val to_phone = bundle.getString("phone", "")
            val to_tel_code = bundle.getString("telCode", "")
            val e164_code = CountryUtil.getCountryInfo(to_tel_code).shortName
            DialerActivity.start(
                GoApplication.mApp,
                ZipVO(to_tel_code, to_phone, e164_code)
            )
        }
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }
}
