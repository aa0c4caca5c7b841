/*
 * Requests area codes, number lists, banner data and a banner redirect URL from a
 * ChooseNumberModel this presenter owns. Each public request returns at once when no view is
 * attached. Otherwise it hands the model's result to the activity's observer helper under a tag,
 * with a success callback and an error callback that update the view. How loading is shown and
 * hidden differs from call to call.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.mvpframework.contract.ChooseNumberContract
import com.bribeza.go.mvpframework.model.ChooseNumberModel

class ChooseNumberPresenter(activity: BaseActivity) : BasePresenter<ChooseNumberContract.View>(activity),
    ChooseNumberContract.Presenter {

    /**
     * Created per presenter, so setDefaultCountryCode affects only this instance.
     */
    private val model = ChooseNumberModel()

    override fun getAreaCode() {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer("getAreaCode", model.getAreaCode(), {
            mView?.onGetAreaCodeSuccess(it)
        }, {
            // Only the error path hides loading; on success the indicator stays as showLoading
            // left it.
            mView?.hideLoading()
            mView?.onError(it)
        })
    }

    override fun getNumberListByAreaCode(category: Int) {
        if (!isViewAttached) return
        mView?.showLoading()
        // The category value goes to the model unchanged.
        mActivity.observer("getNumberListByAreaCode",
            model.getNumberListByAreaCode(category),
            {
                mView?.hideLoading()
                mView?.onGetNumberListByAreaCodeSuccess(it)
            },
            {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }

    override fun preGetNumberList() {
        if (!isViewAttached) return
        // Hides loading on both outcomes without showing it first in this method.
        mActivity.observer("preGetNumberList", model.preGetNumberList(), {
            mView?.hideLoading()
            mView?.onPreGetNumberListSuccess(it)
        },
            {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }

    override fun getNumberBanner() {
        if (!isViewAttached) return
        // Neither callback changes the loading indicator.
        mActivity.observer("getNumberBanner", model.getNumberBanner(), {
            mView?.onGetNumberBannerSuccess(it)
        }, {
            mView?.onError(it)
        })
    }

    override fun getNumberBannerRedirectUrl() {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer("getNumberBannerRedirectUrl", model.getNumberBannerRedirectUrl(), {
            mView?.onGetNumberBannerRedirectUrlSuccess(it)
            mView?.hideLoading()
        }, {
            mView?.onError(it)
            mView?.hideLoading()
        })
    }


    /**
     * Forwards the code to this presenter's model only; the view is not told.
     */
    fun setDefaultCountryCode(code: String) {
        model.setDefaultCountryCode(code)
    }


}
