/*
 * Handles call forwarding: it loads a page of forward entries joined with the signed-in user, and
 * it updates forwarding for the whole account or for one number. Each method returns at once if no
 * view is attached. Otherwise it runs its request through the activity's observer under a string
 * tag. On success or error it notifies the view and then hides loading. Only the two update
 * methods show loading themselves.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.CallForwardVO
import com.bribeza.go.greendao.entry.CallPin
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.CallForwardContract
import com.bribeza.go.mvpframework.model.CallForwardModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class CallForwardPresenter(activity: BaseActivity) : BasePresenter<CallForwardContract.View>(activity),
    CallForwardContract.Presenter {

    /**
     * Supplies the observables for all three requests.
     */
    private val model = CallForwardModel()

    override fun getForwardList(nextPage: String) {
        if (!isViewAttached) return

        // Attach the signed-in user's info to the forward list
        val observable = Observable.zip(
            model.getForwardList(nextPage),
            Observable.create { it.onNext(GoApplication.mApp.userSessionManager.queryUser()) },
            BiFunction<CallForwardVO, CallPin, CallForwardVO> { t1, t2 ->
                t1.myInfo = t2
                // The zip pairs the first list emitted with the first queried user and returns
                // that same list object, now holding the user as myInfo.
                t1
            })

        mActivity.observer("getForwardList", observable, Consumer {
            mView?.onGetForwardListSuccess(it as CallForwardVO)
            mView?.hideLoading()
        }, Consumer {
            mView?.onError(it)
            mView?.hideLoading()
        })

    }



    override fun updateAccountCallForward(callForward: Int) {
        if (!isViewAttached) return
        // Shown before the request; both callbacks hide it again.
        mView?.showLoading()
        mActivity.observer("updateAllCallForward", model.updateAccountCallForward(callForward),
            Consumer {
                mView?.onUpdateAccountForwardSuccess(it as AccountSetting)
                mView?.hideLoading()
            },
            Consumer {
                mView?.onError(it)
                mView?.hideLoading()
            })
    }

    override fun updateCallForward(number: String, callForward: Int, position: Int) {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer(
            "updateCallForward",
            model.updateCallForward(number, callForward),
            Consumer {
                // The caller's position is passed back unchanged alongside the updated item.
                mView?.onUpdateForwardSuccess(it as CallForwardVO.CallForwardItem, position)
                mView?.hideLoading()
            },
            Consumer {
                mView?.onError(it)
                mView?.hideLoading()
            },
            true)
    }
}
