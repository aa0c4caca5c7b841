/*
 * Nested data classes mirror the payment response: a balance plus mutable lists of payment methods
 * and products, each product holding display strings for coins, dollars and gifts with a hot flag.
 */
package com.bribeza.go.bean

//请求支付方式列表返回类型
data class PaymentMethodsVO(
    var balance: Float = 0f,
    var paymentMethods: MutableList<PaymentMethod> = mutableListOf(),
    var products: MutableList<Product> = mutableListOf()
) {

    data class PaymentMethod(
        var title: String = "",
        var type: String = "",
        var url: String = ""
    )

    data class Product(
        var descs: Descs = Descs(),
        var pid: String = ""
    ) {

        data class Descs(
            var coins: String = "",
            var dollars: String = "",
            var gifts: String = "",
            var isHot: Boolean = false
        )
    }
}
