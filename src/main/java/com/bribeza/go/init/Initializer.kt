/*
 * Starts the app's shared services and keeps handles to them for the rest of the process.
 * onInitialize runs the startup steps in a fixed order: Firebase, SIP service binding, Umeng push,
 * the optional initGeitui hook, crash upload, activity tracking, the download manager, pinyin
 * support, and finally a process-wide crash handler. initAd is separate and starts Mobile Ads,
 * after which three ad managers load. The service connection sets sipService and
 * mIsServiceConnected, the lifecycle callback sets mCurrentActivity, and the Mobile Ads callback
 * sets isMobileAdsReady; the public getters and ad methods read this state.
 */
package com.bribeza.go.init

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Process

import com.google.firebase.FirebaseApp
import com.pelsarix.pinyin_support.PinYinUtil
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.bribeza.go.api.SipService
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.event.LoadAdEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.service.UMessageService
import com.bribeza.go.service.sip.PjSua2Service
import com.bribeza.go.ui.activity.LaunchActivity
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.download.DownloadConfiguration
import com.bribeza.go.utils.download.DownloadManager
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.common.UPLog
import com.umeng.message.entity.UMessage

import io.reactivex.Observable

import java.util.concurrent.ScheduledThreadPoolExecutor

import logging.Logger2

import io.reactivex.schedulers.Schedulers

import org.apache.commons.lang3.concurrent.BasicThreadFactory
import org.greenrobot.eventbus.EventBus

import com.google.android.gms.ads.MobileAds

/**
 * Subclasses must supply getGooglePayEnvironment and may override onInitialize or initGeitui to
 * add their own startup steps.
 */
abstract class Initializer(protected val mApp: GoApplication){
    /**
     * Holds the last resumed BaseActivity. Nothing here clears it on pause or destroy, so it can
     * point to an activity that is no longer in front.
     */
    private var mCurrentActivity: BaseActivity? = null
    private var mIsServiceConnected = false

    /**
     * Stays null until the binding connects, and becomes null again after a disconnect.
     */
    internal var sipService: SipService? = null


    /**
     * Both initSip and getSipService bind with this same connection, so every bind updates the
     * same two fields.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Wraps the raw binder in the AIDL proxy, so calls on sipService go to the bound
            // service.
            sipService = SipService.Stub.asInterface(service)
            mIsServiceConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            sipService = null
            mIsServiceConnected = false
        }
    }
    /**
     * All three ad managers report through updateAdState, which passes the flag to all three. When
     * one ad starts showing, the other two are told as well.
     */
    private val mAppOpenAdManager = AppOpenAdManager(object : AdStateListener {
        override fun isAdShowing(isAdShowing: Boolean) {
            updateAdState(isAdShowing)
        }
    })

    private val mInterstitialAdManager = InterstitialAdManager(object : AdStateListener {
        override fun isAdShowing(isAdShowing: Boolean) {
            updateAdState(isAdShowing)
        }
    })

    private val mRewardedAdManager = RewardedAdManager(object : AdStateListener {
        override fun isAdShowing(isAdShowing: Boolean) {
            updateAdState(isAdShowing)
        }
    })

    /**
     * Set only inside the MobileAds.initialize callback and never reset to false.
     */
    private var isMobileAdsReady = false

    abstract fun getGooglePayEnvironment(): GooglePayEnvironment

    /**
     * A single-thread scheduler. delayExecutor returns whatever exec holds, so if exec is
     * replaced, delayExecutor follows it.
     */
    var exec: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)

    val delayExecutor: ScheduledThreadPoolExecutor
        get() = exec

    /**
     * Downloads run on their own pool of five daemon threads, which do not keep the JVM alive at
     * exit. The cache path comes from FileUtil.getFilePath2.
     */
    private fun initDownloadConfiguration() {
        val downloadConfiguration =
            DownloadConfiguration.Builder(mApp)
                .setCacheDirectory(FileUtil.getFilePath2())
                .setExecutor(
                    ScheduledThreadPoolExecutor(
                        5,
                        BasicThreadFactory.Builder()
                            .namingPattern("download-schedule-pool-%d")
                            .daemon(true)
                            .build()
                    )
                )
                .setThreadPriority(Thread.NORM_PRIORITY)
                .setThreadPoolCoreSize(5)
                .build()
        DownloadManager.getInstance(mApp).init(downloadConfiguration)
    }

    private fun initRegisterActivityLifecycleCallback() {
        var appCount = 0
        mApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}

            // Only BaseActivity instances are recorded. Resuming any other activity leaves the
            // previous value in place.
            override fun onActivityResumed(activity: Activity) {
                if (activity is BaseActivity) {
                    mCurrentActivity = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                appCount--
            }

            override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Binds by class-name string with BIND_AUTO_CREATE, which creates the service if it is not
     * running. The connection arrives asynchronously, so sipService is still null right after this
     * returns.
     */
    private fun initSip() {
        val intent = Intent()
        intent.component = ComponentName(
            mApp,
            "com.bribeza.go.service.sip.PjSua2Service"
        )
        mApp.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Sets up push and SDK configuration first, then installs the handlers through pushSetting,
     * and only then calls register.
     */
    private fun initUm() {
        PushAgent.setup(mApp, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET")
        UMConfigure.preInit(mApp, "YOUR_UMENG_APP_KEY", "Go_Umeng")
        UMConfigure.init(mApp, "YOUR_UMENG_APP_KEY", "Go_Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")
        UMConfigure.setLogEnabled(false)
        val mPushAgent = PushAgent.getInstance(mApp)
        mPushAgent.setResourcePackageName("com.bribeza.go")
        pushSetting(mApp)
        // The register callbacks only log. The device token is not stored anywhere here.
        mPushAgent.register(object : UPushRegisterCallback {
            override fun onFailure(errCode: String, errDesc: String) {
                Logger2.info("register failure：--> code:$errCode,desc:$errDesc")
            }
            @SuppressLint("CheckResult")
            override fun onSuccess(deviceToken: String) {
                Logger2.info("deviceToken --> $deviceToken")
            }
        })
    }

    private fun pushSetting(context: Context){
        val mPushAgent = PushAgent.getInstance(context)
        UPLog.setEnable(false)

        mPushAgent.displayNotificationNumber = 0 // 通知角标数量设置为0，也就是关闭角标

        // Each override calls super first so the SDK's default handling still happens, then logs
        // the raw payload.
        val messageHandler: UmengMessageHandler = object : UmengMessageHandler() {
                override fun dealWithCustomMessage(context: Context, uMessage: UMessage) {
                    super.dealWithCustomMessage(context, uMessage)
                    Logger2.info("custom receiver:" + uMessage.getRaw())
                }

                override fun dealWithNotificationMessage(context: Context, uMessage: UMessage) {
                    super.dealWithNotificationMessage(context, uMessage)
                    Logger2.info("notification receiver:" + uMessage.getRaw())
                }

                override fun getNotification(context: Context, uMessage: UMessage): Notification {
                    return super.getNotification(context, uMessage)
                }
            }
        mPushAgent.messageHandler = messageHandler
        // Hands push intents to UMessageService rather than to the SDK's default service.
        mPushAgent.pushIntentServiceClass = UMessageService::class.java
        mPushAgent.notificationClickHandler =
            object : UmengNotificationClickHandler() {
                override fun dismissNotification(
                    context: Context,
                    uMessage: com.umeng.message.entity.UMessage
                ) {
                    super.dismissNotification(context, uMessage)
                    Logger2.info("click dismissNotification: " + uMessage.getRaw())
                }

                override fun launchApp(context: Context, uMessage: com.umeng.message.entity.UMessage) {
                    super.launchApp(context, uMessage)
                    Logger2.info("click launchApp: " + uMessage.getRaw())
                }

                override fun openActivity(context: Context, uMessage: com.umeng.message.entity.UMessage) {
                    super.openActivity(context, uMessage)
                    Logger2.info("click openActivity: " + uMessage.getRaw())
                }
            }
    }

    /**
     * An empty hook. onInitialize calls it after initUm and before the crash upload.
     */
    open fun initGeitui() {
    }

    /**
     * Reads the crash text saved by the uncaught-exception handler during an earlier run. An empty
     * value means nothing to send.
     */
    private fun upLoadCrashReport() {
        val crash: String = UserSettingsSharedPreferences.getLastCrash()
        if(StringUtil.isEmpty(crash)) return
        val observable: Observable<VerificationVO> = mApp.domain.addCrashReport(crash).subscribeOn(
            Schedulers.io()
        )
        // On success the saved crash is cleared, so each crash is sent once. On error the text is
        // kept and retried at the next start. The subscription is not stored, so nothing disposes
        // it.
        observable.subscribe({
            UserSettingsSharedPreferences.saveLastCrash("")
            Logger2.debug("addCrashReport success: $crash")
        }, { throwable -> Logger2.exception(throwable) })
    }


    fun isMobileAdsReady(): Boolean {
        return isMobileAdsReady
    }

    /**
     * When the service is not yet bound, this starts a new bind and still returns null on that
     * call, because the connection completes later. Repeated calls while the value is null issue
     * repeated bindService calls.
     */
    fun getSipService(): SipService? {
        // Rebind when the service is not connected yet
        if (sipService == null) {
            val intent = Intent(mApp, PjSua2Service::class.java)
            mApp.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        return sipService
    }

    fun isServiceConnected(): Boolean {
        return mIsServiceConnected
    }

    /**
     * Failures in Firebase, the crash upload, and the download setup are logged and skipped.
     * Exceptions from initSip, initUm, initGeitui, or PinYinUtil.init propagate to the caller. The
     * crash handler is installed last, so failures in the earlier steps go to whatever default
     * handler was set before.
     */
    open fun onInitialize() {
        try {
            FirebaseApp.initializeApp(mApp)
        } catch (e: Exception) {
            Logger2.error(
                "FirebaseApp.initializeApp exception: " + e.message
            )
        }
        initSip()
        initUm()
        initGeitui()
        try {
            upLoadCrashReport()
        } catch (e: Exception) {
            Logger2.error(
                "upLoadCrashReport exception: " + e.message
            )
        }
        initRegisterActivityLifecycleCallback()
        try {
            initDownloadConfiguration()
        } catch (e: Exception) {
            Logger2.error(
                "initDownloadConfiguration exception: " + e.message
            )
        }
        PinYinUtil.init(mApp)
        // Restart from the launch screen and kill the process on any uncaught exception
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread, throwable: Throwable) {
                // kept for the next start's upLoadCrashReport, as CrashManager, which this handler replaces, would keep it
                UserSettingsSharedPreferences.saveLastCrash(CrashManager.provideErrorMessage(throwable))
                val intent = Intent(mApp, LaunchActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an activity.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                mApp.startActivity(intent)
                // Kills the process right after the launch request, so the app restarts from
                // LaunchActivity in a fresh process.
                Process.killProcess(Process.myPid())
            }
        })
    }

    /**
     * Must be called separately from onInitialize. Until the callback runs, isMobileAdsReady is
     * false and no ads are loaded.
     */
    fun initAd() {
        MobileAds.initialize(
            mApp
        ) {
            isMobileAdsReady = true
            mAppOpenAdManager.loadAd(mApp)
            mInterstitialAdManager.loadAd(mApp)
            mRewardedAdManager.loadAd(mApp)
            // Tells EventBus subscribers that ad loading has started.
            EventBus.getDefault().post(LoadAdEvent())
        }
    }


    fun provideCurrentActivity(): BaseActivity? {
        return mCurrentActivity
    }

    /**
     * Applies one showing state to all three managers, whichever manager raised it.
     */
    private fun updateAdState(isAdShowing: Boolean) {
        mAppOpenAdManager.isAdShowing(isAdShowing)
        mInterstitialAdManager.isAdShowing(isAdShowing)
        mRewardedAdManager.isAdShowing(isAdShowing)
    }

    /**
     * Passes the chat room id through to the interstitial manager unchanged.
     */
    fun showInterstitialAdIfAvailable(chatRoomId: String) {
        mInterstitialAdManager.showAdIfAvailable(chatRoomId)
    }

    fun showRewardedAdIfAvailable() {
        mRewardedAdManager.showAdIfAvailable()
    }

    /**
     * Does nothing until some BaseActivity has resumed at least once.
     */
    fun startAppOpenAd() {
        val currentActivity = mCurrentActivity ?: return
        mAppOpenAdManager.showAdIfAvailable(currentActivity)
    }
}
