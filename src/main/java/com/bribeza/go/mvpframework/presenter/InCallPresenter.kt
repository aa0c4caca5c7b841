/*
 * Presenter for the in-call screen. Its init registers a local broadcast receiver, which stays
 * registered until onFinish removes it. Through that receiver, call-state changes reach
 * updateUIFromCall and incoming-call notices become a dialog. initSystem checks microphone
 * permission, loads the call record, then places the call through InCallModel. Hold, mute,
 * speaker, record and keypad calls go to the app's SIP service. The fields during, canEndCall and
 * operationTime are shared between the receiver, the UI thread and the timer thread. onFinish
 * saves the record, releases the receiver, the SIP resources and the foreground service, then runs
 * any pending mOnFinishListener.
 */
package com.bribeza.go.mvpframework.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.permissionx.guolindev.PermissionX
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.event.ReCheckBalanceEvent
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.InCallContract
import com.bribeza.go.mvpframework.model.InCallModel
import com.bribeza.go.network.exception.CallError
import com.bribeza.go.network.exception.NeedPermission
import com.bribeza.go.service.InCallForegroundService
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.AudioSensorBinder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SoundPoolHandler
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ThreadPoolManager
import com.bribeza.go.utils.audio.SoundPoolUtils
import com.bribeza.go.widget.OnFinishListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.FutureTask
import logging.Logger2
import schedulers.AppSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * Built by the in-call activity with the caller's own number and country code, which are later
 * stamped onto the call record, the rate notice and recordings.
 */
class InCallPresenter(activity: BaseActivity, sourcePhone: String, sourceTelCode: String) : BasePresenter<InCallContract.View>(activity), InCallContract.Presenter {
    private val model: InCallModel
    /**
     * Filled when initSystem loads the record for the dialled number; record reads its name and
     * contact id, and onFinish saves it with the final duration.
     */
    private var mRecent: CallRecord? = null
    private var isMuting = false
    private var hold = false
    /**
     * Stays false until the service reports a state from 1 to 5 or the model's call emits true;
     * until then endCall only logs a warning.
     */
    private var canEndCall = false
    private var useAutoDetectSpeaker = false
    /**
     * Serializes the receiver's entries into updateUIFromCall; the UI work itself is posted to the
     * main thread.
     */
    private val callMutex = Any()
    /**
     * Guards against starting the foreground service twice. It is set only after a start succeeded
     * and is cleared by stopForegroundProcess.
     */
    private var hasinitforgound = false
    private val mSourcePhone: String
    private val mSourceTelCode: String
    /**
     * Empty means no recording is running. record starts or stops one depending on whether this is
     * empty.
     */
    private var mRecordFile: String
    /**
     * Shared by hold, mute and speaker. A tap on any one of them blocks the others for the next
     * 300 or 600 ms.
     */
    var operationTime: Long
    @Volatile
    var during: Long
    /**
     * Set only when the user accepts a new incoming call. It runs at the very end of onFinish,
     * after the current call's resources are released.
     */
    var mOnFinishListener: OnFinishListener? = null

    private val callStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Only the two service actions have branches here; the screen on and off actions fall
            // through without effect.
            when (intent.action!!) {
                "com.bribeza.go.service.CALL_CHANGED" -> if (GoApplication.mApp.sipService != null) {
                    try {
                        // A missing state extra defaults to 0, which updateUIFromCall treats as an
                        // ended call and leaves the screen.
                        synchronized(callMutex) { updateUIFromCall(intent.extras!!.getInt("com.bribeza.go.service.CALL_CHANGED_STATE", 0)) }
                    } catch (re: Throwable) {
                        Logger2.error("Not able to retrieve calls")
                    }
                }
                "com.bribeza.go.service.CALL_NEW_CALL_IS_COMING" -> {
                    // Every field read here defaults to an empty string, so a notice with missing
                    // extras still produces a dialog.
                    val extras = intent.extras!!
                    val phoneNumber = extras.getString("-CALL_NUM-", "")
                    val phoneName = extras.getString("-CALLER_NAME-", "")
                    val telCode = extras.getString("-CALL_TEL-", "")
                    val destTelCode = extras.getString("-DEST_TEL_NUM-", "")
                    val destPhone = extras.getString("-DEST_NUM-", "")
                    // Zips two single-value sources into one ZipVO whose tag1 becomes the dialog
                    // title (caller) and tag2 the message (destination plus a fixed line).
                    mActivity.observer("newCallComing", Observable.zip(
                            Observable.create { x: ObservableEmitter<String> -> x.onNext("$phoneName" + "\\n(+" + telCode + ") " + phoneNumber) },
                            Observable.create { x: ObservableEmitter<String> -> x.onNext(String.format(ResourceUtils.getString(R.string.S6), destTelCode, destPhone) + "\n" + ResourceUtils.getString(R.string.U)) }
                    ) { t1: String, t2: String ->
                        val zipVO = ZipVO()
                        zipVO.tag1 = t1
                        zipVO.tag2 = t2
                        zipVO
                    }, { zipVO: ZipVO ->
                        CustomDialogBuilder1(mActivity).setTitle(zipVO.tag1).setMessage(zipVO.tag2).setPositiveButton(R.string.L) { dialog: DialogInterface, _: Int ->
                            mOnFinishListener = object : OnFinishListener {
                                override fun onFinish() {
                                    SoundPoolHandler.callBack(extras)
                                }
                            }
                            dialog.dismiss()
                            // Subject to canEndCall; if the current call cannot be ended yet, the
                            // listener stays stored but nothing ends.
                            endCall()
                        }.setNegativeButton(R.string.i2, { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        }, true).create().show()
                    }, { throwable: Throwable? -> Logger2.printThrowable(throwable) }, true)
                }
            }
        }
    }

    init {
        model = InCallModel()
        var filter = IntentFilter()
        filter.addAction("com.bribeza.go.service.CALL_CHANGED")
        filter.addAction("com.bribeza.go.service.CALL_NEW_CALL_IS_COMING")
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // Registered on the activity's local broadcast manager; onFinish unregisters it from the
        // same manager.
        LocalBroadcastManager.getInstance(activity).registerReceiver(callStateReceiver, filter)
        operationTime = 0L
        mSourcePhone = sourcePhone
        mSourceTelCode = sourceTelCode
        mRecordFile = ""
        // Starts at -1 so updateUIFromCall and onFinish can tell a call that never connected.
        during = -1L
        // Sends a media pause key event when the presenter is created, before any call is placed.
        SoundPoolUtils.sendMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE)
    }

    /**
     * The displayed time is taken before the increment. With during = 0 the first run shows 0 ms
     * and leaves 1000, the next shows 1000 and leaves 2000, and so on. Each run hands a new task
     * to the pool with 1000L and stops rescheduling once the view detaches.
     */
    private fun calculateTime() {
        ThreadPoolManager.threadPool.execute(object : FutureTask<Unit>({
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

    /**
     * The view receives every raw state first; only 0 and 6 close the screen, and 1 to 5 allow
     * hanging up.
     */
    private fun updateUIFromCall(state: Int) {
        Logger2.debug("updateUIFromCall: state: $state")
        mActivity.runOnUiThread {
            mView?.setCallState(state)
            when (state) {
                // goBack gets true only if the timer has ticked at least once: during -1 (never
                // connected) or 0 (just connected) gives false, 1000 or more gives true.
                0, 6 -> mView?.goBack(during > 0)
                1, 2, 3, 4 -> {
                    canEndCall = true
                }
                // state 5 starts the duration timer once
                5 -> {
                    canEndCall = true
                    synchronized(during) {
                        // The check for a negative value lets a repeated state 5 leave a running
                        // timer alone.
                        if (during < 0) {
                            during = 0
                            calculateTime()
                        }
                    }
                }
            }
        }
    }

    /**
     * Digits are sent as text, so keycode 7 becomes the signal "7"; nothing happens when no SIP
     * service exists.
     */
    override fun clickNumber(keycode: Int) {
        GoApplication.mApp.sipService?.apply {
            sendSignal(keycode.toString())
            Logger2.info("click number: $keycode")
        }
    }

    /**
     * Same path as clickNumber, for non-digit keys passed as strings.
     */
    override fun clickSign(s: String) {
        GoApplication.mApp.sipService?.apply {
            sendSignal(s)
            Logger2.info("click sign: $s")
        }
    }

    override fun endCall() {
        if (!canEndCall) {
            Logger2.warn("can not end CALL !!!")
            return
        }
        if (GoApplication.mApp.sipService != null) {
            // Hanging up only asks the service; leaving the screen then follows from the resulting
            // state 0 or 6 broadcast.
            GoApplication.mApp.sipService?.hangUp()
        } else {
            // Without a service there is nothing to hang up, so the screen is left at once.
            mView?.goBack(during > 0)
        }
    }

    override fun foregroundProcess(userName: String) {
        if (!hasinitforgound) {
            val intent = Intent(mActivity, InCallForegroundService::class.java)
            intent.putExtra(InCallForegroundService.USER_NAME, userName)
            try {
                // Android O and later require startForegroundService for a service started from
                // this path; older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mActivity.startForegroundService(intent)
                } else {
                    mActivity.startService(intent)
                }
                hasinitforgound = true
            } catch (e: Exception) {
                Logger2.error("foregroundProcess exception " + e.message)
            }
        }
    }

    override fun getRateNotice(qRatesVO: QRatesVO) {
        if (!isViewAttached) {
            return
        }
        // The model's ZipVO has tag1 replaced with the caller's own number, e.g. code 44 and phone
        // 123 give "(+44)123".
        mActivity.observer("getRateNotice", model.getRateNotice(qRatesVO), { zipVO: ZipVO -> zipVO.also { it.tag1 = "(+$mSourceTelCode)$mSourcePhone" }.apply { mView?.onGetRateNoticeSuccess(this) } }, { throwable: Throwable? -> Logger2.printThrowable(throwable) })
    }

    /**
     * The hold flag comes from the service's holdOn result, not a local toggle. Within 600 ms of
     * any hold, mute or speaker action, or without a service, the previous value is returned
     * unchanged.
     */
    override fun hold(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - operationTime > 600L) {
            if (GoApplication.mApp.sipService != null) {
                hold = GoApplication.mApp.sipService!!.holdOn()
                operationTime = currentTime
            }
        }
        return hold
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initSystem(qRatesVO: QRatesVO) {
        if (!isViewAttached) {
            return
        }
        // Resets the view to state 0 before anything is dialled, including when this method is
        // re-entered after a permission grant.
        mView?.setCallState(0)
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // The record is loaded and shown on the main thread, and then the call is placed on
            // the io scheduler. The call therefore starts only after the number is on screen.
            mActivity.observer("callNumber", model.getCallNumber(qRatesVO.telCode, qRatesVO.destNum).observeOn(AppSchedulers.main()).map { rec: CallRecord ->
                mRecent = rec
                mRecent?.myTelCode = mSourceTelCode
                mRecent?.myPhone = mSourcePhone
                mRecent?.name = qRatesVO.destName
                mRecent?.contactId = qRatesVO.contactId
                if (!StringUtil.isEmpty(rec.name)) {
                    // A known name is placed on its own line above the dialer text.
                    rec.displayInCallDialer = rec.name + "\n" + rec.displayInCallDialer
                }
                mView?.showNumber(rec.displayInCallDialer)
                // The mapped value is only a placeholder that carries the chain into flatMap.
                Any()
            }.observeOn(AppSchedulers.io()).flatMap { model.call(qRatesVO.telCode, qRatesVO.destNum, "$mSourceTelCode$mSourcePhone", qRatesVO.tariffId, mActivity) }, { aBoolean ->
                if (aBoolean)
                    // A false result leaves canEndCall as it was, but the audio sensor binder is
                    // still attached to the activity lifecycle.
                    canEndCall = true
                mActivity.lifecycle.addObserver(AudioSensorBinder())
            }, { throwable: Throwable ->
                when (throwable) {
                    is CallError -> {
                        Logger2.printThrowable(throwable)
                        mView?.goBack(false)
                    }
                    is NeedPermission -> {
                        // If the Bluetooth permission was asked for before and the system offers
                        // no rationale, only a trip to settings is offered. Otherwise the
                        // permission is requested in-app.
                        if (UserSettingsSharedPreferences.hasCheckedPermission(Manifest.permission.BLUETOOTH_CONNECT) && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_CONNECT)) {
                            CustomDialogImageBuilder(mActivity)
                                    .setImage(R.mipmap.C1)
                                    .setTitle(R.string.E)
                                    .setMessage(R.string.D)
                                    .setNegativeButton(R.string.s2, { dialog: DialogInterface?, _: Int ->
                                        dialog?.dismiss()
                                        mView?.goBack(false)
                                    })
                                    .setPositiveButton(R.string.af, { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                        ActivityUtil.goToSetting(mActivity)
                                        mView?.goBack(false)
                                    }).create().show()
                        } else {
                            CustomDialogImageBuilder(mActivity)
                                    .setImage(R.mipmap.C1)
                                    .setTitle(R.string.E)
                                    .setMessage(R.string.C)
                                    .setNegativeButton(R.string.s2, { dialog: DialogInterface?, _: Int ->
                                        dialog?.dismiss()
                                        mView?.goBack(false)
                                    })
                                    .setPositiveButton(R.string.af, { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                        // The permission is marked as checked before the request,
                                        // so a later refusal lands in the settings branch above.
                                        UserSettingsSharedPreferences.setHasCheckedPermission(Manifest.permission.BLUETOOTH_CONNECT)
                                        PermissionX.init(mActivity)
                                                .permissions(Manifest.permission.BLUETOOTH_CONNECT)
                                                .request { allGranted: Boolean, _: List<String?>, _: List<String?> ->
                                                    if (allGranted) {
                                                        // A grant restarts the whole flow, including the
                                                        // microphone check and the number lookup.
                                                        initSystem(qRatesVO)
                                                    } else {
                                                        Logger2.error("call fail because has not bt permission")
                                                        Logger2.printThrowable(throwable)
                                                        mView?.goBack(false)
                                                    }
                                                }
                                    }).create().show()
                        }
                    }
                    else -> {
                        Logger2.printThrowable(throwable)
                        mView?.goBack(false)
                    }
                }
            })
            // VIP status is read synchronously from the stored user when the observable is built,
            // and is sent to the view separately from the call chain.
            mActivity.observer("getProfile", Observable.just(GoApplication.mApp.userSessionManager.queryUser().isVip()), { aBoolean: Boolean -> mView?.onGetIsVip(aBoolean) }, {
                t -> mView?.onError(t)
            })
        } else {
            val appName = ResourceUtils.getString(R.string.bf)
            val needPermission1 = String.format(ResourceUtils.getString(R.string.K6), appName)
            val needPermission2 = String.format(ResourceUtils.getString(R.string.L6), appName)
            // Without a rationale to show, asking again in the app would not bring up the system
            // prompt, so this branch sends the user to settings. Both buttons leave the screen.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.RECORD_AUDIO)) {
                CustomDialogImageBuilder(mActivity).setImage(R.mipmap.C1).setTitle(needPermission1).setMessage(needPermission2)
                        .setPositiveButton(R.string.i4, { dialog: DialogInterface?, _: Int ->
                            dialog?.dismiss()
                            ActivityUtil.goToSetting(mActivity)
                            mView?.goBack(false)
                        }).setNegativeButton({ dialog: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                    mView?.goBack(false)
                }).create().show()
            } else {
                // When a rationale is allowed, the permission is requested in-app and a grant
                // reruns initSystem.
                CustomDialogImageBuilder(mActivity).isSuccess(false).setTitle(R.string.Oc).setMessage(R.string.L9)
                        .setPositiveButton({ dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            PermissionX.init(mActivity)
                                    .permissions(Manifest.permission.RECORD_AUDIO)
                                    .request { allGranted: Boolean, _: List<String?>, _: List<String?> ->
                                        if (allGranted) {
                                            initSystem(qRatesVO)
                                        } else {
                                            mView?.goBack(false)
                                        }
                                    }
                        }).setNegativeButton({ dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    mView?.goBack(false)
                }).create().show()
            }
        }
    }

    /**
     * Toggles a local flag before telling the service. Because operationTime starts at 0, the
     * first tap always passes and returns true.
     */
    override fun mute(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - operationTime > 300L) {
            if (GoApplication.mApp.sipService != null) {
                isMuting = !isMuting
                GoApplication.mApp.sipService!!.mute(isMuting)
                operationTime = currentTime
            }
        }
        return isMuting
    }

    override fun onFinish() {
        Logger2.debug("InCall goBack !!!")
        mRecent?.also { // callRecord
            // A call that never connected is saved with duration 0 rather than -1.
            if (during == -1L) {
                during = 0L
            }
            it.duringTime = during
            it.isOutCalling = true
            it.timeStamp = System.currentTimeMillis()
            // Saved as an outgoing call stamped with the current wall-clock time.
            GoApplication.mApp.recentManager.save(it)
            val info = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
            // 仍然有效时累加一次拨打次数
            if (info.stillAvailable(StringUtil.getUctTime())) {
                info.hasCalledCount = info.hasCalledCount + 1
                GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(info)
            }
        }
        // Posted whether or not a call record exists, so a balance recheck follows every finished
        // call.
        EventBus.getDefault().post(ReCheckBalanceEvent())
        try {
            // Any failure to unregister is caught and logged so the rest of the teardown still
            // runs.
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(callStateReceiver)
        } catch (r: Throwable) {
            Logger2.printThrowable(r)
        }
        GoApplication.mApp.sipService?.apply { resetResource() }
        stopForegroundProcess()
        // Runs last so an accepted incoming call is handled only after the SIP resources and the
        // foreground service are released.
        mOnFinishListener?.onFinish()
    }

    override fun record(telCode: String, phone: String) {
        if (!isViewAttached) {
            return
        }
        // Toggles recording and emits whether a recording file is now active, so the view shows
        // the result, not the request.
        mActivity.observer("recordEvent", Observable.create { x: ObservableEmitter<Boolean> ->
            when {
                StringUtil.isEmpty(mRecordFile) -> {
                    if (GoApplication.mApp.sipService != null) {
                        // The returned path becomes the new recording state; without a service,
                        // the branch leaves mRecordFile and the emitted value unchanged.
                        mRecordFile = GoApplication.mApp.sipService?.record(telCode, phone, mSourceTelCode, mSourcePhone, true,
                                mRecent?.name ?: "", mRecent?.contactId ?: "", UserSettingsSharedPreferences.getUserSettingsInfo().MY_SELECT_COUNTRY)!!
                    }
                }
                else -> {
                    if (GoApplication.mApp.sipService != null) {
                        // The state is cleared before the stop request, so the emitted value is
                        // false.
                        mRecordFile = ""
                        GoApplication.mApp.sipService?.apply { stopRecord() }
                    }
                }
            }
            x.onNext(!StringUtil.isEmpty(mRecordFile))
        }, { aBoolean: Boolean ->
            mView?.onRecording(aBoolean)
        }, { t -> Logger2.printThrowable(t) })
    }

    override fun speaker(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - operationTime > 300L) {
            if (GoApplication.mApp.sipService != null) {
                // The same 300 ms spacing and local-toggle rule as mute.
                useAutoDetectSpeaker = !useAutoDetectSpeaker
                GoApplication.mApp.sipService!!.speaker(useAutoDetectSpeaker)
                operationTime = currentTime
            }
        }
        return useAutoDetectSpeaker
    }

    /**
     * Does nothing unless foregroundProcess succeeded. Clearing the flag lets foregroundProcess
     * start the service again later.
     */
    override fun stopForegroundProcess() {
        try {
            if (hasinitforgound) {
                mActivity.stopService(Intent(mActivity, InCallForegroundService::class.java))
                hasinitforgound = false
            }
        } catch (e: Exception) {
            Logger2.error("stopForegroundProcess exception " + e.message)
        }
    }

}
