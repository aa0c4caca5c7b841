/*
 * Holds one record's values as mutable properties with defaults, plus a nested data class for its
 * options.
 */
package com.bribeza.go.bean

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor; copy() is
 * shallow, so copies share one Options object.
 */
data class BillVO(
    var _id: String = "",
    var accountId: String = "",
    var afterBalance: Float = 0f,
    var beforeBalance: Float = 0f,
    var charge: Float = 0f,
    var createTime: String = "",
    var options: Options = Options(),
    var type: Int = 0
) {
    /**
     * Each default evaluation creates a new Options; cardType alone defaults to 1.
     */
    data class Options(
        var type: Int = 0,
        var dollars: Float = 0f,
        var amount: String = "",
        var gift: String = "",
        var purchaseMethod: String = "",
        var direction: String = "",
        var duration: Long = 0,
        var from: String = "",
        var to: String = "",
        var countryCode: String = "",
        var number: String = "",
        var text: String = "",
        var planName: String = "",
        var count: String = "",
        var successCount: String = "",
        var days: Int = 0,
        var cardType: Int = 1,
        var planCount: Int = 0,
        var validityType: Int = 0,
        var orderId: String = "",
        var adjustBrief: String = "",
    )
}
