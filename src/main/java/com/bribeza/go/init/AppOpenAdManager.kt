/*
 * Loads at most one app open ad at a time and shows it, subject to user status and a five-minute
 * gap between shows. loadAd reads the user session and handshake config on an IO thread to choose
 * the ad unit id. It then starts AppOpenAd.load on the main thread only if the id is non-empty, no
 * load is running and no ad is cached. showAdIfAvailable uses the cached ad and reports showing
 * state to mAdStateListener. After dismissal or a failed show it clears the cache and calls loadAd
 * again. isShowingAd changes only when isAdShowing is called on this instance.
 */
package com.bribeza.go.init

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.bribeza.go.event.CheckBackgroundMessageEvent
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** Loads and shows app open ads. */
class AppOpenAdManager(private val mAdStateListener: AdStateListener) : AdStateListener {

    /**
     * Null means no ad is cached. onAdLoaded sets it, and a dismissal or failed show clears it
     * again.
     */
    internal var appOpenAd: AppOpenAd? = null
    /**
     * Stops parallel loads. Both load callbacks reset it, so a load that never calls back would
     * block further loads.
     */
    internal var isLoadingAd = false
    private var isShowingAd = false
    /** Time the last app open ad was shown; ads are kept at least five minutes apart. */
    private var loadTime: Long = 0

    /** Request an ad. */
    @SuppressLint("CheckResult")
    fun loadAd(context: Context) {
        val observable = Observable.create<Boolean>{
            val manager = GoApplication.mApp.userSessionManager
            // Only non-VIP registered users get an ad unit id; every other case maps to "" and the
            // subscriber skips loading.
            val isRegister = !manager.isVIP() && manager.checkIsRegister()
            it.onNext(isRegister)
        }.map { isRegister ->
            var appAdId = ""
            if (isRegister) {
                appAdId = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.appOpenUnitId
            }
            appAdId
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The error consumer is empty, so an exception while reading the session or config just
        // means no load is attempted.
        observable.subscribe({
            if (!StringUtil.isEmpty(it) && !isLoadingAd && appOpenAd == null) {
                val request = ActivityUtil.provideAdRequest()
                // If provideAdRequest returns null, no load starts and isLoadingAd stays false, so
                // a later call can retry.
                if (request!=null) {
                    isLoadingAd = true
                    AppOpenAd.load(
                        context,
                        it,
                        request,
                        1,
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                Logger2.error("$it$loadAdError")
                                isLoadingAd = false
                                // Failed loads add to the application's fail counter, and a
                                // successful load resets it.
                                GoApplication.mApp.addLoadAdFailCount()
                            }

                            override fun onAdLoaded(ad: AppOpenAd) {
                                Logger2.info("开屏广告 加载成功")
                                appOpenAd = ad
                                isLoadingAd = false
                                GoApplication.mApp.clearLoadAdFailCount()
                            }
                        }
                    )
                }
            }

        })  {
        }
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable(activity: Activity) {
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                }
            }
        )
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        // Example: if the last show was at t=0, a call at t=200000 ms returns here because 200000
        // < 300000, while a call at t=300000 continues. Unlike the later early returns, this one
        // does not notify onShowAdCompleteListener.
        if (isShowingAd || Date().time - loadTime < 60000 * 5) {
            Logger2.debug("The app open ad is shown or is showing")
            return
        }

        if (appOpenAd == null) {
            Logger2.debug("开屏广告尚未准备好")
            onShowAdCompleteListener.onShowAdComplete()
            // loadAd is itself guarded, so this does nothing if a load is already running.
            loadAd(activity)
            return

        }

        // Checked only once an ad is cached; a VIP user leaves the cached ad in place and is not
        // shown it.
        val isVIP = GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()
        if (isVIP) {
            Logger2.debug("vip now!")
            onShowAdCompleteListener.onShowAdComplete()
            return
        }

        // The callback is set again on every show, so it captures the current activity and
        // listener.
        appOpenAd?.setFullScreenContentCallback(object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared before loadAd below, because loadAd skips loading while appOpenAd is
                // non-null.
                appOpenAd = null

                mAdStateListener.isAdShowing(false)
                Logger2.debug("onAdDismissedFullScreenContent.")

                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                // Only a dismissal posts CheckBackgroundMessageEvent; a failed show does not.
                EventBus.getDefault().post(CheckBackgroundMessageEvent())
            }

            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                appOpenAd = null

                mAdStateListener.isAdShowing(false)
                Logger2.debug("onAdFailedToShowFullScreenContent: " + adError.message)

                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                Logger2.debug("onAdShowedFullScreenContent.")
                loadTime = Date().time
            }
        })
        // The showing state is reported before show(), and the two full-screen callbacks above
        // report false again afterwards.
        mAdStateListener.isAdShowing(true)
        appOpenAd!!.show(activity)
    }
    override fun isAdShowing(showing: Boolean) {
        isShowingAd = showing
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
