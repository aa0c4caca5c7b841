/*
 * Sets the device up for a SIP call's audio and puts it back afterwards. startService saves the
 * current mode, takes transient voice-communication focus and switches to MODE_IN_COMMUNICATION
 * with the speaker off. When a Bluetooth SCO output is present, it also routes audio to that
 * device. stopService undoes the Bluetooth, mode and focus steps. hasStarted makes repeated starts
 * or stops do nothing. The mute and speaker setters act on AudioManager directly at any time.
 */
package com.bribeza.go.service.sip

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.bribeza.go.init.GoApplication
import logging.Logger2

/**
 * Audio routing of a SIP call over AudioManager. startService answers 0 when the call audio is
 * set up and -1 when a Bluetooth headset is connected but BLUETOOTH_CONNECT is not granted;
 * PjSua2Controller.makeCall hands that code on to its caller.
 */
class PjSua2MediaManager {

    private val mAudioManager: AudioManager =
            GoApplication.mApp.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // the mode to put back once the call is over
    private var mSavedMode = AudioManager.MODE_NORMAL

    private var mFocusRequest: AudioFocusRequest? = null

    private var mBluetoothOn = false

    private var hasStarted = false

    fun startService(): Int {
        val bluetooth = hasBluetoothHeadset()
        // This check runs before the hasStarted test. On Android 12 and later, a Bluetooth headset
        // without BLUETOOTH_CONNECT returns -1 even while a call's audio is already set up; below
        // S the check is skipped.
        if (bluetooth && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(GoApplication.mApp, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            Logger2.warn("Sip media: bluetooth headset connected without BLUETOOTH_CONNECT")
            return -1
        }
        // A second start returns 0 without saving the mode again. Saving again would overwrite
        // mSavedMode with MODE_IN_COMMUNICATION.
        if (hasStarted) return 0
        mSavedMode = mAudioManager.mode
        // On API 26 and later the request object is kept in mFocusRequest, because abandoning
        // focus needs that same object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .build()
            mAudioManager.requestAudioFocus(request)
            mFocusRequest = request
        } else {
            @Suppress("DEPRECATION")
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // the ringtone may have left the speaker on
        setSpeaker(false)
        // mBluetoothOn records that SCO was brought up here, so stopService only tears SCO down in
        // that case.
        if (bluetooth) {
            @Suppress("DEPRECATION")
            mAudioManager.startBluetoothSco()
            @Suppress("DEPRECATION")
            mAudioManager.isBluetoothScoOn = true
            mBluetoothOn = true
        }
        hasStarted = true
        Logger2.info("Sip media started, bluetooth: $bluetooth")
        return 0
    }

    fun stopService() {
        if (!hasStarted) return
        if (mBluetoothOn) {
            @Suppress("DEPRECATION")
            mAudioManager.isBluetoothScoOn = false
            @Suppress("DEPRECATION")
            mAudioManager.stopBluetoothSco()
            mBluetoothOn = false
        }
        // Puts back the mode read in startService, for example MODE_NORMAL when the call began
        // from an idle phone.
        mAudioManager.mode = mSavedMode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mFocusRequest?.let { mAudioManager.abandonAudioFocusRequest(it) }
            mFocusRequest = null
        } else {
            @Suppress("DEPRECATION")
            mAudioManager.abandonAudioFocus(null)
        }
        hasStarted = false
        Logger2.info("Sip media stopped")
    }

    /**
     * Takes back what the call screen switched: microphone on, speaker off.
     */
    fun resetSettings() {
        // Mode, focus and Bluetooth routing are left as they are.
        setMicrophoneMute(false)
        setSpeaker(false)
    }

    fun setMicrophoneMute(mute: Boolean) {
        mAudioManager.isMicrophoneMute = mute
    }

    fun setSpeaker(on: Boolean) {
        @Suppress("DEPRECATION")
        mAudioManager.isSpeakerphoneOn = on
    }

    /**
     * Only SCO-type outputs count, so a headset connected just as an A2DP media device does not.
     */
    private fun hasBluetoothHeadset(): Boolean {
        return mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
    }
}
