/*
 * Routes incoming-call ringing, ring cancellation and opening of the call screen through one
 * Handler. The companion methods build a Message with one of three codes and send it to the
 * application's shared soundPoolHandler, and handleMessage acts on it on that handler's looper
 * thread. A failed ring schedules ringRetry, which posts RING_ACTION again. Ringing therefore
 * retries until a play succeeds or RING_CANCEL removes the pending retry.
 */
package com.bribeza.go.utils

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Choreographer
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.OutCallActivity
import com.bribeza.go.utils.audio.SoundPoolUtils
import logging.Logger2

/**
 *  SoundPool
 */
class SoundPoolHandler : Handler() {

    /** The ring's retry after a failed play; a cancel removes it. */
    private val ringRetry = Choreographer.FrameCallback { ringAction() }

    companion object {
        /**
         * ring
         */
        const val RING_ACTION = 1

        /**
         * ring cancel
         */
        const val RING_CANCEL = 2

        /**
         * new call
         */
        const val NEW_CALL = 3

        /**
         * [RING_ACTION]
         */
        fun ringAction() {
            Message().apply {
                what = RING_ACTION
            }.let {
                GoApplication.mApp.soundPoolHandler.sendMessage(it)
            }
        }

        /**
         * [RING_CANCEL]
         */
        fun ringCancel() {
            Message().apply {
                what = RING_CANCEL
            }.let {
                GoApplication.mApp.soundPoolHandler.sendMessage(it)
            }
        }

        /**
         * [NEW_CALL]
         */
        fun callBack(bundle: Bundle) {
            Message().apply {
                what = NEW_CALL
                obj = bundle
            }.let {
                GoApplication.mApp.soundPoolHandler.sendMessage(it)
            }
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            RING_ACTION -> {
                // With do-not-disturb on, the ring is skipped and no retry is scheduled.
                if (!UserSettingsSharedPreferences.doNotDisturb()) {
                    val isPlaySuccess = SoundPoolUtils.playIncomingCall()
                    // A return of -1 from playIncomingCall counts as a failed play; any other
                    // value counts as playing and starts vibration.
                    if (isPlaySuccess == -1) {
                        Logger2.warn("play error")
                        // 播放失败
                        // 1秒后再重练
                        Choreographer.getInstance().postFrameCallbackDelayed(ringRetry, 1000)
                    } else {
                        ActivityUtil.vibrate(true)
                    }
                }
            }

            RING_CANCEL -> {
                // Choreographer.getInstance is per thread. This runs on the same looper thread
                // that posted ringRetry, so the same callback object is matched and removed; the
                // NEW_CALL lambda is a separate callback and stays scheduled.
                Choreographer.getInstance().removeFrameCallback(ringRetry)
                ActivityUtil.cancelNotify()
                SoundPoolUtils.stopIncomingCall()
                ActivityUtil.vibrate(false)
            }

            NEW_CALL -> {
                val object1 = msg.obj
                // obj is captured now and checked when the callback runs 800 ms later; if it is
                // not a Bundle, the callback does nothing.
                Choreographer.getInstance().postFrameCallbackDelayed({
                    if (object1 is Bundle) {
                        OutCallActivity.start(object1)
                    }
                }, 800)
            }

            else -> {
                throw IllegalStateException("Unexpected value: ${msg.obj}")
            }
        }
    }
}
