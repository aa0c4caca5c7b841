/*
 * Drives the number screen. Each method returns early when no view is attached, gets an observable
 * from NumberModel and passes it to the activity's observer under a request key. The result goes
 * to a matching view callback, and any failure goes to onError. Only the banner redirect request
 * shows loading first. The redirect and detail requests hide loading in both callbacks. The
 * profile result is mapped before delivery so that its version text is rewritten.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.mvpframework.contract.NumberContract
import com.bribeza.go.mvpframework.model.NumberModel

class NumberPresenter(activity: BaseActivity) : BasePresenter<NumberContract.View>(activity), NumberContract.Presenter {
    private val model = NumberModel()
    override fun getNumberBanner() {
        if (!isViewAttached)
            return
        val observable = model.getNumberBanner()
        mActivity.observer(
            "getNumberBanner",
            observable,
            { t ->
                mView?.onGetNumberBannerSuccess(t)
            },
            { t ->
                mView?.onError(t)
            }
        )
    }

    /**
     * Loading is shown before the request and hidden in both callbacks, after the view has been
     * told the outcome.
     */
    override fun getNumberBannerRedirectUrl() {
        if (!isViewAttached)
            return
        mView?.showLoading()
        val observable = model.getNumberBannerRedirectUrl()
        mActivity.observer(
            "getNumberBannerRedirectUrl",
            observable,
            { t ->
                mView?.onGetNumberBannerRedirectUrlSuccess(t)
                mView?.hideLoading()
            },
            { t ->
                mView?.onError(t)
                mView?.hideLoading()
            }
        )
    }

    override fun getNumberDetail() {
        if (!isViewAttached)
            return
        val observable = model.getNumberDetail()
        mActivity.observer(
            "getNumberDetail",
            observable,
            { t ->
                mView?.onGetNumberDetailSuccess(t)
                mView?.hideLoading()
            },
            { t ->
                mView?.onError(t)
                mView?.hideLoading()
            }
        )
    }

    override fun getProfile() {
        if (!isViewAttached)
            return
        // This map runs on the profile result before the observer receives it and overwrites the
        // result's version field.
        val observable = model.getProfile().map {
            val oriAndVersion = "Google"
            // The label contains no underscore, so the prefix stays empty. A value such as A_B
            // would give the prefix "B: ".
            val split = if (oriAndVersion.contains("_")) {
                oriAndVersion.split("_")[1] + ": "
            } else {
                ""
            }
            val version = UserSystemSharedPreferences.getUserSystemInfo().APP_VERSION
            // Keeps only the text before the first r. For example, "1.4.2r17" becomes "1.4.2", and
            // a version with no r is kept whole.
            val versions = version.split("r")
            if (versions.isNotEmpty()) {
                it.version = split + versions[0]
            }
            it
        }
        // The key passed here is "getProfileInSetting2", not the method name that the other
        // requests use.
        mActivity.observer(
            "getProfileInSetting2",
            observable,
            { t ->
                mView?.onGetProfileSuccess(t)
            },
            { t ->
                mView?.onError(t)
            }
        )
    }

    override fun getSwitchAndNumberCount() {
        if (!isViewAttached)
            return
        val observable = model.getSwitchAndNumberCount()
        mActivity.observer(
            "getSwitchAndNumberCount",
            observable,
            { t ->
                mView?.onGetSwitchAndNumberCount(t)
            },
            { t ->
                mView?.onError(t)
            }
        )
    }
}
