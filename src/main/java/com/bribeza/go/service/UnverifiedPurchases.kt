package com.bribeza.go.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.network.exception.ApiFailureException
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2

/**
 * The consumed Google Play purchases ValidatePurchaseService has not had confirmed by the server
 * yet, kept in their own preferences file keyed by purchase token, and the validation of one of
 * them: it leaves the store only when the server confirms it.
 */
object UnverifiedPurchases {
    const val ACTION_RECHARGE_SUCCESS = "com.bribeza.go.service.RECHARGE_SUCCESS"
    const val ACTION_RECHARGE_NO_SUCCESS = "com.bribeza.go.service.RECHARGE_NO_SUCCESS"
    const val ACTION_RECHARGE_FAIL = "com.bribeza.go.service.RECHARGE_FAIL"
    private const val PREFERENCES = "_non_verify_google_purchase"

    /**
     * A consumed purchase waiting for the server's validation.
     */
    data class Purchase(
        val sku: String = "",
        val orderId: String = "",
        val originalJson: String = "",
        val signature: String = "",
        val purchaseToken: String = "",
        val rechargeCallpin: String = ""
    )

    private fun preferences(context: Context) =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun load(context: Context): List<Purchase> {
        val gson = Gson()
        return preferences(context).all.values.mapNotNull {
            try {
                gson.fromJson(it as? String ?: return@mapNotNull null, Purchase::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun save(context: Context, purchase: Purchase) {
        // commit, not apply: the purchase must be on disk before the server is asked.
        preferences(context).edit().putString(purchase.purchaseToken, Gson().toJson(purchase)).commit()
    }

    private fun remove(context: Context, purchaseToken: String) {
        preferences(context).edit().remove(purchaseToken).commit()
    }

    /**
     * Has [server] validate one stored purchase and tells the recharge screen the outcome by a
     * local broadcast: RECHARGE_SUCCESS with the result, RECHARGE_NO_SUCCESS with the server's
     * message, RECHARGE_FAIL when the server could not be reached. [onEnd] runs on the main
     * thread after either outcome.
     */
    @SuppressLint("CheckResult")
    fun validate(
        context: Context,
        purchase: Purchase,
        server: (Purchase) -> Observable<GoogleRechargeVO>,
        onEnd: () -> Unit
    ) {
        val app = context.applicationContext
        server(purchase)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                remove(app, purchase.purchaseToken)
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
}
