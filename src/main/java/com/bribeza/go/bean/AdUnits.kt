/*
 * Holds one set of ad identifiers as mutable properties: an app id plus full-screen, banner and
 * native unit ids, where every unit id defaults to an empty string.
 */
package com.bribeza.go.bean

data class AdUnits(
    var appId: String = "ca-app-pub-0000000000000000~0000000000",

    var appOpenUnitId: String = "",
    var interstitialUnitId: String = "",
    var rewardedUnitId: String = "",
    var checkInUnitId: String = "",
    var watchVideoUnitId: String ="",

    var messagesTabBannerId: String = "",
    var callsTabBannerId: String = "",
    var newMessageBannerId: String = "",
    var incallBannerId: String =  "",

    var messageTabNatieAndroidId: String = "",
    var callsTabNativeAndroidId: String = "",
    var voicemailNativeAndroidId: String = ""
)
