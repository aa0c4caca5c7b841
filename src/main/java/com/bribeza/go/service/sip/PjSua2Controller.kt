/*
 * Drives one outgoing SIP call through pjsua2: it loads the native library, builds an endpoint and
 * transport, and creates an account from the stored SIP profile. It then places the call and
 * handles hold, mute, speaker, DTMF, recording and teardown. Every makeCall runs initSipConfig,
 * which starts the media manager and replaces any existing endpoint and account, and loadSipStack
 * must already have loaded the library. Call state changes become local broadcasts with the
 * CALL_CHANGED action. The endpoint, account, current call and recorder are shared fields that
 * stopRecord and reset release and clear.
 */
package com.bribeza.go.service.sip

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bribeza.go.bean.CallVO
import com.bribeza.go.bean.SipProfile
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.NetWorkUtils
import com.bribeza.go.utils.StringUtil
import java.io.File
import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.AudioMedia
import org.pjsip.pjsua2.AudioMediaRecorder
import org.pjsip.pjsua2.AuthCredInfo
import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.EpConfig
import org.pjsip.pjsua2.OnRegStartedParam
import org.pjsip.pjsua2.OnRegStateParam
import org.pjsip.pjsua2.TransportConfig
import org.pjsip.pjsua2.pj_qos_type
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsip_transport_type_e
import org.pjsip.pjsua2.pjsua_call_flag
import org.pjsip.pjsua2.pjsua_call_media_status
import logging.Logger2

class PjSua2Controller {

    /**
     * Media service that is started before each call setup and stopped in reset; mute and speaker
     * go straight through to it.
     */
    private val mMediaManager: PjSua2MediaManager = PjSua2MediaManager()

    // hasLoadSip
    private var hasLoadSip = false

    // mCallAccount
    private var mCallAccount: Account? = null

    // mCurrentCall
    private var mCurrentCall: CallVO? = null

    // mEndpoint
    private var mEndpoint: Endpoint? = null

    // mRecorder
    private var mRecorder: AudioMediaRecorder? = null

    // mTransportId
    private var mTransportId = -1

    /**
     * Returns the media manager's non-zero start code unchanged, otherwise 0. A missing SIP
     * profile also returns 0 and leaves the endpoint and account as they were. The Boolean results
     * of initEndPoint and loadAccount are not used, so their failures still return 0.
     */
    private fun initSipConfig(): Int {
        mMediaManager.startService().let {
            if (it != 0) return it
        }

        val sipAccount = GoApplication.mApp.sipSessionManager.sipProfile?: return 0

        // init endPoint
        initEndPoint(sipAccount)

        // Must run after initEndPoint, because the account config reads the mTransportId that
        // initEndPoint sets.
        loadAccount(sipAccount)

        return 0
    }

    /**
     * 初始化 EndPoint
     */
    private fun initEndPoint(sipAccount: SipProfile): Boolean {
        // Any endpoint from an earlier setup is destroyed and freed first, so each call setup
        // starts from a new library instance.
        mEndpoint?.let {
            it.libDestroy()
            it.delete()
            mEndpoint = null
        }

        mEndpoint = Endpoint()

        try {
            // If libCreate throws, the new uncreated Endpoint stays in mEndpoint and false is
            // returned.
            mEndpoint?.libCreate()
        } catch (e: Exception) {
            Logger2.error("Sip PjSua2 create endPoint failed! errMsg : ${e.message}")
            return false
        }

        val endPointConfig = EpConfig()
        val transportConfig = TransportConfig()
        endPointConfig.uaConfig.userAgent = "PingMe Android ${mEndpoint?.libVersion()?.full}"
        endPointConfig.medConfig.hasIoqueue = true
        // The conference bridge and the sound device both run at 16 kHz, with 20 ms packets and 20
        // ms audio frames.
        endPointConfig.medConfig.clockRate = 16000
        endPointConfig.medConfig.sndClockRate = 16000
        endPointConfig.medConfig.quality = 6
        endPointConfig.medConfig.ptime = 20
        endPointConfig.medConfig.audioFramePtime = 20
        endPointConfig.medConfig.ecOptions = 1
        endPointConfig.medConfig.ecTailLen = 256
        endPointConfig.medConfig.threadCnt = 2

        try {
            mEndpoint?.libInit(endPointConfig)
            // The local SIP transport binds port 3018 and tags its packets with the voice QoS
            // type.
            transportConfig.port = 3018L
            transportConfig.qosType = pj_qos_type.PJ_QOS_TYPE_VOICE
            // The transport comes from the profile: 2 selects TCP, 0 or 1 select UDP, and any
            // other value selects TLS, e.g. transport 3 creates TLS. A null endpoint yields -1.
            mTransportId = when {
                sipAccount.transport == 2 -> {
                    Logger2.info("Sip PjSua2 try to create transport tcp")
                    mEndpoint?.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, transportConfig) ?: -1

                }
                sipAccount.transport == 1 || sipAccount.transport == 0 -> {
                    Logger2.info("Sip PjSua2 try to create transport udp")
                    mEndpoint?.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, transportConfig) ?: -1
                }
                else -> {
                    Logger2.info("Sip PjSua2 try to create transport tls")
                    mEndpoint?.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, transportConfig) ?: -1
                }
            }
            Logger2.info("Sip PjSua2 transport created : $mTransportId")

            //codecs
            val currentNetworkType = NetWorkUtils.getNetworkType()
            // On network type "A", speex/8000 gets priority 100. On "W" it is disabled. On any
            // other type its priority is left as the library had it.
            if (currentNetworkType == "A") {
                mEndpoint?.codecSetPriority("speex/8000/1", 100)
            } else if (currentNetworkType == "W") {
                mEndpoint?.codecSetPriority("speex/8000/1", 0)
            }

            // Wideband speex, iLBC and G722 are disabled at 0, and PCMU at 80 ranks above PCMA at
            // 50. When speex/8000 is at 100, it is offered first.
            mEndpoint?.codecSetPriority("speex/32000/1", 0)
            mEndpoint?.codecSetPriority("speex/16000/1", 0)
            mEndpoint?.codecSetPriority("PCMU", 80)
            mEndpoint?.codecSetPriority("PCMA", 50)
            mEndpoint?.codecSetPriority("iLBC", 0)
            mEndpoint?.codecSetPriority("G722", 0)
            // The library starts only after every setting above. Any exception from libInit onward
            // is logged and the method returns false.
            mEndpoint?.libStart()
            return true
        } catch (e: Exception) {
            Logger2.error("Sip PjSua2 start endPoint failed! errMsg : ${e.message}")
        }

        return false
    }

    private fun loadAccount(sipAccount: SipProfile): Boolean {
        // The old account is freed before the new one is built.
        mCallAccount?.let {
            mCallAccount?.delete()
            mCallAccount = null
        }

        val accCfg = AccountConfig()
        accCfg.idUri = sipAccount.acc_id
        accCfg.sipConfig.transportId = mTransportId

        // Credentials come straight from the profile fields, in the order AuthCredInfo takes them:
        // scheme, realm, username, data type, data.
        val lAuth: AuthCredInfo = AuthCredInfo(sipAccount.scheme, sipAccount.realm, sipAccount.username,
                sipAccount.datatype, sipAccount.data)
        accCfg.sipConfig.authCreds.add(lAuth)
        accCfg.natConfig.iceEnabled = false
        mCallAccount = object : Account() {
            override fun onRegStarted(prm: OnRegStartedParam?) {
                super.onRegStarted(prm)
                Logger2.info("onRegStarted")
            }

            override fun onRegState(prm: OnRegStateParam?) {
                super.onRegState(prm)
                // Builds a log line. Expiration 0 means unregistration, and a status code whose
                // hundreds digit is 2 counts as success, e.g. 200 gives "Registration successful"
                // and 403 gives "Registration failed: reason". A null parameter reads as code 0,
                // which is a failure.
                val message = "${if (prm?.expiration == 0L) "Unregistration" else "Registration"}" +
                        " ${if ((prm?.code?.swigValue() ?: 0) / 100 == 2) "successful" else "failed: ${prm?.reason}"}"
                Logger2.info(message)
            }
        }

        try {
            mCallAccount?.create(accCfg)
            Logger2.info("mCallAccount created")
            return true
        } catch (e: Exception) {
            Logger2.error("Sip PjSua2 create account failed! errMsg : ${e.message}")
            // On a failed create the reference is dropped without calling delete on it.
            mCallAccount = null
        }

        return false
    }

    /**
     * Stops any recording, then ends the current call with a Decline status. If there is no
     * current call, the !! throws and lands in the catch. The catch also broadcasts CALL_CHANGED
     * with state 6, the same value onCallStateChanged dumps the call on.
     */
    fun hangUp() {
        Logger2.info("Sip PjSua2 try to hangUp")
        val callOpParam = CallOpParam()
        callOpParam.statusCode = pjsip_status_code.PJSIP_SC_DECLINE
        try {
            stopRecord()
            Logger2.info("Sip PjSua2 try to stopRecord")
            mCurrentCall!!.hangup(callOpParam)
            Logger2.info("Sip PjSua2 try to hangup(callOpParam)")
        } catch (e: Exception) {
            Logger2.exception(e)
            val intent = Intent()
            intent.action = "com.bribeza.go.service.CALL_CHANGED"
            val bundle = Bundle()
            bundle.putInt("com.bribeza.go.service.CALL_CHANGED_STATE", 6)
            intent.putExtras(bundle)
            LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(intent)
        }
    }

    /**
     * Returns the resulting hold status. If media is locally held or absent, it sends a re-INVITE
     * with the unhold flag and returns false. Otherwise it puts the call on hold and returns true.
     * With no current call it returns false. Exceptions from reinvite or setHold reach the caller.
     */
    fun holdOn(): Boolean {
        Logger2.info("Sip PjSua2 try to holdOn")
        mCurrentCall?.let {
            val currentHoldState = it.callMediaState
            val callOpParam = CallOpParam(true)
            return when {
                currentHoldState == pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD
                        || currentHoldState == pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE -> {
                    callOpParam.opt.flag = pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue().toLong()
                    Logger2.info("Sip PjSua2 try to reinvite")
                    mCurrentCall?.reinvite(callOpParam)
                    false
                }
                else -> {
                    Logger2.info("Sip PjSua2 try to setHold")
                    mCurrentCall?.setHold(callOpParam)
                    true
                }
            }
        }
        return false
    }

    /**
     * Loads the native library once. A link failure is logged and leaves hasLoadSip false, so a
     * later call tries again.
     */
    fun loadSipStack() {
        if (hasLoadSip) return
        try {
            System.loadLibrary("pjsua2")
            Logger2.debug("has loaded Library Sip PjSua2")
            hasLoadSip = true
        } catch (e: UnsatisfiedLinkError) {
            Logger2.exception(e)
        }

    }

    /**
     * start call
     */
    fun makeCall(callUri:String): Int {
        // Returns a non-zero setup code as it is, 0 when there is no account or the call fails,
        // and 1 once the call is placed and stored as the current call.
        initSipConfig().let {
            if (it != 0) return it
        }

        if (mCallAccount == null) {
            Logger2.error("Sip PjSua2 call -> $callUri but mCallAccount is null")
            return 0
        }

        // The target URI joins the given number with sipserver2 from the handshake config, e.g.
        // number 12345 and server host h give sip:12345@h.
        val call =
                "sip:$callUri@${GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().sipserver2}"
        Logger2.info("Sip PjSua2 call -> $call")
        val callVO = CallVO(object : CallVO.OnCallChanged {
            // When call media becomes active, the transmit level is set to 4.0 and audio is wired
            // both ways: microphone into the call and call into the playback device.
            override fun onCallMediaStateChanged(audioMedia: AudioMedia) {
                Logger2.info("onCallMediaStateChanged state:${mCurrentCall?.callState}")
                audioMedia.adjustTxLevel(4.0f)
                mEndpoint?.audDevManager()?.captureDevMedia?.startTransmit(audioMedia)
                audioMedia.startTransmit(mEndpoint?.audDevManager()?.playbackDevMedia)
            }

            override fun onCallStateChanged(state: Int) {
                Logger2.info("Sip PjSua2 onCallStateChanged: $state")
                // State 6 dumps detailed call information before the state is broadcast.
                if (state == 6) {
                    mCurrentCall?.dump(true, "")
                }
                val intent = Intent()
                intent.action = "com.bribeza.go.service.CALL_CHANGED"
                val bundle = Bundle()
                bundle.putInt("com.bribeza.go.service.CALL_CHANGED_STATE", state)
                intent.putExtras(bundle)
                LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(intent)
            }

        }, mCallAccount!!, -1)

        val prm = CallOpParam(true)
        try {
            callVO.makeCall(call, prm)
            // The parameter is freed only on success. On failure the call object is deleted and
            // mCurrentCall keeps its earlier value.
            prm.delete()
            Logger2.info("Sip PjSua2 make call success")
        } catch (e: Exception) {
            Logger2.error("Sip PjSua2 make call failed! errMsg : ${e.message}")
            callVO.delete()
            return 0
        }
        // Replaces mCurrentCall without deleting any previous call object.
        mCurrentCall = callVO
        return 1
    }

    fun mute(mute: Boolean) {
        mMediaManager.setMicrophoneMute(mute)
    }

    /**
     * Records into record/<UTC time>.wav under FileUtil.getFilePath3, then saves a record row with
     * the call details and an empty string in the seventh argument. A failure after the recorder
     * is created leaves mRecorder set.
     */
    fun recorder(
        fromTel: String,
        fromPhone: String,
        toTel: String,
        toPhone: String,
        inCall: Boolean,
        callerName: String,
        contactId: String,
        countryCode: String,
    ): String {
        // Returns "" when an Exception or any other Throwable occurs.
        var recordPath = ""
        try {
            val rootDir = File(FileUtil.getFilePath3(), "record")
            if (!rootDir.exists()) {
                // Only the last directory level is created, and the result of mkdir is not
                // checked.
                rootDir.mkdir()
            }
            recordPath = File(rootDir, "${StringUtil.getUctTime()}.wav").path
            Logger2.info("record name: $recordPath")
            mRecorder = AudioMediaRecorder()
            mRecorder?.createRecorder(recordPath)
            mEndpoint?.audDevManager()?.captureDevMedia?.startTransmit(mRecorder)
            // Call audio also goes to the recorder, so the file holds both sides. With no current
            // call, only the microphone is recorded.
            mCurrentCall?.getAudioMedia(-1)?.startTransmit(mRecorder)
            GoApplication.mApp.recordDaoManager.saveRecord(recordPath, fromTel, fromPhone,
                    toTel, toPhone, inCall,"", callerName, contactId, countryCode)
        } catch (e: Exception) {
            Logger2.exception(e)
            recordPath = ""
        } catch (e: Throwable) {
            // other errors are logged and no path is returned
            Logger2.error("Sip PjSua2 record failed! errMsg : ${e.message}")
            recordPath = ""
        }
        return recordPath
    }

    /**
     * Stops recording and frees the call and account, then always resets and stops the media
     * manager. The endpoint is kept until initEndPoint destroys it on the next setup. An exception
     * midway leaves the later fields unreleased.
     */
    fun reset(){
        Logger2.info("Sip PjSua2 try to reset resource")
        try {
            mRecorder?.let {
                stopRecord()
            }
            mCurrentCall?.delete()
            mCurrentCall = null
            mCallAccount?.delete()
            mCallAccount = null
        } catch (e: Exception) {
            Logger2.exception(e)
        } finally {
            mMediaManager.resetSettings()
            mMediaManager.stopService()
        }
    }

    fun sendSignal(signal: String) {
        Logger2.info("Sip PjSua2 sendSignal $signal")
        // Sends the string as DTMF digits on the current call; it does nothing when there is no
        // call.
        mCurrentCall?.dialDtmf(signal)
    }

    fun speaker(on: Boolean) {
        mMediaManager.setSpeaker(on)
    }

    /**
     * Disconnects the microphone from the recorder, and the call audio too but only while the call
     * state equals 5. It then frees the recorder and clears the field. It does nothing when there
     * is no recorder.
     */
    fun stopRecord() {
        mRecorder?.let {
            mEndpoint?.audDevManager()?.captureDevMedia?.stopTransmit(it)
            if (mCurrentCall?.callState == 5) {
                mCurrentCall?.getAudioMedia(-1)?.stopTransmit(it)
            }
            it.delete()
            mRecorder = null
        }
    }
}
