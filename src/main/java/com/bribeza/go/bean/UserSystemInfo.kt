/*
 * Mutable holder for device and app details, all twelve properties being strings that start empty.
 * The companion object supplies string key constants, and toString prints the values as labelled
 * text over two lines.
 */
package com.bribeza.go.bean

class UserSystemInfo {
    var SYSTEM_VERSION : String = ""
    var PLATFORM : String = ""
    var APP_VERSION : String = ""
    var MODEL : String = ""
    var UNIQUE_DEVICE_ID : String = ""
    var ANDROID_ID = ""
    var WLAN_MAC = ""
    var BT_MAC = ""
    var IMEI = ""
    var CLIENT_NAME = ""
    var COUNTRYCODE = ""
    var LANGUAGECODE = ""

    /**
     * The newline before ANDROID_ID puts version, platform, model and unique device id on the
     * first line, and hardware identifiers, client name and locale codes on the second.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("SYSTEM_VERSION: ")
            .append(SYSTEM_VERSION)
            .append(" PLATFORM: ")
            .append(PLATFORM)
            .append(" APP_VERSION: ")
            .append(APP_VERSION)
            .append(" MODEL: ")
            .append(MODEL)
            .append(" UNIQUE_DEVICE_ID: ")
            .append(UNIQUE_DEVICE_ID)
            .append("\nANDROID_ID: ")
            .append(ANDROID_ID)
            .append(" WLAM_MAC: ")
            .append(WLAN_MAC)
            .append(" BT_MAC: ")
            .append(BT_MAC)
            .append(" IMEI: ")
            .append(IMEI)
            .append(" CLIENT_NAME")
            .append(CLIENT_NAME)
            .append(" COUNTRYCODE: ")
            .append(COUNTRYCODE)
            .append(" LANGUAGECODE: ")
            .append(LANGUAGECODE)
            .toString()
    }
    /**
     * Most keys are property names with a leading underscore, but COUNTRYCODE and LANGUAGECODE map
     * to _COUNTRY_CODE and _LANGUAGE_CODE, so keys cannot be built by prefixing.
     */
    companion object {
        const val _SYSTEM_VERSION = "_SYSTEM_VERSION"
        const val _PLATFORM = "_PLATFORM"
        const val _APP_VERSION = "_APP_VERSION"
        const val _MODEL = "_MODEL"
        const val _UNIQUE_DEVICE_ID = "_UNIQUE_DEVICE_ID"
        const val _ANDROID_ID = "_ANDROID_ID"
        const val _WLAN_MAC = "_WLAN_MAC"
        const val _BT_MAC = "_BT_MAC"
        const val _IMEI = "_IMEI"
        const val _CLIENT_NAME = "_CLIENT_NAME"
        const val _COUNTRY_CODE = "_COUNTRY_CODE"
        const val _LANGUAGE_CODE = "_LANGUAGE_CODE"
    }
}
