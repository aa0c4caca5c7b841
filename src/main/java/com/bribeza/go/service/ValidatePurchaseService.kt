package com.bribeza.go.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.bribeza.go.init.GoApplication
import logging.Logger2

/**
 * Has the server validate consumed Google Play purchases (payment/validatePurchase), which credits
 * the account. Every purchase handed to start is written down first (UnverifiedPurchases) and stays
 * unverified until the server confirms it; a failed or refused validation keeps it, and check (on
 * every return to the foreground) sends the purchases still unverified again.
 */
class ValidatePurchaseService : Service() {

    private var running = 0

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val token = intent?.getStringExtra(EXTRA_PURCHASE_TOKEN)
        val purchases = UnverifiedPurchases.load(this).filter { token == null || it.purchaseToken == token }
        if (purchases.isEmpty() && running == 0) {
            stopSelf(startId)
        }
        for (purchase in purchases) {
            running++
            UnverifiedPurchases.validate(this, purchase, ::validateOnServer) {
                running--
                if (running == 0) stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        private const val EXTRA_PURCHASE_TOKEN = "purchaseToken"

        private fun validateOnServer(it: UnverifiedPurchases.Purchase) =
            GoApplication.mApp.domain.validatePurchase(it.sku, it.orderId, it.originalJson, it.signature, it.rechargeCallpin)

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
            val purchase = UnverifiedPurchases.Purchase(skus.firstOrNull() ?: "", orderId, originalJson, signature, purchaseToken, rechargeCallpin)
            UnverifiedPurchases.save(context, purchase)
            startService(context, Intent(context, ValidatePurchaseService::class.java).putExtra(EXTRA_PURCHASE_TOKEN, purchaseToken))
        }

        /**
         * Sends every purchase still unverified to the server again.
         */
        fun check(context: Context) {
            if (UnverifiedPurchases.load(context).isEmpty()) return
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
    }
}
