package com.bribeza.go.bean

data class PayCodeSmsIdVO(
    var payCodeID: String = "",
    var sms: SmsIdVO = SmsIdVO()
) {
    // Two entries are equal when their pay code IDs match
    override fun equals(other: Any?): Boolean {
        if (other != null && other is PayCodeSmsIdVO) {
            return other.payCodeID == this.payCodeID
        } else {
            // Null and objects of any other type are never equal here.
            return super.equals(other)
        }
    }
}
