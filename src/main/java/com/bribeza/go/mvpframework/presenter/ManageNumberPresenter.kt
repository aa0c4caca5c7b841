/*
 * Drives the number-management screen: each public method checks that a view is attached, hands a
 * model request to the activity's observer, and routes the result to the view's success or error
 * callback. Two requests also update the stored user settings in doOnNext, which runs before the
 * view hears of the result. Listing numbers can fill in an empty caller ID, and unsubscribing
 * clears the caller ID when it matches the released number.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.ManageNumberContract
import com.bribeza.go.mvpframework.model.ManageNumberModel
import com.bribeza.go.utils.StringUtil

class ManageNumberPresenter(activity: BaseActivity): BasePresenter<ManageNumberContract.View>(activity), ManageNumberContract.Presenter {
    private val model = ManageNumberModel()

    /**
     * Fetches the page named by nextPage. Unlike the other calls it does not show loading first,
     * but it still hides loading on both the result path and the error path.
     */
    override fun getManageNumberList(nextPage: String) {
        // Returns without making any request when no view is attached, so no callback fires.
        if (!isViewAttached) {
            return
        }

        mActivity.observer(
                key = "getManageNumberList",
                observable = model.getManageNumberList(nextPage).doOnNext { list ->
                    // Without a caller ID, take the first number whose manage status is not 0
                    val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()

                    val myCallerId = userSettingsInfo.MY_CALLER_ID
                    if (StringUtil.isEmpty(myCallerId)) {
                        // Scans in list order and stops at the first match. If the list is empty
                        // or every entry has status 0, the settings are not saved.
                        for (it in list.list) {
                            if (it.manageStatus != 0) {
                                userSettingsInfo.MY_CALLER_ID_TEL_CODE = it.telCode
                                userSettingsInfo.MY_CALLER_ID = it.number
                                // The hosting flag is true only when the chosen number appears in
                                // the application's hostingNumberList.
                                userSettingsInfo.MY_NUMBER_IS_HOSTING = GoApplication.mApp.hostingNumberList.contains(userSettingsInfo.MY_CALLER_ID)
                                UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
                                break
                            }
                        }
                    }
                },
                onNext = { info ->
                    mView?.hideLoading()
                    mView?.onGetManageNumberList(info)
                },
                onError = {
                    mView?.hideLoading()
                    mView?.onError(it)
                }
         )
    }

    override fun getNumberBannerRedirectUrl() {
        if (!isViewAttached) {
            return
        }

        mView?.showLoading()

        mActivity.observer(
                key = "getNumberBannerRedirectUrl",
                observable = model.getNumberBannerRedirectUrl(),
                onNext = { baseVO ->
                    mView?.onGetNumberBannerRedirectUrlSuccess(baseVO)
                    mView?.hideLoading()
                },
                onError = {
                    mView?.onError(it)
                    mView?.hideLoading()
                }
        )
    }

    override fun restore(number: String) {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()

        mActivity.observer(
                key = "restore",
                observable = model.restore(number),
                onNext = { subHintVO ->
                    mView?.hideLoading()
                    mView?.onRestore(subHintVO)
                },
                onError = {
                    mView?.hideLoading()
                    mView?.onError(it)
                }
        )
    }

    /**
     * The settings are saved in doOnNext before onUnSubscribeSuccess runs, so the view already
     * sees the cleared caller ID when it is notified.
     */
    override fun unSubscription(number: String) {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()

        mActivity.observer(
                key = "unSubscription",
                observable = model.unSubscription(number).doOnNext {
                    // Clear the caller ID when the unsubscribed number was in use
                    val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()

                    // Matches on number alone and does not compare the tel code. All three caller
                    // fields are reset together, so none of them keeps pointing at the released
                    // number.
                    if (userSettingsInfo.MY_CALLER_ID == number) {
                        userSettingsInfo.MY_CALLER_ID = ""
                        userSettingsInfo.MY_CALLER_ID_TEL_CODE = ""
                        userSettingsInfo.MY_NUMBER_IS_HOSTING = false
                        UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
                    }
                },
                onNext = {
                    mView?.onUnSubscribeSuccess(it)

                },
                onError = {
                    mView?.hideLoading()
                    mView?.onError(it)
                }
        )
    }

}
