/*
 * Drives the dialer screen by running rate, balance and country-info requests from DialerModel
 * through the host activity's observer under a named tag, and passing each result or error to the
 * attached view. Every request method returns early when no view is attached. The caller id set
 * through setMyNumber is shared state that rate requests read at the moment they run. The
 * Bluetooth check is separate: it shows one of two dialogs, and the flag it saves decides which
 * dialog appears the next time it runs.
 */
package com.bribeza.go.mvpframework.presenter

import androidx.core.app.ActivityCompat

import com.permissionx.guolindev.PermissionX
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.DialerContract
import com.bribeza.go.mvpframework.model.DialerModel
import com.bribeza.go.network.exception.NeedPermission
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class DialerPresenter(activity: BaseActivity) : BasePresenter<DialerContract.View>(activity),
    DialerContract.Presenter {

    private val model = DialerModel()
    /**
     * call and checkRates send whatever value this holds when they run, so setMyNumber must come
     * before them for its id to be used.
     */
    private var myNumber: String = ""  // 用户设置的CallerId
    override fun call(destTelCode: String, destNumber: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        // Check the rates first, then query the rate with the first line's tariff
        val checkRates = model.checkRates(destTelCode, myNumber, destNumber)

            .flatMap {
                model.qRatesApp(
                    destTelCode,
                    myNumber,
                    destNumber,
                    it.lines.get(0).tariffId
                )
            }


        // Loading is hidden on both outcomes, after the view callback, so the spinner set at the
        // start never stays up.
        mActivity.observer("call", checkRates, onNext = {
            mView?.onQRatesSuccess(it)
            mView?.hideLoading()
        }, onError = {
            mView?.onError(it)
            mView?.hideLoading()
        })
    }

    //校验蓝牙权限
    override fun checkBluePermission(){
        val checker = v7.PermissionChecker.create(GoApplication.mApp)
        try {
            // Only a thrown NeedPermission leads to a dialog. If check returns normally, nothing
            // is shown.
            checker.check()
        } catch (e: NeedPermission) {
            // Trace: on the first failure the flag is unset, so the request dialog appears. Once
            // the flag is set, a user who chose "don't ask again" gets no rationale, which leads
            // here to settings. A single plain denial still gets the rationale, so the request is
            // shown again.
            if (UserSettingsSharedPreferences.hasCheckedPermission("android.permission.BLUETOOTH_CONNECT")
                && !ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity,
                    "android.permission.BLUETOOTH_CONNECT"
                )
            ) {
                // Permission was denied for good: send the user to the app settings
                CustomDialogImageBuilder(mActivity).setImage(R.mipmap.C1).setTitle(R.string.E)
                    .setMessage(R.string.D)
                    .setNegativeButton(R.string.s2) { di, _ -> di?.dismiss() }
                    .setPositiveButton(R.string.af) { di, _ ->
                        di.dismiss()
                        ActivityUtil.goToSetting(mActivity)
                    }
                    .create().show()
            } else {
                CustomDialogImageBuilder(mActivity).setImage(R.mipmap.C1).setTitle(R.string.E)
                    .setMessage(R.string.C)
                    .setNegativeButton(R.string.s2) { di, _ -> di?.dismiss() }
                    .setPositiveButton(R.string.af) { di, _ ->
                        di.dismiss()
                        // The flag is saved before the request so that a later denial can be told
                        // apart from a first ask.
                        UserSettingsSharedPreferences.setHasCheckedPermission("android.permission.BLUETOOTH_CONNECT")
                        PermissionX.init(mActivity).permissions("android.permission.BLUETOOTH_CONNECT")
                            .request { _, _, _ -> }
                    }
                    .create().show()
            }
        }
    }

    override fun checkRates(destTelCode: String, destNumber: String, updateUI: Boolean) {
        if (!isViewAttached) return
        mView?.showLoading()
        val checkRates = model.checkRates(destTelCode, myNumber, destNumber)

        mActivity.observer("checkRates", checkRates, onNext = {
            mView?.onCheckRatesSuccess(it,updateUI)
            mView?.hideLoading()
        }, onError = {
            mView?.onError(it)
            mView?.hideLoading()
        }, true)
    }

    override fun getBalance() {
        if (!isViewAttached) return
        // Unlike the rate requests, balance and country info show no loading indicator.
        val balance = model.getBalance()

        mActivity.observer("getBalance", balance, onNext = {
            mView?.onGetBalanceSuccess(it)
        }, onError = {
            mView?.onError(it)
        })
    }

    override fun getCountryInfo() {
        if (!isViewAttached) return
        val info = model.getCountryInfo()

        mActivity.observer("getCountryInfo", info, onNext = {
            mView?.onGetCountryInfoSuccess(it)
        }, onError = {
            mView?.onError(it)
        })
    }

    fun setMyNumber(callerId: String) {
        myNumber = callerId
    }
}
