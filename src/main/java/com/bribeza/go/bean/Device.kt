/*
 * Holds one device's details in a mutable data class; every property has a default, so it can be
 * built with no arguments.
 */
package com.bribeza.go.bean

/**
 * Empty strings and false are the defaults, but otherDevicesCount starts at -1 while status starts
 * at 0.
 */
data class Device(
    var appVersion: String = "",
    var clientName: String = "",
    var clientTag: String = "",
    var deviceId: String = "",
    var isMyDevice: Boolean = false,
    var lastGPSLocation: String = "",
    var lastUseTime: String = "",
    var phoneModel: String = "",
    var recentIP: String = "",
    var status: Int = 0,
    var version: String = "",
    var otherDevicesCount: Int = -1,
)
