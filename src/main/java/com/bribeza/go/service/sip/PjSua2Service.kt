package com.bribeza.go.service.sip

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bribeza.go.api.SipService
import logging.Logger2

/**
 * Bound service behind GoApplication.sipService. Its binder hands every call to one
 * PjSua2Controller, which reads the stored SIP account and broadcasts the call states
 * ("com.bribeza.go.service.CALL_CHANGED") that the call presenters listen for.
 */
class PjSua2Service : Service() {

    private val mController = PjSua2Controller()

    private val mBinder = object : SipService.Stub() {
        override fun makeCall(callUri: String?): Int {
            return mController.makeCall(callUri ?: "")
        }

        override fun hangUp() {
            mController.hangUp()
        }

        override fun holdOn(): Boolean {
            return mController.holdOn()
        }

        override fun mute(mute: Boolean) {
            mController.mute(mute)
        }

        override fun speaker(on: Boolean) {
            mController.speaker(on)
        }

        override fun sendSignal(signal: String?) {
            mController.sendSignal(signal ?: "")
        }

        override fun record(fromTel: String?, fromPhone: String?, toTel: String?, toPhone: String?,
                            inCall: Boolean, callerName: String?, contactId: String?,
                            countryCode: String?): String {
            return mController.recorder(fromTel ?: "", fromPhone ?: "", toTel ?: "", toPhone ?: "",
                    inCall, callerName ?: "", contactId ?: "", countryCode ?: "")
        }

        override fun stopRecord() {
            mController.stopRecord()
        }

        override fun resetResource() {
            mController.reset()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The native library is loaded once, before any call reaches the binder.
        mController.loadSipStack()
        Logger2.info("PjSua2Service created")
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onDestroy() {
        mController.reset()
        super.onDestroy()
    }
}
