/*
 * Groups an eSIM's activation code, name, QR code and SM-DP address, all defaulting to empty
 * strings.
 */
package com.bribeza.go.bean.esim

data class EsimInstallVO(
    var activationCode: String = "",
    var name: String = "",
    var qrcode: String = "",
    var smdpAddress: String = ""
)
