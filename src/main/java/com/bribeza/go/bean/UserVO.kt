/*
 * Data class of user callPin, phone, status, telCode and token strings.
 */
package com.bribeza.go.bean

data class UserVO(var callPin : String = "",var phone : String ="" ,var status : String = "",var telCode : String = "",var token : String = ""){
}
