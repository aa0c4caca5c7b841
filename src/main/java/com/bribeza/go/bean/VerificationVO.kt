/*
 * Data class whose single result property is a nullable Void defaulting to null.
 */
package com.bribeza.go.bean

data class VerificationVO(var result : Void? = null){
}
