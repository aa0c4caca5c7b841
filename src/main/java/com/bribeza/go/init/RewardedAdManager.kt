/*
 * Loads a rewarded ad for non-VIP users and offers it through a prompt dialog, then requests a
 * bonus from the domain once the reward is earned. loadAd reads VIP status and the ad unit id on
 * the IO scheduler, then loads on the main thread and caches the result in mRewardedAd.
 * showAdIfAvailable checks its gates and starts a load if nothing is cached; otherwise it shows
 * the prompt, and the watch button attaches full-screen callbacks and shows the ad. The
 * full-screen callbacks clear mRewardedAd, so each loaded ad is used once, and a dismissal or show
 * failure starts a new load. provideAction and provideError handle the bonus result and update the
 * preference flag that gates later showings.
 */
package com.bribeza.go.init

import android.app.Activity
import android.content.Context
import android.view.Choreographer
import com.bribeza.go.R
import com.bribeza.go.bean.InterstitialBonusVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import io.reactivex.Observable
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import logging.Logger2

/**
 * Implements AdStateListener itself, but the ad callbacks notify the constructor-supplied listener
 * rather than this instance.
 */
class RewardedAdManager constructor(private val mAdStateListener: AdStateListener) :
    AdStateListener {
    /**
     * Read only by showAdIfAvailable, which returns early while it is true; it changes only when
     * isAdShowing is called on this instance.
     */
    private var isShowingAd = false
    override fun isAdShowing(showing: Boolean) {
        isShowingAd = showing
    }

    /**
     * Holds at most one loaded ad. Null means nothing is ready, and every full-screen outcome
     * except onAdShowedFullScreenContent resets it to null.
     */
    private var mRewardedAd: RewardedAd? = null

    fun loadAd(context: Context) {
        // The VIP lookup queries the user session store, so it runs on the IO scheduler before
        // results are observed on the main thread.
        Observable.create<Boolean> {
            val isNotVip = !GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()
            it.onNext(isNotVip)
        }
            .map {
                // A VIP user maps to an empty unit id, which the subscriber treats as "do not
                // load".
                if (it) {
                    GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.rewardedUnitId
                } else {
                    ""
                }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { adsRequestUrl ->
                if (!StringUtil.isEmpty(adsRequestUrl)) {
                    // An ad that is already cached is kept, so repeated calls never replace it or
                    // load twice.
                    if (mRewardedAd != null) {
                        return@subscribe
                    }
                    val adRequest = ActivityUtil.provideAdRequest()
                    // When provideAdRequest returns null, nothing is loaded and no failure is
                    // counted.
                    if (adRequest != null) {
                        RewardedAd.load(context,
                            adsRequestUrl,
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                // Clears the slot and increments the app-wide failure counter; no
                                // retry is scheduled here.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    super.onAdFailedToLoad(adError)
                                    Logger2.error("" + adError.message + "" + adsRequestUrl)
                                    mRewardedAd = null
                                    GoApplication.mApp.addLoadAdFailCount()
                                }

                                override fun onAdLoaded(rewardedAd: RewardedAd) {
                                    super.onAdLoaded(rewardedAd)
                                    Logger2.info("RewardedAd 广告加载成功 $adsRequestUrl")
                                    // Stores the ad for showAdIfAvailable, reports it as not
                                    // showing, and resets the app-wide failure counter.
                                    mRewardedAd = rewardedAd
                                    mAdStateListener.isAdShowing(false)
                                    GoApplication.mApp.clearLoadAdFailCount()
                                }
                            })
                    }
                }
            }
    }

    /**
     * The checks run in order: already showing, preference flag, no cached ad (which starts a load
     * and returns), VIP, then foreground activity. A call made while nothing is cached only loads;
     * a later call shows.
     */
    fun showAdIfAvailable() {
        if (isShowingAd) {
            return
        }
        if (!UserSettingsSharedPreferences.shouldLoadRewardedAd()) {
            return
        }
        if (mRewardedAd == null) {
            Logger2.debug("")
            loadAd(GoApplication.mApp)
            return
        }
        // VIP is checked again here because status can change after the ad was loaded.
        if (GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()) {
            Logger2.debug("vip now!")
            return
        }
        // Without a current activity nothing is shown and the cached ad is kept for a later call.
        val activity = GoApplication.mApp.provideCurrentActivity() ?: return
        CustomDialogImageBuilder(
            activity
        ).setImage(R.mipmap.ic_rewarded_ad_dialog)
            .setTitle(R.string.rewarded_ad_dialog_title)
            .setMessage(R.string.rewarded_ad_dialog_message)
            .setPositiveButton(R.string.rewarded_ad_dialog_dismiss) { dialog, _ ->
                dialog?.dismiss()
            }
            .setNegativeButton(R.string.rewarded_ad_dialog_watch) { dialog, _ ->
                dialog?.dismiss()
                // The callbacks are attached only when the user picks watch; each outcome below
                // clears mRewardedAd after use.
                mRewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        // A click discards the ad without starting a new load, unlike dismissal
                        // and show failure.
                        mRewardedAd = null
                        mAdStateListener.isAdShowing(false)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        mRewardedAd = null
                        mAdStateListener.isAdShowing(false)
                        Logger2.debug("onAdDismissedFullScreenContent.")
                        loadAd(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        mRewardedAd = null
                        mAdStateListener.isAdShowing(false)
                        Logger2.debug("onAdFailedToShowFullScreenContent: ${adError.message}")
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Logger2.debug("onAdShowedFullScreenContent.")
                    }
                })
                // The listener is told the ad is showing before show is called.
                mAdStateListener.isAdShowing(true)
                // The lambda is the reward callback. It shows a loading dialog and requests
                // interstitialBonus through activity.observer, sending the result to provideAction
                // and any error to provideError.
                mRewardedAd!!.show(activity) {
                    LoadingProgressDialog.show(activity)
                    activity.observer(
                        "interstitialBonus",
                        GoApplication.mApp.domain.interstitialBonus(),
                        {
                            provideAction(activity, it)
                        },
                        {
                            provideError(activity, it)
                        },
                        true
                    )
                }
            }
            .setNegativeButtonCountDown(3)
            .create()
            .show()
    }

    private fun provideAction(activity: Activity, bonus: InterstitialBonusVO) {
        LoadingProgressDialog.hide(activity)
        // Once isAllowNextTime is false, showAdIfAvailable stops at its preference check on every
        // later call.
        UserSettingsSharedPreferences.setShouldLoadRewardedAd(bonus.isAllowNextTime)
        CustomDialogImageBuilder(
            activity
        ).isSuccess(true).setMessage(bonus.bonusHint)
            .setPositiveButton(R.string.dialog_confirm) { dialog, _ ->
                dialog?.dismiss()
                // The member-center offer is posted as a frame callback 300 ms after the bonus
                // dialog is dismissed, not inside the click handler.
                Choreographer.getInstance().postFrameCallbackDelayed({
                    CustomDialogImageBuilder(
                        activity
                    ).setImage(
                        R.mipmap.ic_member_center_dialog
                    )
                        .setTitle(R.string.member_center_dialog_title)
                        .setMessage(R.string.member_center_dialog_message).setPositiveButton(R.string.member_center_dialog_open) { dialog, _ ->
                            dialog.dismiss()
                            MemberCenterActivity.start(activity)
                        }
                        .setNegativeButton(R.string.member_center_dialog_dismiss) { dialog, _ ->
                            dialog.dismiss()
                        }.create().show()
                }, 300)
            }
            .create().show()
    }

    /**
     * Only an ApiFailureException whose returnCode is 200006 turns the preference flag off and
     * shows the exception message. Every throwable, that one included, is logged.
     */
    private fun provideError(activity: Activity, throwable: Throwable) {
        LoadingProgressDialog.hide(activity)
        if (throwable is ApiFailureException) {
            if (throwable.returnCode == 200006) {
                UserSettingsSharedPreferences.setShouldLoadRewardedAd(false)
                CustomDialogImageBuilder(
                    activity
                ).isSuccess(false).setMessage(throwable.message)
                    .setPositiveButton(R.string.dialog_confirm).create().show()
            }
        }
        Logger2.exception(throwable)
    }
}
