/*
 * Wraps a list of Device records that starts empty and can be changed in place.
 */
package com.bribeza.go.bean

data class DevicesListVO(
    var deviceList: MutableList<Device> = ArrayList(),
)
