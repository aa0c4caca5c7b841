/*
 * Adapts a pjsua2 Call for an OnCallChanged listener. onCallState turns each SIP invite state into
 * an integer code, stores it in callState and reports it. onCallMediaState passes audio media to
 * the listener. callMediaState reads the status of the first audio stream whenever it is asked.
 */
package com.bribeza.go.bean

import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.AudioMedia
import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.CallInfo
import org.pjsip.pjsua2.OnCallMediaStateParam
import org.pjsip.pjsua2.OnCallStateParam
import org.pjsip.pjsua2.pjmedia_type
import org.pjsip.pjsua2.pjsip_inv_state
import org.pjsip.pjsua2.pjsua_call_media_status
import logging.Logger2

class CallVO(
    private val mListener: OnCallChanged, acc: Account, callId: Int
) : Call(acc, callId) {
    /**
     * -1-Unknown
     * 0-Null
     * 1-Calling
     * 2-Incoming
     * 3-Early
     * 4-Connecting
     * 5-Confirmed
     * 6-Disconnected
     */
    var callState = -1
        /**
         * Only onCallState writes this, so callers read the last code the listener was given.
         */
        private set

    /**
     * 获取Media状态
     */
    val callMediaState: pjsua_call_media_status
        get() {
            var state = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE
            // If reading call info throws, the getter returns PJSUA_CALL_MEDIA_NONE. That is the
            // same result as when there is no audio entry.
            val ci: CallInfo = try {
                info
            } catch (e: Exception) {
                return state
            }
            val cmiv = ci.media
            val cmivSize = cmiv.size().toInt()
            for (i in 0 until cmivSize) {
                val cmi = cmiv[i]
                if (cmi.type == pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                    state = cmi.status
                    // Only the first audio entry counts. For example, media [video, audio(ACTIVE),
                    // audio(NONE)] gives ACTIVE.
                    break
                }
            }
            return state
        }

    override fun onCallMediaState(prm: OnCallMediaStateParam) {
        val ci: CallInfo = try {
            info
        } catch (e: Exception) {
            return
        }
        val cmiv = ci.media
        val cmivSize = cmiv.size().toInt()
        // Unlike the getter, this loop does not stop early. Each audio entry goes to the listener,
        // using its index i.
        for (i in 0 until cmivSize) {
            val cmi = cmiv[i]
            if (cmi.type == pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                // A failure on one entry is printed, and the loop moves on to the next entry.
                try {
                    mListener.onCallMediaStateChanged(getAudioMedia(i))
                } catch (e: Exception) {
                    println("Sip PjSua2 Failed connecting media ports" + e.message)
                }
            }
        }
    }

    override fun onCallState(prm: OnCallStateParam) {
        try {
            val ci = info
            // Maps the state to the numbers in the callState doc. For example, CONFIRMED becomes 5
            // and any state not listed becomes -1.
            callState = if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                6
            } else if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                5
            } else if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                4
            } else if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                3
            } else if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_INCOMING) {
                2
            } else if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                1
            } else if (ci.state == pjsip_inv_state.PJSIP_INV_STATE_NULL) {
                0
            } else {
                -1
            }
            // If info throws, callState keeps its old value and the listener is not called.
            mListener.onCallStateChanged(callState)
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    interface OnCallChanged {
        fun onCallStateChanged(state: Int)
        fun onCallMediaStateChanged(am: AudioMedia)
    }
}
