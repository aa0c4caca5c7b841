/*
 * Runs the recharge screen's Google Play in-app purchase flow. getPaymentMethods loads the product
 * list from RechargeModel, and on first load it builds a billing client, connects it and fetches
 * product details into mSkuDetails in the server's order. When the view picks an index,
 * onGooglePay asks the server whether the purchase is allowed and then launches the billing flow.
 * Purchased items are consumed and passed to ValidatePurchaseService, pending ones get a dialog
 * per purchase token, and already-owned items are consumed and the purchase retried. Results come
 * back as local broadcasts that rechargeStateReceiver turns into view calls, so getPaymentMethods
 * must run before any purchase.
 */
package com.bribeza.go.mvpframework.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.BalanceVO
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.RechargeContract
import com.bribeza.go.mvpframework.model.RechargeModel
import com.bribeza.go.service.ValidatePurchaseService
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import logging.Logger2

/**
 * Presenter that owns one BillingClient for its lifetime and shares skuList, mSkuDetails and
 * mIndex between the server callbacks, the billing callbacks and the view.
 */
class RechargePresenter(activity: BaseActivity) : BasePresenter<RechargeContract.View>(activity), RechargeContract.Presenter {
    private val model: RechargeModel
    private var mPayClient: BillingClient? = null
    /**
     * Product ids in the order the server listed them. getPaymentMethods refills this list, and
     * the product-details query reads it.
     */
    val skuList = ArrayList<String>()
    /**
     * Product details ordered to match skuList, and the index from setGooglePayIndex points into
     * this list. If billing returns no details for an id, that id is skipped and later entries
     * move up one position.
     */
    var mSkuDetails: MutableList<ProductDetails> = ArrayList()
    /**
     * Open pending-purchase dialogs keyed by purchase token, so a token shows at most one dialog
     * and that dialog can be closed once the purchase completes.
     */
    private val mPurchasePendingMap: MutableMap<String, CustomDialog>
    /**
     * -1 means no product is selected, and onGooglePay then does nothing.
     */
    private var mIndex = -1

    init {
        model = RechargeModel()
        mPurchasePendingMap = LinkedHashMap()
    }

    override fun getPaymentMethods() {
        if (!isViewAttached) return
        val observable = model.getPaymentMethods()
        // doOnNext runs before the success callback, so skuList is filled and billing setup has
        // started by the time the view receives the payment methods.
        mActivity.observer("getPaymentMethods",
                    observable.doOnNext { o ->
                        val vo = o as PaymentMethodsVO
                        skuList.clear()
                        for (product in vo.products) {
                            skuList.add(product.pid)
                        }
                        // The client is only built on the first call. Later calls refresh skuList
                        // but not mSkuDetails, because the details query runs only in the first
                        // connection's setup callback.
                        onInitGooglePay()
                    },
                    { o            ->
                        val vo= o as PaymentMethodsVO
                        mView?.onGetPayMethodSuccess(vo)
                    },
                    { throwable -> if (mView != null) mView!!.onError(throwable) })
    }

    override fun onShouldPayMethod() {

    }

    /**
     * Choosing a product starts the purchase at once.
     */
    override fun setGooglePayIndex(index: Int) {
        mIndex = index
        onGooglePay()
    }

    override fun getBalance() {
        if (!isViewAttached) {
            return
        }

        mActivity.observer("checkBalance",
            model.getBalance(),
            { o            ->
                val vo= o as BalanceVO
                mView?.onGetBalanceSuccess(vo)
            },
            { throwable -> if (mView != null) mView!!.onError(throwable) })
    }

    override fun onBack() {
        // Any failure while unregistering is only logged, so leaving the screen never throws from
        // here.
        try {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(rechargeStateReceiver)
        } catch (throwable: Throwable) {
            Logger2.debug(throwable.message)
        }
    }

    override fun onGooglePay() {
        if (mIndex == -1) return
        // A purchase needs a ready client and loaded details at the chosen position. For example,
        // index 2 with only two details loaded shows the failure dialog instead.
        if (mPayClient != null && mPayClient!!.isReady && mSkuDetails.size > mIndex) {
            val skuDetails = mSkuDetails[mIndex]
            if (isViewAttached) {
                mView?.showLoading()
            }
            // The server must approve the product id before the billing UI opens. On error,
            // loading is hidden and the view gets the throwable.
            mActivity.observer("ifAllowPurchase",
                                model.ifAllowPurchase(skuDetails.productId),
                                { o ->
                                    mView?.hideLoading()
                                    // Launches the flow for exactly one product. The account id
                                    // field is set to the value returned by
                                    // StringUtil.getCurrentTimeYYYYMMdd.
                                    mPayClient?.launchBillingFlow(mActivity, BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(mutableListOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build()))
                                        .setObfuscatedAccountId(StringUtil.getCurrentTimeYYYYMMdd()).build())
                                },
                                { e            ->
                                    mView?.hideLoading()
                                    mView?.onError(e)
                                },
                                true)
        } else {
            // Failure dialog shown when the client is missing or not ready, or the selected index
            // has no loaded details.
            CustomDialogImageBuilder(mActivity)
                .isSuccess(false)
                .setTitle(ResourceUtils.getString(R.string.Oc))
                .setMessage(R.string.j7)
                .setNegativeTextColor(R.color.k)
                .setNegativeButton()
                .create().show()
        }
    }

    private fun onInitGooglePay() {
        if (mPayClient == null) {
            // Every purchase update from Play arrives in this listener, whether it comes from this
            // screen's flow or from a pending purchase finishing later.
            mPayClient = BillingClient.newBuilder(mActivity)
                .setListener { billingResult: BillingResult, list: List<Purchase?>? ->
                    val code = billingResult.responseCode
                    Logger2.debug("onPurchasesUpdated responseCode: $code")
                    // An OK code with an empty or null list does not match any specific branch, so
                    // it falls through to the final else and is only logged.
                    if (code == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                        Logger2.info("Recharge OK")
                        for (purchase in list) {
                            onGoogleRecharge(purchase!!)
                        }
                    } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                        // Handle an error caused by a user cancelling the purchase flow.
                        Logger2.info("User pressed back or canceled a dialog")
                    }  else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        Logger2.warning("Failure to purchase since item is already owned")

                        // The product is already owned because an earlier purchase was never
                        // consumed. The code looks up owned in-app purchases, consumes the one for
                        // the selected product and then retries.
                        mPayClient?.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                            object : PurchasesResponseListener {
                                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<Purchase>) {
                                    Logger2.debug("queryPurchaseHistoryAsync responseCode: " + billingResult.responseCode)
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        if (!purchaseHistoryRecordList.isNullOrEmpty() && mIndex != -1) {
                                            for (purchase in purchaseHistoryRecordList) {
                                                // Matches on the product currently selected by
                                                // mIndex. The break below means at most one owned
                                                // purchase is consumed per update.
                                                if (purchase.products.contains(mSkuDetails[mIndex].productId)) {
                                                    val consumeParams = ConsumeParams.newBuilder()
                                                        .setPurchaseToken(purchase.purchaseToken)
                                                        .build()
                                                    // onGooglePay re-reads mIndex when the consume
                                                    // finishes, so the retry buys whatever is selected
                                                    // at that moment.
                                                    mPayClient?.consumeAsync(consumeParams) { billingResult, _ ->
                                                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                            // Retry purchase after the item has been consumed.
                                                            onGooglePay()
                                                        }
                                                    }

                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    } else {
                        // Handle any other error codes.
                        Logger2.info("order is not success: $code")
                    }
                }
                .enablePendingPurchases()
                .build()

            // mPayClient was just assigned above. The null check only satisfies the nullable type.
            if (mPayClient != null) {
                mPayClient!!.startConnection(object : BillingClientStateListener {
                    // Nothing reconnects here. After a disconnect, isReady no longer holds and
                    // onGooglePay shows the failure dialog.
                    override fun onBillingServiceDisconnected() {
                        // 连接丢失
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Logger2.debug("PayClient Setup Finished")
                            // One in-app product query entry per id in skuList.
                            val productDetailsParamsList: List<QueryProductDetailsParams.Product> = ArrayList<QueryProductDetailsParams.Product>().apply {
                                for (sku in skuList) {
                                    add(
                                        QueryProductDetailsParams.Product.newBuilder().setProductId(sku)
                                            .setProductType(BillingClient.ProductType.INAPP).build()
                                    )
                                }
                            }

                            mPayClient?.queryProductDetailsAsync(
                                QueryProductDetailsParams.newBuilder().setProductList(productDetailsParamsList).build()
                            ) { billingResult, list ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                                    // Rebuilt in skuList order, not in the order billing returns.
                                    // For example, ids [a, b, c] with results [c, a] give
                                    // mSkuDetails [a, c].
                                    mSkuDetails.clear()
                                    for (id in skuList) {
                                        for (skuDetail in list) {
                                            if (skuDetail.productId == id) {
                                                mSkuDetails.add(skuDetail)
                                                break
                                            }
                                        }
                                    }
                                } else Logger2.error("querySkuDetailsAsync false code: ${billingResult.responseCode}")
                            }
                        } else {
                            Logger2.error("PayClient Setup error responseCode: " + billingResult.responseCode)
                        }
                    }
                })
            }

            // Registered once, together with the client. onBack unregisters it.
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.bribeza.go.service.RECHARGE_SUCCESS")
            intentFilter.addAction("com.bribeza.go.service.RECHARGE_NO_SUCCESS")
            intentFilter.addAction("com.bribeza.go.service.RECHARGE_FAIL")
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(rechargeStateReceiver, intentFilter)
        }
    }

    /**
     * Handles one purchase from the update listener. A purchased item is consumed first and then
     * sent for server validation. A pending item only shows a dialog, because the same listener is
     * called again when its state changes.
     */
    private fun onGoogleRecharge(p: Purchase) {
        if (!isViewAttached) {
            return
        }

        // Loading is shown for both states. It is hidden again only when one of the broadcasts
        // reaches rechargeStateReceiver.
        mView?.showLoading()
        if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
            var consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(p.purchaseToken)
                .build()

            // Validation starts only after a successful consume. If the consume fails, the failure
            // is logged and loading stays visible.
            mPayClient?.consumeAsync(consumeParams) { billingResult, _ ->
                val code = billingResult.responseCode
                if (code == BillingClient.BillingResponseCode.OK) {
                    //消费成功，调用服务端，验证购买的商品是否有效
                    Logger2.info("consumeAsync " + p + ".purchaseToken success")
                    try {
                        // A pending purchase that has now completed closes its own dialog through
                        // the shared token key.
                        if (mPurchasePendingMap.containsKey(p.purchaseToken)) {
                            mPurchasePendingMap.remove(p.purchaseToken)?.dismiss()
                        }

                        // Hands the purchase data to the validation service, using the current
                        // user's callpin. A null developerPayload is passed as an empty string.
                        ValidatePurchaseService.start(
                            mActivity,
                            p.skus,
                            p.developerPayload ?: "",
                            p.originalJson,
                            p.signature,
                            p.purchaseToken,
                            GoApplication.mApp.userSessionManager.queryUser().callpin
                        )
                    } catch (exception: Exception) {
                        Logger2.error("consumeAsync excption " + exception.message)
                    }
                } else {
                    Logger2.warning("consumeAsync " + p + ".purchaseToken fail")
                }
            }
        } else if (p.purchaseState == Purchase.PurchaseState.PENDING) {
            //order is pending
            if (!mPurchasePendingMap.containsKey(p.purchaseToken)) {
                // Only the first update for a token creates a dialog. Its button removes the entry
                // and shows loading again, since the purchase may still complete later.
                mPurchasePendingMap[p.purchaseToken] = CustomDialogImageBuilder(mActivity)
                    .isSuccess(false)
                    .setTitle(ResourceUtils.getString(R.string.Jd))
                    .setMessage(R.string.Kd)
                    .setNegativeTextColor(R.color.k)
                    .setNegativeButton(R.string.Ze) { dialog, _ ->
                        mPurchasePendingMap.remove(p.purchaseToken)
                        dialog.dismiss()
                        mView?.showLoading()
                    }.create().apply {
                        show()
                    }
            }
        }
    }

    /**
     * Maps the three recharge broadcast actions to view calls. Each of them hides the loading
     * indicator first.
     */
    private val rechargeStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action!!) {
                "com.bribeza.go.service.RECHARGE_SUCCESS" -> {
                    mView?.hideLoading()
                    // Without extras there is no result to deliver, so loading is simply hidden.
                    val extras = intent.extras ?: return
                    if (extras.containsKey("result")) {
                        // From API 33 the typed getParcelable overload is used. Older versions use
                        // the untyped call.
                        val result: GoogleRechargeVO?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result = extras.getParcelable("result", GoogleRechargeVO::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            result = extras.getParcelable("result")
                        }
                        // The view is updated only when a GoogleRechargeVO was actually parcelled
                        // under "result".
                        result?.let { mView?.onGoogleRecharge(it) }
                    }
                }

                "com.bribeza.go.service.RECHARGE_NO_SUCCESS" -> {
                    mView?.hideLoading()
                    val error = intent.getStringExtra("error")
                    // The error dialog appears only for a non-empty message. An empty or missing
                    // error just hides loading.
                    if (!StringUtil.isEmpty(error)) {
                        CustomDialogBuilder1(mActivity)
                            .setMessage(error)
                            .setPositiveButton(null)
                            .create().show()
                    }
                }

                "com.bribeza.go.service.RECHARGE_FAIL" -> {
                    // A failure only clears the loading state, with no message shown.
                    mView?.hideLoading()
                }

                else -> {}
            }
        }
    }
}
