package com.bribeza.go.billing

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The device's Play Store billing service, the host's part that a test sets up under Robolectric: it answers, over a
 * Binder, the IInAppBillingService calls Play Billing makes in this app's flow (billing supported, product details,
 * buy intent, owned purchases, consume), sells [prices] (product id -> price) and keeps what is bought until it is
 * consumed. [buy] plays the store's purchase screen that the buy intent opens.
 */
class PlayStore(private val app: Application, private val prices: Map<String, String>) : Binder() {
    /** Purchase token -> purchase JSON of what is owned and not consumed yet. */
    val owned = linkedMapOf<String, String>()
    private var selling = ""
    private var orders = 0

    init {
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PACKAGE)
        val service = ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService")
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = PACKAGE; name = service.className }
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(service), service, this)
    }

    /** The user pays on the store's screen that [proxy] (the library's ProxyBillingActivity) opened; returns the order id. */
    fun buy(proxy: Activity): String {
        val token = "token-${++orders}"
        val orderId = "GPA.0000-$orders"
        val purchase = JSONObject().put("orderId", orderId).put("packageName", app.packageName).put("productId", selling)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
            .put("quantity", 1).put("acknowledged", false).toString()
        owned[token] = purchase
        val request = shadowOf(proxy).lastIntentSenderRequest
        shadowOf(proxy).callOnActivityResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra("RESPONSE_CODE", 0)
            .putExtra("INAPP_PURCHASE_DATA", purchase).putExtra("INAPP_DATA_SIGNATURE", "signature-$orders"))
        return orderId
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(DESCRIPTOR)
        data.readInt()                                                  // api version
        data.readString()                                               // package
        reply!!.writeNoException()
        when (code) {
            IS_BILLING_SUPPORTED, IS_BILLING_SUPPORTED_EXTRA -> reply.writeInt(0)
            CONSUME -> reply.writeInt(if (owned.remove(data.readString()) != null) 0 else ITEM_NOT_OWNED)
            else -> {
                val answer = answer(code, data)
                reply.writeInt(1)
                answer.writeToParcel(reply, 0)
            }
        }
        return true
    }

    private fun answer(code: Int, data: Parcel): Bundle = Bundle().apply {
        putInt("RESPONSE_CODE", 0)
        when (code) {
            SKU_DETAILS -> {
                data.readString()
                val items = bundle(data).getStringArrayList("ITEM_ID_LIST").orEmpty()
                putStringArrayList("DETAILS_LIST", ArrayList(items.filter { it in prices }.map {
                    JSONObject().put("productId", it).put("type", "inapp").put("title", it).put("name", it).put("description", it)
                        .put("oneTimePurchaseOfferDetails", JSONObject().put("formattedPrice", "$" + prices[it])
                            .put("priceAmountMicros", (prices[it]!!.toDouble() * 1_000_000).toLong()).put("priceCurrencyCode", "USD"))
                        .toString()
                }))
            }
            BUY_INTENT -> {
                selling = data.readString()!!
                putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0,
                    Intent().setClassName(PACKAGE, "$PACKAGE.billing.PurchaseActivity"), PendingIntent.FLAG_IMMUTABLE))
            }
            CONSUME_EXTRA -> putInt("RESPONSE_CODE", if (owned.remove(data.readString()) != null) 0 else ITEM_NOT_OWNED)
            else -> {                                                   // owned purchases (getPurchases and its forms)
                putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(owned.values.map { JSONObject(it).getString("productId") }))
                putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(owned.values))
                putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(owned.keys.map { "signature-$it" }))
            }
        }
    }

    private fun bundle(data: Parcel): Bundle = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else Bundle()

    private companion object {
        const val PACKAGE = "com.android.vending"
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val IS_BILLING_SUPPORTED = 1
        const val CONSUME = 5
        const val BUY_INTENT = 8
        const val IS_BILLING_SUPPORTED_EXTRA = 10
        const val CONSUME_EXTRA = 12
        const val SKU_DETAILS = 901
        const val ITEM_NOT_OWNED = 8
    }
}
