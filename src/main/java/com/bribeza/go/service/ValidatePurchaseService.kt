package com.bribeza.go.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.exception.ApiFailureException
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2

/**
 * Has the server validate consumed Google Play purchases (payment/validatePurchase), which credits
 * the account. Every purchase handed to start is written down first and stays unverified until the
 * server confirms it; a failed or refused validation keeps it, and check (on every return to the
 * foreground) sends the purchases still unverified again. The outcome goes to the recharge screen
 * as a local broadcast: RECHARGE_SUCCESS with the result, RECHARGE_NO_SUCCESS with the server's
 * message, RECHARGE_FAIL when the server could not be reached.
 */
class ValidatePurchaseService : Service() {

    /**
     * A consumed purchase waiting for the server's validation.
     */
    data class PendingPurchase(
        val sku: String = "",
        val orderId: String = "",
        val originalJson: String = "",
        val signature: String = "",
        val purchaseToken: String = "",
        val rechargeCallpin: String = ""
    )

    private var running = 0

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val token = intent?.getStringExtra(EXTRA_PURCHASE_TOKEN)
        val purchases = loadPending(this).filter { token == null || it.purchaseToken == token }
        if (purchases.isEmpty() && running == 0) {
            stopSelf(startId)
        }
        for (purchase in purchases) {
            running++
            validate(this, purchase) {
                running--
                if (running == 0) stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_RECHARGE_SUCCESS = "com.bribeza.go.service.RECHARGE_SUCCESS"
        const val ACTION_RECHARGE_NO_SUCCESS = "com.bribeza.go.service.RECHARGE_NO_SUCCESS"
        const val ACTION_RECHARGE_FAIL = "com.bribeza.go.service.RECHARGE_FAIL"
        private const val EXTRA_PURCHASE_TOKEN = "purchaseToken"
        private const val PREFERENCES = "_non_verify_google_purchase"

        /**
         * Sends one purchase to the server; the server call itself, replaceable for tests.
         */
        internal var validator: (PendingPurchase) -> Observable<GoogleRechargeVO> = {
            GoApplication.mApp.domain.validatePurchase(it.sku, it.orderId, it.originalJson, it.signature, it.rechargeCallpin)
        }

        /**
         * Writes the consumed purchase down as unverified and has the server validate it.
         */
        fun start(
            context: Context,
            skus: List<String>,
            orderId: String,
            originalJson: String,
            signature: String,
            purchaseToken: String,
            rechargeCallpin: String
        ) {
            val purchase = PendingPurchase(skus.firstOrNull() ?: "", orderId, originalJson, signature, purchaseToken, rechargeCallpin)
            savePending(context, purchase)
            startService(context, Intent(context, ValidatePurchaseService::class.java).putExtra(EXTRA_PURCHASE_TOKEN, purchaseToken))
        }

        /**
         * Sends every purchase still unverified to the server again.
         */
        fun check(context: Context) {
            if (loadPending(context).isEmpty()) return
            startService(context, Intent(context, ValidatePurchaseService::class.java))
        }

        private fun startService(context: Context, intent: Intent) {
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                // Not allowed from the background: the purchase stays stored for the next check.
                Logger2.error("ValidatePurchaseService start exception ${e.message}")
            }
        }

        /**
         * Validates one stored purchase; it is removed from the store only when the server
         * confirms it. [onEnd] runs on the main thread after either outcome.
         */
        @SuppressLint("CheckResult")
        internal fun validate(context: Context, purchase: PendingPurchase, onEnd: () -> Unit) {
            val app = context.applicationContext
            validator(purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    removePending(app, purchase.purchaseToken)
                    Logger2.info("validatePurchase success ${purchase.orderId}")
                    val intent = Intent(ACTION_RECHARGE_SUCCESS).putExtra("result", result)
                    LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
                    onEnd()
                }, { e ->
                    Logger2.error("validatePurchase ${purchase.orderId} failed: ${e.message}")
                    val intent = if (e is ApiFailureException) {
                        Intent(ACTION_RECHARGE_NO_SUCCESS).putExtra("error", e.message ?: "")
                    } else {
                        Intent(ACTION_RECHARGE_FAIL)
                    }
                    LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
                    onEnd()
                })
        }

        private fun preferences(context: Context) =
            context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        internal fun loadPending(context: Context): List<PendingPurchase> {
            val gson = Gson()
            return preferences(context).all.values.mapNotNull {
                try {
                    gson.fromJson(it as? String ?: return@mapNotNull null, PendingPurchase::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }

        private fun savePending(context: Context, purchase: PendingPurchase) {
            // commit, not apply: the purchase must be on disk before the server is asked.
            preferences(context).edit().putString(purchase.purchaseToken, Gson().toJson(purchase)).commit()
        }

        private fun removePending(context: Context, purchaseToken: String) {
            preferences(context).edit().remove(purchaseToken).commit()
        }
    }
}
