/*
 * Wraps one Play Billing client that loads in-app product details, launches purchases and consumes
 * what is bought. Callers run init once to build the client, then connectToBillingService with
 * product ids. On a successful setup, billingSetup replays owned purchases and fills mSkuDetails
 * in the callers' id order, which launchBillingFlow indexes by position. Purchase results reach
 * the listener set in init and go to consumeAsync, which consumes bought items, retries transient
 * failures after growing delays and shows a dialog for pending ones. Retry counts in purchaseList
 * and pending dialogs keyed by order id are the shared state, and outcomes reach the UI as local
 * broadcasts.
 */
package com.bribeza.go.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.fastjson.JSON
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.bribeza.go.R
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.ValidatePurchaseService
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

import logging.Logger2
import schedulers.AppSchedulers

import kotlin.math.pow

class GlobalBillClient {
    companion object {
        /**
         * Lazily created single shared instance, so every caller works with the same client and
         * the same maps.
         */
        val instance by lazy { GlobalBillClient() }

        private var mSkuDetails = ArrayList<SkuDetails>() //相当于货物信息，包含价格，类型，描述等
    }

    private var mPayClient: BillingClient? =
        null //提供购物流程的各种操作

    var mSkuDetails: MutableList<ProductDetails> = ArrayList()

    /**
     * Keyed by order id so a pending purchase shows at most one dialog, which is dismissed once
     * that purchase is consumed.
     */
    private val mPurchasePendingMap: MutableMap<String, CustomDialog> = mutableMapOf()

    /**
     * Maps each purchase being consumed to its retry count so far; while a purchase has an entry
     * here, failed consumes may be retried.
     */
    private val purchaseList = LinkedHashMap<Purchase, Int>()

    /**
     * Bound to the main looper, so delayed consume retries run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    private fun consumeAsync(purchase: Purchase) {
        // The count is set to 0 only on first sight, so a retry call keeps the count it already
        // has.
        if (!purchaseList.containsKey(purchase)) {
            purchaseList.put(purchase, 0)
        }
        // State 1 is a completed purchase in Play Billing; its order id is stored as unverified
        // before consuming.
        if (purchase.purchaseState == 1) {
            purchase.orderId?.let {
                UserSettingsSharedPreferences.putNonVerfifyGooglePurchaseByOrderId(
                        it
                )
            }
            val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            mPayClient?.consumeAsync(params) { billingResult, outToken ->
                purchase.orderId?.let {
                    // The unverified mark is removed whatever the consume result is.
                    UserSettingsSharedPreferences.removeNonVerfifyGooglePurchaseByOrderId(
                            it
                    )
                }
                Logger2.info("billingResult.responseCode " + billingResult.responseCode)
                when (billingResult.responseCode) {
                    0 -> {
                        Logger2.debug("consumeAsync success token $outToken")
                        Logger2.debug("消耗成功")

                        // Success closes any pending dialog shown earlier for this order and stops
                        // tracking retries.
                        if (mPurchasePendingMap.containsKey(purchase.orderId)) {
                            val dialog = mPurchasePendingMap.remove(purchase.orderId)
                            dialog?.dismiss()
                        }
                        if (purchaseList.containsKey(purchase)) {
                            purchaseList.remove(purchase)
                        }
                        //在后台验证
                        ValidatePurchaseService.start(
                                GoApplication.mApp,
                                purchase.skus,
                                purchase.orderId ?: "", purchase.originalJson,
                                purchase.signature,
                                purchase.purchaseToken,
                                GoApplication.mApp.userSessionManager.queryUser()
                                        .getCALLPIN()
                        )
                    }
                    // Code 2 (service unavailable) schedules a retry, but only while the purchase
                    // is still tracked, so a purchase dropped after too many tries is left alone.
                    2 -> {

                        if (purchaseList.containsKey(purchase)) {
                            val tryCount = purchaseList.get(purchase)!! + 1
                            purchaseList.put(purchase, tryCount)
                            retry(tryCount, purchase)
                        }
                    }
                    // Code 5 is retried the same way as code 2.
                    5 -> {

                        if (purchaseList.containsKey(purchase)) {
                            val tryCount = purchaseList.get(purchase)!! + 1
                            purchaseList.put(purchase, tryCount)
                            retry(tryCount, purchase)
                        }
                    }
                    else -> {
                        // Other failures are only logged and are not retried.
                        Logger2.warn(
                                "consumeAsync fail token ${billingResult.responseCode} $outToken"
                        )
                    }
                }
            }
        } else if (purchase.purchaseState == 2) {
            // State 2 is a pending purchase; the dialog is built on the application context, and
            // its close button also removes the map entry, so a later update can show it again.
            if (!mPurchasePendingMap.containsKey(purchase.orderId)) {
                var pendingDialog = CustomDialogImageBuilder(GoApplication.mApp)
                        .isSuccess(false)
                        .setTitle(ResourceUtils.getString(R.string.purchase_pending_title))
                        .setMessage(R.string.purchase_pending_message)
                        .setNegativeTextColor(R.color.dialog_negative_text)
                        .setNegativeButton(R.string.purchase_pending_close) { dialog, _ ->
                            mPurchasePendingMap.remove(purchase.orderId)
                            dialog.dismiss()
                        }.create()
                pendingDialog.show()
                // A pending purchase without an order id shows a dialog that is never stored, so
                // it is not dismissed on consume.
                purchase.orderId?.let {
                    mPurchasePendingMap.put(
                            it,
                            pendingDialog
                    )
                }
            }
        }
    }

    private fun handlePurchaseHistory(purchase: Purchase) {
        Logger2.debug("handlePurchaseHistory purchase $purchase")
        // Only completed purchases that are not yet acknowledged are consumed; others are ignored.
        if (purchase.purchaseState == 1) {
            if (!(purchase.isAcknowledged())) {
                consumeAsync(purchase)
            }
        }
    }

    private fun queryPurchasesHistory() {
        Logger2.debug("queryPurchasesHistory")
        // Lists currently owned in-app purchases; the billing result is ignored and every returned
        // purchase is passed on.
        val queryHistoryReq = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()
        mPayClient?.queryPurchasesAsync(queryHistoryReq) { _, purchases ->
            Logger2.debug("queryPurchasesHistory size: ${purchases.size} results:${purchases} ")
            Logger2.debug("purchaseList $purchases")
            for (purchase in purchases) {
                handlePurchaseHistory(purchase)
            }
        }
    }

    /**
     * Delay is 1000 × 2^tryCount ms: try 1 waits 2000 ms, try 5 waits 32000 ms. A sixth failure
     * drops the purchase from purchaseList instead.
     */
    private fun retry(tryCount: Int, p: Purchase) {
        Logger2.info("tryCount $tryCount")
        if (tryCount <= 5) {
            handler.postDelayed({
                consumeAsync(p)
            }, (1000 * 2.0.pow((tryCount * 1.0))).toLong())
            // A "no success" broadcast goes out for each retry that is scheduled, not only for the
            // last one.
            val intent = Intent()
            intent.action = "com.bribeza.go.service.RECHARGE_NO_SUCCESS"
            LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(intent)
        } else {
            purchaseList.remove(p)
        }

    }

    @SuppressLint("CheckResult")
    fun init() {
        // Guard so repeated init calls keep the first client and its listener.
        if (mPayClient == null) {
            mPayClient = BillingClient.newBuilder(GoApplication.mApp).setListener { billingResult, purchases ->
                Logger2.info("billingResult.responseCode " + billingResult.responseCode + "  billingResult.debugMessage " + billingResult.debugMessage)
                Logger2.info("purchases $purchases")
                // Every code other than OK (0) and user cancel (1) is sent as a crash report
                // carrying the purchases as JSON, in the background.
                if (billingResult.responseCode != 0 && billingResult.responseCode != 1) {
                    val result = JSON.toJSONString(purchases)
                    GoApplication.mApp.domain.addCrashReport(
                            "onPurchasesUpdated responseCode ${billingResult.responseCode} purchases $result"
                    )
                            .subscribeOn(AppSchedulers.background())
                            .subscribe({
                                Logger2.debug("addCrashReport success")
                            }, {
                                Logger2.exception(it)
                            })
                }
                // OK with a non-empty list consumes each purchase; OK with a null or empty list
                // falls through to the final log branch.
                if (billingResult.responseCode == 0 && !purchases.isNullOrEmpty()) {
                    Logger2.debug("Recharge OK")
                    for (purchase in purchases) {
                        consumeAsync(purchase)
                    }
                } else if (billingResult.responseCode == 1) {
                    // User cancel and a disconnected service (-1) both broadcast a failure to the
                    // UI.
                    Logger2.debug("User pressed back or canceled a dialog")
                    val intent = Intent()
                    intent.action = "com.bribeza.go.service.RECHARGE_FAIL"
                    LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(intent)
                } else if (billingResult.responseCode == -1) {
                    Logger2.debug("Service is disconnected")
                    val intent = Intent()
                    intent.action = "com.bribeza.go.service.RECHARGE_FAIL"
                    LocalBroadcastManager.getInstance(GoApplication.mApp).sendBroadcast(intent)

                } else if (billingResult.responseCode == 7) {
                    // Code 7 means an unconsumed copy is still owned; querying owned purchases
                    // lets consumeAsync consume it so it can be bought again.
                    Logger2.debug("Failure to purchase since item is already owned")
                    queryPurchasesHistory()
                } else {
                    Logger2.debug("order is not success: ${billingResult.responseCode}")
                }
            }.enablePendingPurchases()?.build()
        }
    }

    fun launchBillingFlow(activity: Activity, position: Int) {
        // position indexes the list filled by billingSetup, so it follows the order of the ids
        // passed to connectToBillingService.
        if (mSkuDetails.isNotEmpty()) {
            val sku = mSkuDetails.get(position)
            launchBillingFlow(activity, sku)
        } else {
            // With no details loaded, no purchase starts and only the caller's loading dialog is
            // hidden.
            LoadingProgressDialog.hide(activity)
        }
    }

    private fun launchBillingFlow(
            activity: Activity,
            sku: ProductDetails
    ) {
        // Builds a flow for one product; the account id is the string from
        // StringUtil.getCurrentTimeYYYYMMdd().
        val purchaseParams = BillingFlowParams.newBuilder()!!
                .setProductDetailsParamsList(
                        mutableListOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(sku)
                                        .build()
                        )
                )
                .setObfuscatedAccountId(StringUtil.getCurrentTimeYYYYMMdd())!!
                .build()
        // Does nothing if init has not built the client.
        mPayClient?.launchBillingFlow(activity, purchaseParams)
    }

    fun canBuy(): Boolean {
        // True only when the client exists and reports ready; a null client gives false.
        val readyResult = mPayClient?.isReady
        if (readyResult != null) {
            if (readyResult) {
                return true
            }
        }
        return false
    }

    fun connectToBillingService(skuList: List<String>) {
        Logger2.debug("connectToPlayBillingService mSkuDetails ${mSkuDetails.size}")
        // Connects when the client is not ready or no details are loaded yet, and only if there
        // are ids; with no client from init, the call does nothing.
        if ((mPayClient?.isReady == false ||
                mSkuDetails.size == 0) && skuList.isNotEmpty()
        ) {
            mPayClient?.startConnection(object : BillingClientStateListener {
                /**
                 * Called when the setup of the connection to the billing service has finished.
                 */
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Logger2.debug("onBillingSetupFinished")
                    billingSetup(billingResult, skuList)
                }

                /**
                 * Called when the connection to the billing service is lost.
                 */
                override fun onBillingServiceDisconnected() {
                    // A lost connection is only logged; a later connectToBillingService call
                    // reconnects.
                    Logger2.debug("onBillingServiceDisconnected")
                }
            })
        }
    }

    fun endConnection() {
        mPayClient?.endConnection()
    }

    fun billingSetup(billingResult: BillingResult, skuList: List<String>) {
        if (billingResult.responseCode == 0) {
            // Owned purchases are replayed first, so items bought earlier but never consumed get
            // consumed on every successful setup.
            queryPurchasesHistory()
            Logger2.info("PayClient Setup Finished")
            val list = ArrayList<QueryProductDetailsParams.Product>()
            for (sku in skuList) {
                var product = QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(sku)
                        .setProductType("inapp")
                        .build()

                list.add(product)
            }

            val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                            list
                    )
                    .build()

            mPayClient?.queryProductDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode != 0 || skuDetailsList.isNullOrEmpty()) {
                    Logger2.error("querySkuDetailsAsync false code: ${billingResult.responseCode}, ${billingResult.debugMessage}")
                } else {
                    // Rebuilt in skuList order, not reply order: ids [a, b, c] with details
                    // returned for [c, a] give [a, c], so position 1 is c and ids without details
                    // shift later positions.
                    mSkuDetails.clear()
                    for (sku in skuList) {
                        for (skuDetail in skuDetailsList) {
                            if (skuDetail.productId == sku) {
                                mSkuDetails.add(skuDetail)
                                break
                            }
                        }
                    }
                }
            }
        } else {
            // A failed setup leaves mSkuDetails as it was, so a later connectToBillingService call
            // can try again.
            Logger2.error("PayClient Setup error responseCode: ${billingResult.responseCode}")
        }

    }

}
