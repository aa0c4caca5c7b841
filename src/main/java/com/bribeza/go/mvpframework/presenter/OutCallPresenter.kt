/*
 * Presenter for the outgoing-call screen. It starts the call through OutCallModel, listens on
 * local broadcasts for call-state changes, cancel notices and new incoming calls, and forwards
 * each result to the view. The shared `during` field stays at -1 until call state 5 first arrives.
 * After that, calculateTime adds elapsed milliseconds to it, and onFinish uses it to store the
 * call record and to decide whether to raise a missed-call notice. Mute, speaker and hold toggles
 * go to mApp.sipService and share one throttle timestamp. setReceiver must run before broadcasts
 * can reach the presenter. onFinish unregisters that receiver and stops the foreground service
 * started by foregroundProcess.
 */
package com.bribeza.go.mvpframework.presenter

import android.Manifest
import android.widget.LinearLayout
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.view.Choreographer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.event.GetAllRecordEvent
import com.bribeza.go.event.ReCheckBalanceEvent
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication.Companion.mApp
import com.bribeza.go.mvpframework.contract.OutCallContract
import com.bribeza.go.mvpframework.model.OutCallModel
import com.bribeza.go.network.exception.CallError
import com.bribeza.go.network.exception.NeedPermission
import com.bribeza.go.service.OutCallForegroundService
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.AudioSensorBinder
import com.bribeza.go.utils.NotificationSender
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SoundPoolHandler
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ThreadPoolManager
import com.bribeza.go.widget.OnFinishListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import logging.Logger2
import java.util.concurrent.FutureTask

/**
 * The constructor values fix both ends of one call for the presenter's lifetime: the caller's
 * number, tel code and country, and the destination's. Each model, SIP, recording and notification
 * call reads them from here.
 */
class OutCallPresenter(activity: BaseActivity, callId: String, callNum: String, callerName: String, callTelCode: String, callerCountryCode: String, destNum: String, destTelCode: String, destCountryCode: String, answerImmediately: Boolean, callType: String, mContactId: String) : BasePresenter<OutCallContract.View>(activity), OutCallContract.Presenter {
    /**
     * Set only after the foreground service starts without an exception, so a failed start is
     * retried on the next foregroundProcess call. stopForegroundProcess clears it.
     */
    private var hasinitforgound = false
    /**
     * Stays null until initSystem succeeds. Until then the null-safe calls in updateUIFromCall and
     * wakeLock(resume) do nothing.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    val mCallerId: String = callId
    val mCallerPhone: String = callNum
    val mCallerTel: String = callTelCode
    private val mCallerCountry: String = callerCountryCode
    val mCallerName: String = callerName
    private val mContactId: String = mContactId
    val mDestPhone: String = destNum
    val mDestTel: String = destTelCode
    private val mDestCountry: String = destCountryCode
    private val mCallType: String = callType
    private val model = OutCallModel()

    private var mRecent: CallRecord? = null
    private var isMuting = false
    private var isSpeaking = false
    var shouldAnswerImmediately: Boolean = answerImmediately
    /**
     * Shared throttle timestamp for mute, speaker and hold. For example, after a mute at 1000 ms,
     * a speaker press at 1200 ms sees an elapsed time of 200 ≤ 300. It is ignored and returns the
     * unchanged speaker flag.
     */
    var operationTime = 0L
    /**
     * Makes the handling of CALL_CHANGED broadcasts run one at a time.
     */
    private val callMutex = Any()
    /**
     * Set when the user accepts the new-incoming-call dialog, and run as the last cleanup step in
     * onFinish.
     */
    var mOnFinishListener: OnFinishListener? = null
    /**
     * Caches the last result of holdOn, so throttled presses return the previous hold state.
     */
    private var hold = false

    private val mStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast with no action is ignored.
            when (intent.action ?: return) {
                "com.bribeza.go.service.CALL_CHANGED" -> if (mApp.sipService != null) {
                    try {
                        synchronized(callMutex) {
                            val state = intent.extras!!.getInt("com.bribeza.go.service.CALL_CHANGED_STATE", 0)
                            updateUIFromCall(state)
                        }
                    } catch (e: Throwable) {
                        Logger2.error("Not able to retrieve calls")
                    }
                }
                "com.bribeza.go.service.MessageService.voipCancelAction" -> {
                    // A missing cancel key becomes an empty id. The second argument is true only
                    // once the timer has ticked past zero.
                    var callId = intent.extras?.getString("_\$VOIP_CANCEL_KEY\$_", "") ?: ""
                    mView?.goBack(callId, during > 0L)
                }
                "com.bribeza.go.service.MessageService.voipCancelAction.auto" -> {
                    // Automatic cancels apply only before the call starts, while during is still
                    // -1, and only when the id matches this call's mCallerId.
                    if (during == -1L) {
                        var callId = intent.extras?.getString("_\$VOIP_CANCEL_KEY\$_", "") ?: ""
                        if (callId == mCallerId) {
                            mView?.goBack(callId, false)
                        }
                    }
                }
                "com.bribeza.go.service.CALL_NEW_CALL_IS_COMING" -> {
                    val extras = intent.extras!!
                    val callTel = extras.getString("-CALL_TEL-", "")
                    val callNum = extras.getString("-CALL_NUM-", "")
                    val toTel = extras.getString("-DEST_TEL_NUM-", "")
                    val toNum = extras.getString("-DEST_NUM-", "")
                    val callName = extras.getString("-CALLER_NAME-", "")

                    // Zips two one-item streams into a ZipVO. tag1 holds the caller line and tag2
                    // holds the formatted destination plus a notice, and the dialog shows them as
                    // title and message.
                    mActivity.observer("newCallComing", Observable.zip(
                            Observable.create<String> {
                                it.onNext("$callName\\n(+$callTel) $callNum")
                            },
                            Observable.create<String> {
                                val format = String.format(ResourceUtils.getString(R.string.S6), toTel, toNum)
                                it.onNext("$format\n${ResourceUtils.getString(R.string.U)}")
                            },
                            BiFunction { callData: String, rateNotice: String ->
                                val vo = ZipVO()
                                vo.tag1 = callData
                                vo.tag2 = rateNotice
                                return@BiFunction vo
                            }
                    ), {
                        CustomDialogBuilder1(mActivity)
                                .setTitle(it.tag1)
                                .setMessage(it.tag2)
                                .setPositiveButton(R.string.L){ dialog, _ ->
                                    mOnFinishListener = object : OnFinishListener{
                                        override fun onFinish() {
                                            SoundPoolHandler.callBack(extras)
                                        }
                                    }
                                    dialog?.dismiss()
                                    endCall()
                                }
                                .setNegativeButton(R.string.i2, { dialog, _ -> dialog.dismiss() }, true)
                                .create().show()
                    }, { Logger2.logThrowable(it) }, true)
                }
            }
        }
    }
    /**
     * Assigned in initSystem's success path; reading it earlier throws.
     */
    private lateinit var powerManager: PowerManager

    private fun getProfile() {
        // Observable.just evaluates the VIP flag from the local user session when getProfile runs,
        // not when the stream is subscribed.
        mActivity.observer("getProfile", Observable.just(mApp.userSessionManager.queryUser().isVip()), {
            mView?.onGetIsVip(it)
        }, { mView?.onError(it) })
    }

    private fun makeSureCancel() {
        // Runs after call() succeeds and again when state 5 first arrives. Its result is only
        // logged.
        mActivity.observer("makeSureCancel", model.makeSureCancel(mCallerId), {
            Logger2.debug("makeSureCancel: $mCallerId")
        }, {
            Logger2.logThrowable(it)
        })
    }

    /**
     * Runs on the UI thread. The view always receives the raw state before any branch acts on it.
     */
    private fun updateUIFromCall(state: Int) {
        mActivity.runOnUiThread {
            mView?.setCallState(state)
            when (state) {
                0, 6 -> {
                    // States 0 and 6 close the screen and report whether the timer had already
                    // ticked.
                    mView?.goBack("", during > 0L)
                }
                1, 2, 3, 4 -> {
                    // States 1 to 4 take the proximity wake lock with a 600000 ms (10 minute)
                    // timeout if it is not held. `== false` also skips the call when wakeLock is
                    // null.
                    if (wakeLock?.isHeld == false) {
                        wakeLock?.acquire(10 * 60 * 1000L)
                    }
                }
                5 -> synchronized(during) {
                    // This guard starts the timer only once. Later state-5 broadcasts find during
                    // ≥ 0 and change nothing. On the first one, during goes from -1 to 0 and the
                    // first tick is scheduled.
                    if (during < 0L) {
                        during = 0L

                        calculateTime()

                        makeSureCancel()
                    }
                }
            }
        }
    }

    override fun answerRates() {
        // Skipped entirely when no view is attached.
        if (isViewAttached) {
            mActivity.observer("answerRates",
                    model.answerRates(mDestPhone, mDestTel),
                    {
                        mView?.onGetRateNoticeSuccess(it)
                    },
                    {
                        mView?.onError(it)
                    })
        }
    }

    override fun call() {
        // The ring is cancelled at subscription, before the model places the call. A true result
        // confirms with makeSureCancel and sets view state 0. A false result closes the screen.
        mActivity.observer("callAction",
                model.call(mCallerPhone, mCallerTel, mDestPhone, mDestTel, mCallerCountry, mDestCountry, mCallType, mActivity).doOnSubscribe { SoundPoolHandler.ringCancel() },
                {
                    if (it) {
                        makeSureCancel()
                        mView?.setCallState(0)
                    } else {
                        mView?.goBack("", false)
                    }
                },
                {
                    // CallError closes the screen. NeedPermission leads to the Bluetooth-connect
                    // dialogs; other errors are not handled here.
                    if (it is CallError) {
                        mView?.goBack("", false)
                    } else if (it is NeedPermission) {
                        // If the permission was asked for before and the system gives no
                        // rationale, the dialog offers only the settings page. Otherwise it
                        // requests the permission in-app.
                        if (UserSettingsSharedPreferences.hasCheckedPermission(Manifest.permission.BLUETOOTH_CONNECT)
                                && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_CONNECT)) {
                            CustomDialogImageBuilder(mActivity)
                                    .setImage(R.mipmap.C1)
                                    .setTitle(R.string.E)
                                    .setMessage(R.string.D)
                                    .setNegativeButton(R.string.s2) { dialog, _ ->
                                        dialog?.dismiss()
                                        mView?.goBack("", false)
                                    }
                                    .setPositiveButton(R.string.Ze) { dialog, _ ->
                                        dialog.dismiss()
                                        ActivityUtil.goToSetting(mActivity)
                                        mView?.goBack("", false)
                                    }
                                    .create().show()
                        } else {
                            CustomDialogImageBuilder(mActivity)
                                    .setImage(R.mipmap.C1)
                                    .setTitle(R.string.E)
                                    .setMessage(R.string.C)
                                    .setNegativeButton(R.string.s2) { dialog, _ ->
                                        dialog?.dismiss()
                                        mView?.goBack("", false)
                                    }
                                    .setPositiveButton(R.string.Ze) { dialog, _ ->
                                        dialog.dismiss()
                                        // Recorded before the request, so a later denial takes the
                                        // settings branch above.
                                        UserSettingsSharedPreferences.setHasCheckedPermission(Manifest.permission.BLUETOOTH_CONNECT)
                                        PermissionX.init(mActivity)
                                                .permissions(Manifest.permission.BLUETOOTH_CONNECT)
                                                .request(object : RequestCallback {
                                                    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
                                                        if (allGranted) {
                                                            // On grant, the whole call flow restarts from
                                                            // scratch, including the ring cancel.
                                                            call()
                                                        } else {
                                                            Logger2.error("call fail because has not bt permission")
                                                            // Logs the original NeedPermission error, not a new
                                                            // one.
                                                            Logger2.logThrowable(it)
                                                            mView?.goBack("", false)
                                                        }
                                                    }

                                                })
                                    }
                                    .create().show()
                        }
                    }
                }
        )
    }

    override fun clickNumber(number: Int) {
        // Sends the digit as text, so 7 becomes "7". Nothing happens without a SIP service.
        mApp.sipService?.let {
            it.sendSignal(number.toString())
            Logger2.info("click number: $number")
        }
    }

    override fun clickSign(tone: String) {
        mApp.sipService?.let {
            it.sendSignal(tone)
            Logger2.info("click sign: $tone")
        }
    }

    override fun endCall() {
        // With a SIP service the call is hung up. Without one, the screen is closed directly.
        mApp.sipService?.let {
            it.hangUp()
        } ?: mView?.goBack("", during > 0L)
    }

    override fun foregroundProcess(userName: String) {
        if (!hasinitforgound) {
            try {
                val i = Intent(mActivity, OutCallForegroundService::class.java)
                i.putExtra(OutCallForegroundService.USER_NAME, userName)
                // From API 26 (O), a background start must use startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mActivity.startForegroundService(i)
                } else {
                    mActivity.startService(i)
                }

                hasinitforgound = true
            } catch (e: Exception) {
                Logger2.error("foregroundProcess Exception ${e.message}")
            }
        }
    }

    override fun hold(): Boolean {
        val currentTime = System.currentTimeMillis()
        var elapsed = currentTime - operationTime
        // Hold uses a 600 ms window, longer than mute and speaker. For example, a press 300 ms
        // after the last toggle skips holdOn and returns the cached state.
        if (elapsed > 600) {
            val sipService = mApp.sipService
            sipService?.let {
                hold = it.holdOn()
                operationTime = currentTime
            }
        }
        return hold
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initSystem() {
        if (!isViewAttached) return
        // Only with microphone permission is the call record loaded. doOnNext puts a non-empty
        // caller name on its own line above the dialer text and also stores it as the record's
        // name.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            mActivity.observer("initSystem",
                    model.getCallNumber(mCallerPhone, mCallerTel, mCallerCountry)
                            .doOnNext {
                                if (!StringUtil.isEmpty(mCallerName)) {
                                    it.displayInCallDialer = "$mCallerName\n${it.displayInCallDialer}"
                                    it.name = mCallerName
                                }
                            },
                    {
                        powerManager = mActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // Proximity lock, so the screen turns off near the ear. It is not
                        // reference counted, so one release undoes any number of acquires.
                        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "com.bribeza.go.onAppInCall")
                        wakeLock?.setReferenceCounted(false)

                        mRecent = it
                        // The record is stored with isOutCalling false, and its own-number fields
                        // are filled from the destination.
                        mRecent?.isOutCalling = false
                        mRecent?.myTelCode = mDestTel
                        mRecent?.myPhone = mDestPhone
                        mRecent?.contactId = mContactId
                        mView?.showNumber(it.displayInCallDialer)

                        getProfile()

                        // A new AudioSensorBinder is added to the activity lifecycle each time
                        // this success path runs.
                        mActivity.lifecycle.addObserver(AudioSensorBinder())
                    },
                    { if (it is CallError) mView?.goBack("", false) }
            )
        } else {
            // When the system offers no rationale, the dialog sends the user to settings. Both
            // buttons then close the screen.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.RECORD_AUDIO)) {
                val appName = ResourceUtils.getString(R.string.bf)
                CustomDialogImageBuilder(mActivity)
                        .setImage(R.mipmap.C1)
                        .setTitle(String.format(ResourceUtils.getString(R.string.K6), appName))
                        .setMessage(String.format(ResourceUtils.getString(R.string.L6), appName))
                        .setPositiveButton(R.string.i4) { dialog, _ ->
                            dialog?.dismiss()
                            ActivityUtil.goToSetting(mActivity)
                            mView?.goBack("", false)
                        }
                        .setNegativeButton { dialog, _ ->
                            dialog?.dismiss()
                            mView?.goBack("", false)
                        }
                        .setMenuOrientation(LinearLayout.HORIZONTAL)
                        .create()
                        .show()
            } else {
                // When a rationale is due, the permission is requested in-app. On grant,
                // initSystem runs again from the top.
                CustomDialogImageBuilder(mActivity)
                        .isSuccess(false)
                        .setTitle(R.string.Oc)
                        .setMessage(R.string.L9)
                        .setPositiveButton { dialog, _ ->
                            dialog.dismiss()
                            PermissionX.init(mActivity)
                                    .permissions(Manifest.permission.RECORD_AUDIO)
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            initSystem()
                                        } else {
                                            mView?.goBack("", false)
                                        }
                                    }
                        }
                        .setNegativeButton { dialog, _ ->
                            dialog.dismiss()
                            mView?.goBack("", false)
                        }
                        .setMenuOrientation(LinearLayout.HORIZONTAL)
                        .create()
                        .show()
            }
        }
    }

    override fun mute(): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - operationTime
        // Flips the local flag before telling the service. When throttled or without a service,
        // the returned flag is unchanged.
        if (elapsed > 300) {
            mApp.sipService?.let {
                isMuting = !isMuting
                it.mute(isMuting)
                operationTime = currentTime
            }
        }
        return isMuting
    }

    /**
     * -1 means the call never reached state 5; otherwise it holds elapsed milliseconds. It is
     * written on a pool thread and read on the UI thread.
     */
    @Volatile
    var during = -1L

    override fun onFinish() {
        // The record is saved with the current during value, so an unconnected call is stored as
        // -1.
        mRecent?.let {
            it.duringTime = during
            it.timeStamp = System.currentTimeMillis()

            mApp.recentManager.save(it)

            val app = mApp
            val cacheDaoManager = app.cacheDaoManager
            val goBuyValueDayInfo = cacheDaoManager.noticeBuyDataInfo

            // Counts this call toward the stored per-day info only while that info is still valid
            // for the current UTC time.
            if (goBuyValueDayInfo.stillAvailable(StringUtil.getUctTime())) {
                goBuyValueDayInfo.hasCalledCount += 1
                cacheDaoManager.saveNoticeBuyDataInfo(goBuyValueDayInfo)
            }
        }

        // A call that never started raises a missed-call notification and asks listeners to reload
        // records.
        if (during == -1L) {
            NotificationSender.notifyMissedCall(mRecent?.name
                    ?: "", mCallerPhone, mCallerTel, mDestTel, mDestPhone, mCallerId)
            EventBus.getDefault().post(GetAllRecordEvent())
        }

        EventBus.getDefault().post(ReCheckBalanceEvent(false))

        // Unregistering may fail, so it is logged and the rest of the cleanup still runs.
        try {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mStateReceiver)
        } catch (e: Throwable) {
            Logger2.logThrowable(e)
        }

        SoundPoolHandler.ringCancel()
        mApp.sipService?.resetResource()
        // Reopens MainActivity when it is no longer in the activity stack.
        if (!ActivityUtil.isExistActivity(MainActivity::class.java)) {
            MainActivity.start(mActivity, null)
        }

        stopForegroundProcess()

        // Runs after all cleanup, so a deferred new call starts only after this one is torn down.
        mOnFinishListener?.onFinish()

        // Deferred to roughly 100 ms after a frame. The second argument joins tel and number, e.g.
        // "44" + "7700" gives "447700".
        Choreographer.getInstance().postFrameCallbackDelayed({
            mApp.checkNumberLimit(mDestTel, mDestTel + mDestPhone, 0)
        }, 100)
    }

    /**
     * An empty value means not recording; otherwise it holds what sipService.record returned.
     */
    var mRecordFile = ""

    override fun record() {
        if (!isViewAttached) return
        mActivity.observer("appInCallRecordEvent",
                Observable.create<Boolean> {
                    // Toggles recording. Emits true when a file name is now held. Without a SIP
                    // service nothing changes and the current state is emitted.
                    if (StringUtil.isEmpty(mRecordFile)) {
                        mApp.sipService?.let {
                            mRecordFile = it.record(mCallerTel, mCallerPhone, mDestTel, mDestPhone, false, mCallerName, mContactId, mCallerCountry)
                        }
                    } else {
                        mApp.sipService?.let {
                            mRecordFile = ""
                            mApp.sipService?.stopRecord()
                        }
                    }
                    it.onNext(!StringUtil.isEmpty(mRecordFile))
                },
                { mView?.onRecording(it) },
                {
                    Logger2.logThrowable(it)
                }
        )
    }

    /**
     * Receiver on the app-local broadcast manager, matched by the unregister in onFinish.
     */
    override fun setReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.bribeza.go.service.CALL_CHANGED")
        filter.addAction("com.bribeza.go.service.MessageService.voipCancelAction")
        filter.addAction("com.bribeza.go.service.MessageService.voipCancelAction.auto")
        filter.addAction("com.bribeza.go.service.CALL_NEW_CALL_IS_COMING")
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mStateReceiver, filter)
    }

    override fun speaker(): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - operationTime
        // Same 300 ms shared throttle as mute. A skipped press returns the current speaker flag.
        if (elapsed > 300) {
            mApp.sipService?.let {
                isSpeaking = !isSpeaking
                it.speaker(isSpeaking)
                operationTime = currentTime
            }
        }
        return isSpeaking
    }

    // Ticks the call timer once a second while the view is attached
    private fun calculateTime() {
        // Each run captures during, posts that value to the view, adds 1000 and schedules itself
        // again. A detached view ends the chain. For example, ticks show 0, then 1000, then 2000.
        ThreadPoolManager.threadPool.execute(object : FutureTask<Unit>(Runnable {
            if (isViewAttached) {
                val shown = during
                mActivity.runOnUiThread {
                    mView?.onSetDuringTime(StringUtil.formatMillisToHMS(shown))
                }
                during += 1000L
                calculateTime()
            }
        }, null) {}, 1000L)
    }

    override fun stopForegroundProcess() {
        try {

            // Stops the service only if this presenter started it, then allows a later restart.
            if (hasinitforgound) {
                val i = Intent(mActivity, OutCallForegroundService::class.java)
                mActivity.stopService(i)
                hasinitforgound = false
            }
        } catch (e: Exception) {
            Logger2.error("stopForegroundProcess Exception ${e.message}")
        }
    }

    override fun wakeLock(resume: Boolean) {
        // true re-acquires the lock with the same 10-minute timeout if it is not held; false
        // releases it if held. Both do nothing before initSystem creates it.
        if (resume) {
            if (wakeLock?.isHeld == false) {
                wakeLock?.acquire(10 * 60 * 1000L)
            }
        } else {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
        }
    }

}
