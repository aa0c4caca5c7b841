/*
 * Fetches eSIM country and product lists from a model this presenter owns. Each call returns early
 * when no view is attached, then passes the model's result to the activity's observer helper under
 * a tag, with success and error callbacks that forward to the view.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.mvpframework.contract.ChooseEsimPlanContract
import com.bribeza.go.mvpframework.model.ChooseEsimPlanModel

class ChooseEsimPlanPresenter(activity: BaseActivity) : BasePresenter<ChooseEsimPlanContract.View>(activity),
    ChooseEsimPlanContract.Presenter {

    private val model = ChooseEsimPlanModel()

    /**
     * Leaves the loading indicator untouched on both outcomes.
     */
    override fun getCountryList(countryCode: String) {
        if (!isViewAttached) return
        mActivity.observer("getEsimCountryList", model.getCountryList(countryCode), {
            mView?.onGetCountryListSuccess(it)
        }, {
            mView?.onError(it)
        })
    }

    /**
     * Hides loading after either outcome but never shows it in this method.
     */
    override fun getProductList() {
        if (!isViewAttached) return
        mActivity.observer("getProductList", model.getProductList(), {
            mView?.onGetProductListSuccess(it)
            mView?.hideLoading()
        }, {
            mView?.onError(it)
            mView?.hideLoading()
        })
    }


}
