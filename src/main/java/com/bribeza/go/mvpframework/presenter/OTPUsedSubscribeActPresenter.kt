/*
 * Drives a screen of code-receiving numbers grouped by app, keeping fetched data and the current
 * app choice in a shared OTPUsedSubscribeActModel. getAppListByAccount fetches all numbers, counts
 * them per app and sets model.app. getCodeNumberListByAccount needs that value, so it must run
 * afterwards or it returns without a request. Subscribe and unsubscribe each send one number's
 * change and only report success. Every request runs through mActivity.observer and, on success or
 * failure, clears loading and ends any refresh.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.CodeNumberListItemVO
import com.bribeza.go.bean.otp.CodeNumberListVO
import com.bribeza.go.mvpframework.contract.OTPUsedSubscribeActContract
import com.bribeza.go.mvpframework.model.OTPUsedSubscribeActModel
import io.reactivex.functions.Consumer

class OTPUsedSubscribeActPresenter(activity:BaseActivity): BasePresenter<OTPUsedSubscribeActContract.View>(activity), OTPUsedSubscribeActContract.Presenter {

    /**
     * Holds state between calls: app, appname, selectedApp, applst, numberList and searchingList
     * are read and written by these methods.
     */
    var  model = OTPUsedSubscribeActModel()
    override fun getAppListByAccount() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        // An empty app string asks for the numbers of every app, which the grouping below needs.
        mActivity.observer("getAppListByAccount", model.getCodeNumberListByAccount(""), Consumer<Any> {
            var vo = (it as CodeNumberListVO)
            mView?.hideLoading()
            mView?.endRefresh()
            // Group the numbers by app, counting how many each app has
            val map = hashMapOf<String, AppItemVO>()
            val list = java.util.ArrayList<AppItemVO>()
            for (itemVO in vo.numbers) {
                if (map.containsKey(itemVO.app)) {
                    // For numbers whose apps are A, A, B the result is A with number 2 and B with
                    // number 1; name comes from the first number seen for each app.
                    map.get(itemVO.app)!!.number += 1
                } else {
                    val vo = AppItemVO()
                    vo.app = itemVO.app
                    vo.name = itemVO.name
                    vo.number = 1
                    map[itemVO.app] = vo
                }
            }
            // List order follows the hash map's iteration, not the order of numbers in the
            // response, so the first entry picked below need not be the first app returned.
            for (it in map) {
                list.add(it.value)
            }
            var appListVO = AppListVO()
            appListVO.appList = list
            model.applst = appListVO
            // Keep the selected app if it is still listed, otherwise select the first one
            if (model.app.length == 0 && list.size > 0) {
                model.app = list.get(0).app
                model.selectedApp = list.get(0)
                model.appname = list.get(0).name
            } else if (list.size > 0) {
                var contain = false
                for (it in list) {
                    if (it.app == model.app) {
                        contain = true
                    }
                }
                if (!contain) {
                    model.app = list.get(0).app
                    model.selectedApp = list.get(0)
                    model.appname = list.get(0).name
                }
            } else if (list.size == 0) {
                mView?.onNoData()

            }

            mView?.onGetAppListByAccountSuccess()
        }, Consumer<Throwable> { e ->
            mView?.endRefresh()
            mView?.hideLoading()
            mView?.onError(e)
        })
    }

    override fun getCodeNumberListByAccount(app: String) {
        if (!isViewAttached) {
            return
        }
        if (model.app.length == 0) {
            return
        }
        mView?.showLoading()
        // The app parameter is not used; the request filters by model.app as chosen in
        // getAppListByAccount.
        mActivity.observer("getCodeNumberListByAccount", model.getCodeNumberListByAccount(model.app), Consumer<Any> {
            var vo = (it as CodeNumberListVO)
            mView?.hideLoading()
            mView?.endRefresh()
            model.numberList = vo
            // searchingList is recomputed by the model right after numberList is replaced, so it
            // reflects the new data.
            model.searchingList = model.getResultBykey()
            mView?.onGetCodeNumberListByAccountSuccess()
        }, Consumer<Throwable> { e ->
            mView?.endRefresh()
            mView?.hideLoading()
            mView?.onError(e)
        })
    }

    override fun subVerificationCodePhone(app: String, number:String, vo: CodeNumberListItemVO) {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("subVerificationCodePhone", model.subVerificationCodePhone(app,number), Consumer<Any> {

            mView?.hideLoading()
            mView?.endRefresh()
            // The item passed in is handed back to the view unchanged; this presenter does not
            // modify it.
            mView?.onSubVerificationCodePhoneSuccess(vo)
        }, Consumer<Throwable> { e ->
            mView?.hideLoading()
            mView?.endRefresh()
            mView?.onError(e)
        })
    }

    override fun unSubVerificationCodePhone(app: String, number:String) {
        if (!isViewAttached) {
            return
        }
        // Unlike subscribing, unsubscribing is skipped while no app is selected, even though the
        // request itself uses the app parameter.
        if (model.app.length == 0) {
            return
        }
        mView?.showLoading()
        mActivity.observer("unSubVerificationCodePhone", model.unSubVerificationCodePhone(app,number), Consumer<Any> {

            mView?.hideLoading()
            mView?.endRefresh()
            mView?.onUnSubVerificationCodePhoneSuccess()
        }, Consumer<Throwable> { e ->
            mView?.endRefresh()
            mView?.hideLoading()
            mView?.onError(e)
        })
    }


}
