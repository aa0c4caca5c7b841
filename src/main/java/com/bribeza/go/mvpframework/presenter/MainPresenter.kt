/*
 * Drives the main screen's startup work by running model requests through the activity's observer
 * helper and passing results or errors to the attached view. The handshake-config call is the hub:
 * on success it gives the config to the view, on failure it branches on logout, upgrade or other
 * errors, and after either outcome its doFinally starts the push-token upload. initBuyDataNotice
 * records in the cache which buy-number notice was shown and sets needcheckFirstRedeemShowed,
 * which handleInviteFriendProp later consumes once to open the inviter screen. hasgetversion is
 * set by VersionInfoHandler and gates the calls to getVersionInfo.
 */
package com.bribeza.go.mvpframework.presenter

import com.google.firebase.messaging.FirebaseMessaging
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.UpgradeVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.event.ReCheckBalanceEvent
import com.bribeza.go.bean.RegisterSuccessEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.MainContract
import com.bribeza.go.mvpframework.model.MainModel
import com.bribeza.go.network.RetryWithDelay
import com.bribeza.go.network.exception.NeedLogoutException
import com.bribeza.go.network.exception.NeedUpgradeException
import com.bribeza.go.ui.activity.PreLoginActivity
import com.bribeza.go.ui.activity.RedeemActivity
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.GetNewServerPopupWindow
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import logging.Logger2
import schedulers.AppSchedulers

//Presenter View和Model纽带
class MainPresenter(activity: BaseActivity) : BasePresenter<MainContract.View>(activity), MainContract.Presenter {
    private val model = MainModel()
    /**
     * Set true only when the get-new-number popup is shown; handleInviteFriendProp clears it
     * before any other check, so one set leads to at most one inviter check.
     */
    var needcheckFirstRedeemShowed = false

    private var hasgetversion = false//是否已经获取版本信息 如果执行主动获取 避免再重新获取

    override fun initBuyDataNotice() {
        // Emits one code and completes: 0 for the first buy-number prompt, 1 for the follow-up
        // notice, -1 for nothing. Each flag is saved before emitting, so each notice fires once
        // per stored record; e.g. a new user with hasNoticeToBuyNumber false yields 0 and the flag
        // becomes true, so the next call is tested against the second branch.
        mActivity.observer("initBuyDataNotice", Observable.create<Int> {
            val noticeBuyDataInfo = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
            if (noticeBuyDataInfo.isNewUser && !noticeBuyDataInfo.hasNoticeToBuyNumber) {
                noticeBuyDataInfo.hasNoticeToBuyNumber = true
                GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                it.onNext(0)
            } else if (noticeBuyDataInfo.isNewUser && !noticeBuyDataInfo.hasBought && !noticeBuyDataInfo.hasNotice && noticeBuyDataInfo.userTextList.isEmpty()) {
                noticeBuyDataInfo.hasNotice = true
                GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                it.onNext(1)
            } else {
                it.onNext(-1)
            }
            it.onComplete()
        }, {
            if (it == 0) {
                mView?.hideLoading()
                with(GetNewServerPopupWindow(mActivity, GetNewServerPopupWindow.Type.GetNewNumber)) {
                    afterSignUp = true
                    MyPopupWindow.showWin(this)
                }
                needcheckFirstRedeemShowed = true
            } else if (it == 1) {
                if (!UserSettingsSharedPreferences.getUserSettingsInfo().FORBIDDEN_ACCESS_DATA) {
                    mView?.hideLoading()
                }
            }
        }, {
            mView?.onError(it)
        })
    }

    //上报Firebase和友盟推送token
    private fun executeUpdateBaseInfo() {
        // Runs updateBaseInfo first, then zips the Firebase and Umeng token chains. Zip emits only
        // once both sides produce a value, so each side ends in onErrorReturn("") to let a failure
        // on one side still reach the success callback.
        mActivity.observer("executeUpdateBaseInfo", model.updateBaseInfo().flatMap {
            Observable.zip(
                            Observable.create<String> {
                                FirebaseMessaging.getInstance().token
                                        .addOnCompleteListener { task ->
                                            if (!task.isSuccessful)
                                                // On failure this emits "" without completing; the
                                                // flatMap below turns the empty token into an error,
                                                // so retryWhen resubscribes and the token is
                                                // requested again.
                                                it.onNext("")
                                            else {
                                                it.onNext(task.result ?: "")
                                                it.onComplete()
                                            }
                                        }
                            }.flatMap { token ->
                                if (StringUtil.isEmpty(token))
                                    throw RuntimeException("get Firebase token fail")
                                Observable.just(token)
                            }.timeout(5, TimeUnit.SECONDS) {
                                it.onError(RuntimeException("get Firebase token over time"))
                            }.retryWhen(RetryWithDelay(5, 1000, false))//FirebaseMessage需要重试5次
                            .onErrorReturn { "" }
                            .flatMap {
                                // Only a non-empty token is uploaded, in the first slot with the
                                // other two empty; the response is mapped back to the token so the
                                // zip receives the token itself.
                                if (!StringUtil.isEmpty(it)) {
                                    model.updateToken(it, "", "").map { _ ->
                                        it
                                    }
                                } else
                                    Observable.just("")
                            },

                            Observable.create<String> {
                                PushAgent.getInstance(GoApplication.mApp).register(object : IUmengRegisterCallback {
                                    override fun onSuccess(p0: String) {
                                        it.onNext(p0)
                                        it.onComplete()
                                    }

                                    override fun onFailure(p0: String?, p1: String?) {
                                        // Like the Firebase side, a failure is logged and emits ""
                                        // without completing, so the empty check below raises an
                                        // error that drives the retry.
                                        Logger2.warn(p0.toString() + "" + p1)
                                        it.onNext("")
                                    }
                                })
                            }.flatMap { token ->
                                if (StringUtil.isEmpty(token)) {
                                    throw RuntimeException("get UMeng token fail")
                                }
                                Observable.just(token)
                            }.timeout(5, TimeUnit.SECONDS) {
                                it.onError(RuntimeException("get UMeng token over time"))
                            }.retryWhen(RetryWithDelay(2, 1000, false))//Umeng需要重试2次
                            .onErrorReturn { "" }
                            .flatMap {
                                if (!StringUtil.isEmpty(it))
                                    // Sends the Umeng token in the second slot together with the
                                    // stored GeiTui token, leaving the first slot empty.
                                    model.updateToken("", it, UserSettingsSharedPreferences.getGeiTuiToken()).map { _ ->
                                        it
                                    }
                                else
                                    Observable.just("")
                            }
            ) { s1, s2 ->
                ZipVO().apply {
                    tag1 = s1
                    tag2 = s2
                }
            }
        }, { it ->
            Logger2.info("updateToken success uId: " + it.tag2 + "" + it.tag1)

        }, {
            Logger2.error(it)
        })
    }

    override fun getBlacklist() {
        // Returns early with no request when no view is attached; errors are sent to the view's
        // onError.
        if (!isViewAttached) return
        mActivity.observer("getBlacklist", model.getBlacklist(), {
            Logger2.debug(StringUtil.toJsonString(it))
        }, {
            mView?.onError(it)
        })
    }

    fun getMyNList() {
        mActivity.observer("getMyNList", model.myNList, {

        }, {

        })
    }

    override fun getPaymentMethods() {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer("getPaymentMethods", model.getPaymentMethods(), {
            mView?.hideLoading()
            mView?.onGetPaymentMethods(it.products)
        }, {
            mView?.hideLoading()
            mView?.onError(it)
        })
    }

    override fun getVersionInfo() {
        isViewAttached
    }

    override fun handShakingGetConfig() {
        if (!isViewAttached) return
        mView?.showLoading()
        // doFinally runs after success or error, so the token upload starts whatever the handshake
        // result.
        mActivity.observer("handShakingGetConfig", model.handShakingGetConfig().observeOn(AppSchedulers.observeScheduler())
                .doFinally {
                    executeUpdateBaseInfo()
                }, {
            mView?.hideLoading()
            mView?.onHandShakingGetConfigSuccess(it)
            // getVersionInfo is called only while hasgetversion is still false, on success and on
            // the generic error path alike.
            if (!hasgetversion)
                getVersionInfo()
        }, {
            mView?.hideLoading()
            when (it) {
                is NeedLogoutException -> {
                    // Logs out first; success posts RegisterSuccessEvent(false) and shows the
                    // exception message in a dialog, and both success and failure open
                    // PreLoginActivity and finish this activity.
                    mActivity.observer("icon_logout", mActivity.logout(), { _ ->
                        EventBus.getDefault().post(RegisterSuccessEvent(false))
                        CustomDialogBuilder1(mActivity).setMessage(it.message)
                                .setPositiveButton { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create().show()
                        PreLoginActivity.start(mActivity)
                        mActivity.finish()
                    }, { it ->
                        Logger2.error(it)
                        PreLoginActivity.start(mActivity)
                        mActivity.finish()
                    })
                }
                is NeedUpgradeException -> {
                    // The dialog's positive button opens upGradeLink in WebViewActivity, then
                    // dismisses and calls onBackPressed on this activity.
                    CustomDialogBuilder1(mActivity).setMessage(it.message)
                            .setPositiveButton { dialog, _ ->
                                WebViewActivity.start(mActivity, it.upGradeLink, ResourceUtils.getString(R.string.cd))
                                dialog.dismiss()
                                mActivity.onBackPressed()
                            }.create().show()
                }
                else -> {
                    // Any other error posts ReCheckBalanceEvent and is logged.
                    EventBus.getDefault().post(ReCheckBalanceEvent())
                    Logger2.error(it)
                    if (!hasgetversion)
                        getVersionInfo()
                }
            }
        },
                100014
        )
    }

    fun handleInviteFriendProp() {//满足条件时弹出设置邀请人页面
        if (!needcheckFirstRedeemShowed) return
        needcheckFirstRedeemShowed = false
        // Skips the inviter screen when the application already records that the redeem screen was
        // shown.
        if (GoApplication.mApp.hasShowRedeemActivity)
            return
        val hand = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
        // Reads enableSetInviter and setInviterReward from the cached handshake config, not from a
        // new request.
        if (hand.enableSetInviter)
            RedeemActivity.start(mActivity, hand.setInviterReward)
    }

    /**
     * Callback for an UpgradeVO: it sets hasgetversion on every call, even when the version check
     * fails, and passes the info to the view only when ActivityUtil.checkVersion accepts
     * latestVersion.
     */
    private inner class VersionInfoHandler : (UpgradeVO) -> Unit {
        override fun invoke(p1: UpgradeVO) {
            hasgetversion = true
            if (ActivityUtil.checkVersion(p1.latestVersion)) {
                mView?.onGetVersionInfoSuccess(p1)
            }
        }
    }
}
