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
import j3.a_2
import j3.b_2
import s2.j_2
import s2.k_2
import z5.c_2

class RewardedAdManager constructor(private val mAdStateListener: AdStateListener) :
    AdStateListener {
    private var isShowingAd = false
    override fun isAdShowing(showing: Boolean) {
        isShowingAd = showing
    }

    private var mRewardedAd: a_2? = null

    fun loadAd(context: Context) {
        Observable.create<Boolean> {
            val isNotVip = !GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()
            it.onNext(isNotVip)
        }
            .map {
                if (it) {
                    GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.rewardedUnitId
                } else {
                    ""
                }
            }
            .subscribeOn(n8.a_2.b())
            .observeOn(z7.a_2.a())
            .subscribe { adsRequestUrl ->
                if (!StringUtil.isEmpty(adsRequestUrl)) {
                    if (mRewardedAd != null) {
                        return@subscribe
                    }
                    val adRequest = ActivityUtil.provideAdRequest()
                    if (adRequest != null) {
                        a_2.b(context,
                            adsRequestUrl,
                            adRequest,
                            object : b_2() {
                                override fun onAdFailedToLoad(adError: k_2) {
                                    super.onAdFailedToLoad(adError)
                                    c_2.c("" + adError.c() + "" + adsRequestUrl)
                                    mRewardedAd = null
                                    GoApplication.mApp.addLoadAdFailCount()
                                }

                                override fun onAdLoaded(rewardedAd: a_2) {
                                    super.onAdLoaded(rewardedAd)
                                    c_2.k("RewardedAd 广告加载成功 $adsRequestUrl")
                                    mRewardedAd = rewardedAd
                                    mAdStateListener.isAdShowing(false)
                                    GoApplication.mApp.clearLoadAdFailCount()
                                }
                            })
                    }
                }
            }
    }

    fun showAdIfAvailable() {
        if (isShowingAd) {
            return
        }
        if (!UserSettingsSharedPreferences.shouldLoadRewardedAd()) {
            return
        }
        if (mRewardedAd == null) {
            c_2.a("")
            loadAd(GoApplication.mApp)
            return
        }
        if (GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()) {
            c_2.a("vip now!")
            return
        }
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
                mRewardedAd!!.c(object : j_2() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        mRewardedAd = null
                        mAdStateListener.isAdShowing(false)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        mRewardedAd = null
                        mAdStateListener.isAdShowing(false)
                        c_2.a("onAdDismissedFullScreenContent.")
                        loadAd(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: s2.a_2) {
                        mRewardedAd = null
                        mAdStateListener.isAdShowing(false)
                        c_2.a("onAdFailedToShowFullScreenContent: ${adError.c()}")
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        c_2.a("onAdShowedFullScreenContent.")
                    }
                })
                mAdStateListener.isAdShowing(true)
                mRewardedAd!!.d(activity) {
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
        UserSettingsSharedPreferences.setShouldLoadRewardedAd(bonus.isAllowNextTime)
        CustomDialogImageBuilder(
            activity
        ).isSuccess(true).setMessage(bonus.bonusHint)
            .setPositiveButton(R.string.dialog_confirm) { dialog, _ ->
                dialog?.dismiss()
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
        c_2.d(throwable)
    }
}
