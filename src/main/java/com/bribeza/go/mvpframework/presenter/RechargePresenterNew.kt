/*
 * Runs the recharge screen: it loads the balance and the payment methods, collects the product ids
 * from the payment-methods response, connects GlobalBillClient with them, and registers a local
 * receiver for the recharge outcome actions. A purchase can go ahead only after getPaymentMethods
 * has connected billing and setGooglePayIndex has chosen a product index. onGooglePay then asks
 * the server, through ifAllowPurchase, whether that product may be bought, and launches the
 * billing flow if it may. rechargeStateReceiver turns each outcome action into a hidden loader, a
 * forwarded result or an error dialog, and onBack unregisters it.
 */
package com.bribeza.go.mvpframework.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.billingclient.api.ProductDetails
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.BalanceVO
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.mvpframework.contract.RechargeContract
import com.bribeza.go.mvpframework.model.RechargeModel
import com.bribeza.go.utils.GlobalBillClient
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

import logging.Logger2

class RechargePresenterNew(activity: BaseActivity) :
    BasePresenter<RechargeContract.View>(activity),
    RechargeContract.Presenter {

    private val model = RechargeModel()
    /**
     * Product ids taken from the last payment-methods response; it is cleared before each refill
     * so repeated calls do not duplicate ids.
     */
    val skuList = arrayListOf<String>()
    var mSkuDetails: MutableList<ProductDetails> = arrayListOf()
    private val mPurchasePendingMap = mutableMapOf<String, CustomDialog>()
    /**
     * -1 means no product is chosen, and onGooglePay does nothing until setGooglePayIndex sets a
     * real position in GlobalBillClient.instance.mSkuDetails.
     */
    private var mIndex = -1

    private fun onInitGooglePay() {
        val filter = IntentFilter()
        filter.addAction("com.bribeza.go.service.RECHARGE_SUCCESS")
        filter.addAction("com.bribeza.go.service.RECHARGE_NO_SUCCESS")
        filter.addAction("com.bribeza.go.service.RECHARGE_FAIL")
        // Only the three actions added above reach rechargeStateReceiver; onBack removes it
        // through the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(rechargeStateReceiver, filter)
    }

    override fun getBalance() {
        if (!isViewAttached)
            return
        mActivity.observer("checkBalance", model.getBalance(), { vo: BalanceVO ->
            mView?.onGetBalanceSuccess(vo)
        }, { t: Throwable ->
            mView?.onError(t)
        })
    }

    override fun getPaymentMethods() {
        if (!isViewAttached)
            return
        // The doOnNext block runs when the response is emitted, before the success callback below,
        // so billing is set up before the view gets the payment methods.
        mActivity.observer("getPaymentMethods",
                model.getPaymentMethods().doOnNext {
                    //初始化googleBillingClient
                    skuList.clear()
                    it.products.forEach { product ->
                        skuList.add(product.pid)
                    }
                    // init comes before connectToBillingService so the connection starts on an
                    // initialised client with the fresh id list.
                    GlobalBillClient.instance.init()
                    GlobalBillClient.instance.connectToBillingService(skuList)
                    onInitGooglePay()
                },
                { vo: PaymentMethodsVO ->
                    mView?.onGetPayMethodSuccess(vo)
                },
                { t: Throwable ->
                    mView?.onError(t)
                })
    }

    override fun setGooglePayIndex(index: Int) {
        mIndex = index
        onGooglePay()
    }

    override fun onShouldPayMethod() {

    }

    override fun onGooglePay() {
        if (mIndex == -1)
            return
        // The size check keeps the index in range: with 3 loaded details, mIndex 3 fails it and
        // the unavailable dialog is shown instead of an out-of-bounds read.
        if (GlobalBillClient.instance.canBuy() && GlobalBillClient.instance.mSkuDetails.size > mIndex) {
            val sku = GlobalBillClient.instance.mSkuDetails[mIndex]
            if (isViewAttached)
                mView?.showLoading()
            mActivity.observer<VerificationVO>(
                "ifAllowPurchase", model.ifAllowPurchase(sku.productId),
                {
                    mView?.hideLoading()
                    // The flow is launched by the stored index, not by the sku object read above.
                    GlobalBillClient.instance.launchBillingFlow(mActivity, mIndex)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                },
                autoReset = true
            )
        } else {
            // Shown when billing cannot buy yet or the chosen index is past the loaded product
            // details.
            CustomDialogImageBuilder(mActivity).isSuccess(false)
                    .setTitle(ResourceUtils.getString(R.string.purchase_unavailable_title))
                    .setMessage(R.string.purchase_unavailable_message).setNegativeTextColor(R.color.dialog_negative_text)
                    .setNegativeButton()
                    .create().show()
        }
    }

    override fun onBack() {
        try {
            // The receiver is registered with LocalBroadcastManager, so it must be removed there
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(rechargeStateReceiver)
        } catch (t: Throwable) {
            Logger2.logMessage(t.message)
        }
    }

    private val rechargeStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(mContext: Context?, mIntent: Intent) {
            // A broadcast without an action would throw here; the actions registered in
            // onInitGooglePay each have one.
            when (mIntent.action!!) {
                "com.bribeza.go.service.RECHARGE_SUCCESS" -> {
                    mView?.hideLoading()
                    // With no extras, loading is already hidden but the view gets no result.
                    val bundle = mIntent.extras ?: return
                    if (bundle.containsKey("result")) {
                        // On Android 13 and later the class-typed getParcelable is used; earlier
                        // versions use the untyped overload.
                        val result =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                                "result",
                                GoogleRechargeVO::class.java
                            )
                            else bundle.getParcelable<GoogleRechargeVO>("result")
                        result?.let {
                            mView?.onGoogleRecharge(result)
                        }
                    }
                }
                "com.bribeza.go.service.RECHARGE_FAIL" -> {
                    mView?.hideLoading()
                }
                "com.bribeza.go.service.RECHARGE_NO_SUCCESS" -> {
                    mView?.hideLoading()
                    val bundle = mIntent.getStringExtra("error")
                    // The dialog appears only for a non-empty error text; an empty or absent one
                    // just hides loading.
                    if (!StringUtil.isEmpty(bundle))
                        CustomDialogBuilder1(mActivity).setMessage(bundle)
                            .setPositiveButton(null).create().show()
                }
            }
        }
    }
}
