/*
 * Lists five eSIM card states, whose lowercase names are exactly what name() returns.
 */
package com.bribeza.go.bean.esim

enum class EsimCardStatus {
    preparing,
    needToInstall,
    enable,
    disable,
    error
}
