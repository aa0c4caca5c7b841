/*
 * Loads and shows an AdMob interstitial ad for non-VIP users and, once the ad is dismissed, offers
 * a membership upgrade dialog. loadAd looks up the unit id on an IO thread, then on the main
 * thread requests an ad into the single cached mInterstitialAd. showAdIfAvailable checks the
 * showing flag, a stored-time gate, the chat-room switch rule and VIP status before showing that
 * cached ad. Clicks, dismissal and show failures clear the cached ad and report not-showing
 * through mAdStateListener; dismissal and show failure also start a new load.
 */
package com.bribeza.go.init

import android.content.Context
import android.view.Choreographer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.bribeza.go.R
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.Observable
import logging.Logger2
import schedulers.AppSchedulers

class InterstitialAdManager(private val mAdStateListener : AdStateListener) : AdStateListener {

    /**
     * Changed only through isAdShowing; while true, showAdIfAvailable returns at once.
     */
    private var isShowingAd = false

    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Empty means no room is remembered; holds the first room seen since the last ad was allowed.
     */
    private var mLastChatRoomId: String = ""

    override fun isAdShowing(showing: Boolean) {
        isShowingAd = showing
    }

    fun loadAd(context : Context) {

        // Non-VIP users get the configured interstitial unit id, VIP users an empty one
        Observable.create<Boolean> {
            it.onNext(!GoApplication.mApp.userSessionManager.queryUser().getIS_VIP())
        }.map {
            if (it) GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.interstitialUnitId else ""
        }.subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.mainThread())
            .subscribe { adUnitId ->
                if (StringUtil.isEmpty(adUnitId)) {
                    return@subscribe
                }

                // Only one ad is held at a time; it is cleared only by the load-failure and
                // full-screen callbacks below.
                if (mInterstitialAd != null) {
                    return@subscribe
                }
                // A null request from ActivityUtil means nothing is loaded on this call.
                val adRequest = ActivityUtil.provideAdRequest() ?: return@subscribe

                InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Logger2.error("RewardedInterstitialAd 广告加载失败：" + adError.message)
                        mInterstitialAd = null

                        // Failures raise the app-wide failure count, and a successful load resets
                        // it.
                        GoApplication.mApp.addLoadAdFailCount()
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        Logger2.info("InterstitialAd 广告加载成功")
                        mInterstitialAd = ad
                        mAdStateListener.isAdShowing(false)
                        GoApplication.mApp.clearLoadAdFailCount()
                    }
                })
            }
    }


    fun showAdIfAvailable(chatRoomId: String) {
        if (isShowingAd) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // currentTime is captured once here and is later stored by onAdShowedFullScreenContent.
        if (!UserSettingsSharedPreferences.shouldLoadInterstitialAd(currentTime)) {
            return
        }

        if (!StringUtil.isEmpty(chatRoomId)) {
            Logger2.debug("LastChatRoomId: $mLastChatRoomId chatRoomId: $chatRoomId")
            // Example: with no room remembered, room A is stored and nothing shows; A again also
            // returns; then B clears the memory and falls through to show. An empty chatRoomId
            // skips this rule.
            if (StringUtil.isEmpty(mLastChatRoomId) || mLastChatRoomId == chatRoomId) {
                mLastChatRoomId = chatRoomId
                return
            } else {
                mLastChatRoomId = ""
            }
        }

        if (mInterstitialAd == null) {
            Logger2.debug("InterstitialAd 广告尚未准备好")
            // This call shows nothing; a later call can show the ad once it has loaded.
            loadAd(GoApplication.mApp)
            return
        }

        // VIP status is read again because it may have changed since the ad was loaded.
        val vip = GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()
        if (vip) {
            Logger2.debug("vip now!")
            return
        }

        mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                mInterstitialAd = null
                mAdStateListener.isAdShowing(false)
            }

            override fun onAdDismissedFullScreenContent() {

                mInterstitialAd = null
                mAdStateListener.isAdShowing(false)
                Logger2.debug("onAdDismissedFullScreenContent.")
                loadAd(GoApplication.mApp)

                // Waits 500 ms after dismissal, then shows the upgrade dialog in the current
                // activity if there is one; the positive button opens the member center.
                Choreographer.getInstance().postFrameCallbackDelayed({l: Long ->
                    GoApplication.mApp.provideCurrentActivity()?.let {
                        Logger2.debug("显示升级提示")
                        val builder = CustomDialogImageBuilder(it)
                        val dialog = builder.setImage(R.mipmap.G3)
                            .setTitle(R.string.dd)
                            .setMessage(R.string.ed)
                            .setPositiveButton(R.string.hd) { dialog, _ ->
                                dialog.dismiss()
                                MemberCenterActivity.start(it)
                            }
                            .setNegativeButton(R.string.gd) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                        dialog.show()
                    }
                }, 500L)

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mInterstitialAd = null
                mAdStateListener.isAdShowing(false)
                Logger2.debug("onAdFailedToShowFullScreenContent: " + adError.message)
                loadAd(GoApplication.mApp)
            }

            override fun onAdShowedFullScreenContent() {
                Logger2.debug("onAdShowedFullScreenContent.")
                // Stores the time taken when showAdIfAvailable was called, not the moment the ad
                // appeared.
                UserSettingsSharedPreferences.setLastLoadRewardedAdNoBonusTime(currentTime)
            }
        })

        // Showing is reported before show is called, even when no current activity exists.
        mAdStateListener.isAdShowing(true)
        Logger2.debug("InterstitialAd 广告 展示。。。")
        val activity = GoApplication.mApp.provideCurrentActivity()
        activity?.let { mInterstitialAd!!.show(it) }
    }

}
