/*
 * Process-wide Application that, only in the main process, sets up dependency injection, the
 * message history, an Initializer, sounds, image loading, the web view cache and notification
 * channels, then watches the whole process's start and stop events. Most ad, SIP,
 * current-activity, Google Pay and executor members pass straight through to mInitializer, so they
 * work only after onCreate has called initMInitializer. Foreground and background changes are
 * posted on EventBus and kept in a flag. The class also holds call state, the user's own number
 * list, ad-loading counters and a Stripe setup that runs once.
 */
package com.bribeza.go.init

import android.app.Application
import android.os.Build
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.orhanobut.logger.LogLevel
import com.pika.lib_signal.SignalController
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.bribeza.go.api.SipService
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.event.LifecycleStateEvent
import com.bribeza.go.greendao.manager.JsonCacheDaoManager
import com.bribeza.go.greendao.manager.MessageDaoManager
import com.bribeza.go.greendao.manager.RecentManager
import com.bribeza.go.greendao.manager.RecordDaoManager
import com.bribeza.go.greendao.manager.SipProfileInfoManager
import com.bribeza.go.greendao.manager.SipSessionManager
import com.bribeza.go.greendao.manager.UserSessionManager
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.network.HttpDoMain
import com.bribeza.go.network.RetrofitClient
import com.bribeza.go.service.ValidatePurchaseService
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.MyHandler
import com.bribeza.go.utils.NotificationChannels
import com.bribeza.go.utils.SoundPoolHandler
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.WebViewCacheHolder
import com.bribeza.go.utils.audio.SoundPoolUtils
import com.bribeza.go.utils.imageLoadUtil.ImageLoadUtils
import com.bribeza.go.utils.imageLoadUtil.ImageLoader
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ReachedLimitPopupWindow
import app.di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import logging.Logger2
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * It is added as a ProcessLifecycleOwner observer at the end of onCreate, so onStateChanged gets
 * start and stop events for the whole process, not for each activity.
 */
open class GoApplication : MultiDexApplication(), LifecycleEventObserver {
    //标记App是否退后台
    private var mIsRunInBackground = true

    /**
     * Set to true before the async Stripe init is launched and never cleared, so a failed init is
     * not tried again in this process.
     */
    private var hasInitStripe = false
    var hasShowRedeemActivity = false
    private var isInCall = false
    /**
     * Assigned only in initMInitializer, so every member that delegates to it throws if used
     * before onCreate gets that far, or in a process where onCreate returns early.
     */
    lateinit var mInitializer: Initializer

    /**
     * Apart from soundPoolHandler, these lateinit fields are not assigned in this class, and
     * reading one before it is set throws.
     */
    lateinit var domain: HttpDoMain
    lateinit var cacheDaoManager: JsonCacheDaoManager
    lateinit var recordDaoManager: RecordDaoManager
    lateinit var sipProfileInfoManager: SipProfileInfoManager
    lateinit var sipSessionManager: SipSessionManager
    lateinit var userSessionManager: UserSessionManager
    lateinit var messageDaoManager: MessageDaoManager
    lateinit var recentManager: RecentManager
    lateinit var soundPoolHandler: SoundPoolHandler
    lateinit var imageLoader: ImageLoader

    private var mynumberList: List<String> = ArrayList()

    fun getIsInCall(): Boolean {
        return isInCall
    }

    fun setIsInCall(iss: Boolean) {
        isInCall = iss
    }

    /**
     * Does nothing without a current activity. Otherwise it fetches the number list and uses only
     * the first entry that matches the number. Type 0 checks remaining talk minutes and type 1
     * checks remaining texts, and any other type never counts as reaching the limit.
     */
    fun checkNumberLimit(telCode: String, number: String, type: Int) {
        provideCurrentActivity()?.let { currentActivity ->
            domain.getMyNumberList(
                currentActivity,
                {
                    it?.let { selectAccountPhoneVO ->
                        var hasReachedLimit = false
                        var planId = -1
                        for (item in selectAccountPhoneVO.numberList) {
                            if (item.number == number) {
                                hasReachedLimit = (type == 0 && item.remainTalkMinutes == 0) || (type == 1 && item.remainTexts == 0)
                                planId = item.planId
                                break
                            }
                        }
                        // The popup also depends on the preferences check, keyed by number, plan,
                        // current year-month and type. For example, telCode "44" and number
                        // "447700" display as "(+44)7700".
                        if (hasReachedLimit && UserSettingsSharedPreferences.hasShowReachedMonthlyLimit(number, planId, StringUtil.getCurrentTimeYYYYMM(), type)) {
                            val numberPrivate = number.substring(telCode.length)
                            val displayNumber = "(+$telCode)$numberPrivate"
                            MyPopupWindow.showWin(
                                ReachedLimitPopupWindow(
                                    currentActivity,
                                    displayNumber,
                                    type
                                )
                            )
                        }
                    }
                },
                {
                    // A failed fetch is only logged and shows no popup.
                    Logger2.exception(it)
                })
        }

    }

    var myNList: List<String>
        get() = mynumberList
        set(ls) {
            mynumberList = ls
        }

    /**
     * An empty list makes every number count as the user's own. With [] any number gives true;
     * with ["a"] the number "b" gives false.
     */
    fun isMyNumber(number: String): Boolean {
        return if (mynumberList.size > 0)
            mynumberList.contains(number)
        else
            true
    }

    var hostingNumberList: List<String> = ArrayList()


    /**
     * Open so a subclass can supply another Initializer. It passes mApp, so it must run after mApp
     * is assigned in onCreate.
     */
    open fun initMInitializer() {
        mInitializer = ProduceInitializer(mApp)
        Logger2.debug("google channel GoApplication")
    }

    fun showInterstitialAdIfAvailable(chatRoomId: String) {
        mInitializer.showInterstitialAdIfAvailable(chatRoomId)
    }

    fun showRewardedAdIfAvailable() {
        mInitializer.showRewardedAdIfAvailable()
    }

    fun isMobileAdsReady(): Boolean {
        return mInitializer.isMobileAdsReady()
    }

    fun isServiceConnected(): Boolean {
        return mInitializer.isServiceConnected()
    }

    fun initAd() {
        mInitializer.initAd()
    }

    val sipService: SipService? get() = mInitializer.sipService

    fun provideCurrentActivity(): BaseActivity? = mInitializer.provideCurrentActivity()

    val googlePayEnvironment: GooglePayEnvironment get() = mInitializer.getGooglePayEnvironment()

    val delayExecutor: ScheduledThreadPoolExecutor get() = mInitializer.delayExecutor

    /**
     * Each load request increments the loading count, and a failure or a clear decrements it.
     * Failures add up until clearLoadAdFailCount resets them to zero. For example, two adds and
     * one failure leave a loading count of 1 and a fail count of 1.
     */
    fun addLoadAdFailCount() {
        mLoadAdFailCount++
        mLoadingAdListSize--
    }

    val loadAdFailCount: Int
        get() = mLoadAdFailCount

    private var mLoadAdFailCount = 0

    fun clearLoadAdFailCount() {
        mLoadAdFailCount = 0
        mLoadingAdListSize--
    }

    fun addLoadingAdListSize() {
        mLoadingAdListSize++
    }

    val loadingAdListSize: Int
        get() = mLoadingAdListSize

    private var mLoadingAdListSize = 0//广告请求数量

    override fun onCreate() {
        super.onCreate()

        SignalController.initSignal(intArrayOf(6, 11), this, MyHandler())

        // The log level is NONE, so Logger2 output is off.
        Logger2.init(applicationContext.packageName).methodCount(3).hideThreadInfo().logLevel(LogLevel.NONE)

        // Below API P the name stays empty, so the check below is skipped and the full setup runs
        // in every process.
        var processName = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }

        // A secondary process returns here, leaving mApp, mInitializer and the managers unset.
        if (processName.isNotEmpty() && processName != applicationContext.packageName) {
            return;
        }

        Logger2.debug("onCreate")

        // Assigned before injection and the Initializer, which read mApp.
        mApp = this

        DaggerAppComponent.create().inject(this)
        RetrofitClient.clearOldApiService()
        CrashManager.getInstance()
        // run() is called directly, so the history update runs synchronously on the main thread.
        upDataMessageHistory()
        initMInitializer()

        soundPoolHandler = SoundPoolHandler()
        onInitializeSipService()
        // The name is only known on API P and above, so only those devices get the per-process
        // image loader setup.
        if (processName.isNotEmpty()) {
            ImageLoadUtils.initForProcess(this, processName)
        }
        WebViewCacheHolder.init(mApp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createAllNotificationChannels(this)
        }
        CountryUtil.preSetCountryList()
        // Registered last, so lifecycle callbacks only arrive once mInitializer exists.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun upDataMessageHistory() {
        val runnable = Runnable { messageDaoManager.updateMessageHistory() }
        runnable.run()
    }


    /**
     * 初始化
     */
    fun onInitializeSipService() {
        // Sounds are set up on the calling thread, while onInitialize runs on a new thread and may
        // still be running when onCreate returns.
        SoundPoolUtils.init()
        object : Thread() {
            override fun run() {
                mInitializer.onInitialize()
            }
        }.start()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger2.debug("回到前台")
                // The event's flag is false for foreground and true for background.
                EventBus.getDefault().post(LifecycleStateEvent(false))
                mInitializer.startAppOpenAd()
                mIsRunInBackground = false

                // The purchase check is deferred to a frame callback about 500 ms later, so it
                // runs on the main thread.
                Choreographer.getInstance().postFrameCallbackDelayed({
                    ValidatePurchaseService.check(mApp)
                }, 500)
            }
            Lifecycle.Event.ON_STOP -> {
                Logger2.debug("回到后台")
                EventBus.getDefault().post(LifecycleStateEvent(true))
                mIsRunInBackground = true
            }
            else -> {}
        }
    }

    /**
     * Reflects the most recent start or stop event, and is true before any has arrived.
     */
    fun appIsRunInBackground(): Boolean {
        return mIsRunInBackground
    }

    /**
     * 初始化 stripe，在同一个 App 的声明周期里，只执行一次
     */
    open fun initStripeConfig(stripePubKey: String) {
        // An empty key returns without setting the flag, so a later call with a real key can still
        // run the init.
        if (hasInitStripe || stripePubKey.isEmpty()) return
        hasInitStripe = true
        // The flag is set before the coroutine, so repeat calls made while it is pending are
        // skipped. Exceptions from the init are only logged.
        GlobalScope.launch(Dispatchers.Main) {
            Logger2.info("Stripe payment configuration init")
            try {
                PaymentConfiguration.init(mApp, stripePubKey)
            } catch (e: Exception) {
                Logger2.error("Stripe PaymentConfiguration init exception: ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Assigned only in the main process's onCreate, and reading it anywhere else throws.
         */
        lateinit var mApp: GoApplication
    }
}
