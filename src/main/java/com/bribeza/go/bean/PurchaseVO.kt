/*
 * Carries one in-app purchase's store data, a retry count and the recharge request pin, and can be
 * passed between Android components as a Parcelable.
 */
package com.bribeza.go.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PurchaseVO : Parcelable {
    //充值失败重试次数
    var tryCount:Int = 0
    //google sku
    var sku:String = ""
    //google生成的订单号id
    var orderId:String  = ""
    //google内购需要
    var originalJson:String = ""
    //google内购需要
    var signature:String = ""
    //google内购需要
    var purchaseToken:String  = ""
    //充值接口请求密语
    var rechargeCallpin:String = ""

    /**
     * Equality uses only sku and orderId, so a retried copy with a higher tryCount still equals
     * the original.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PurchaseVO) {
            other.sku == sku && other.orderId == orderId
        } else false
    }
}
