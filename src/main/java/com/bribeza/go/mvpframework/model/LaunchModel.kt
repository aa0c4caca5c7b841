/*
 * Builds and stores the device profile behind LaunchContract.Model. initSystemInfo loads the saved
 * UserSystemInfo, refreshes the version, OS, model, language and country fields, and fills each
 * hardware identifier only while it is still empty, so values found on an earlier launch are kept.
 * The private helpers return an empty string instead of null when an identifier can't be read,
 * which lets initSystemInfo's empty checks decide what to fill and which value becomes
 * UNIQUE_DEVICE_ID. The profile is emitted once through onNext, and an exception thrown inside the
 * create block reaches subscribers through onError.
 */
package com.bribeza.go.mvpframework.model

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bribeza.go.R
import com.bribeza.go.bean.UserSystemInfo
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.LaunchContract
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import logging.Logger2
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

class LaunchModel : LaunchContract.Model {
    /**
     * MAC text that getMacAddress and computeWifiMacAddress reject as not a real address.
     */
    private val ERROR_MAC_STR = "02:00:00:00:00:00"
    /**
     * Prefix that marks an IMEI or subscriber ID as unusable in getImeiCode; any value starting
     * with it is skipped.
     */
    private val ERROR_IMEI_CODE = "0000000000"
    override fun initSystemInfo(): Observable<UserSystemInfo> {
        return Observable.create {
            val userSystemInfo = UserSystemSharedPreferences.getUserSystemInfo()
            // Version text is versionName, the letter r, then versionCode; for example, name 2.1.0
            // and code 45 give 2.1.0r45.
            userSystemInfo.APP_VERSION =
                GoApplication.mApp.packageManager.getPackageInfo(GoApplication.mApp.packageName, 0).versionName + "r" + GoApplication.mApp.packageManager.getPackageInfo(GoApplication.mApp.packageName, 0).versionCode
            // Saving here keeps the new version stored even if a later step throws.
            UserSystemSharedPreferences.saveUserSystemInfo(userSystemInfo)
            val currentLocale: Locale
            // API 24 and up reads the first entry of the locale list; older versions read the
            // single locale field.
            currentLocale = if (Build.VERSION.SDK_INT >= 24) {
                ResourceUtils.mRes.configuration.locales[0]
            } else {
                ResourceUtils.mRes.configuration.locale
            }
            val localeCountry: String
            val phoneInstance = GoApplication.mApp.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Country comes from the mobile network's ISO code when one is reported, and otherwise
            // from the UI locale; both are upper-cased, so us becomes US.
            if (!StringUtil.isEmpty(phoneInstance.networkCountryIso)) {
                localeCountry = phoneInstance.networkCountryIso.uppercase(Locale.getDefault())
            } else {
                localeCountry = currentLocale.country.uppercase(Locale.getDefault())
            }

            // Identifiers are looked up only when missing, so each one keeps the first non-empty
            // value saved on an earlier run.
            if (StringUtil.isEmpty(userSystemInfo.IMEI)) {
                userSystemInfo.IMEI = getImeiCode(phoneInstance)
            }
            if (StringUtil.isEmpty(userSystemInfo.WLAN_MAC)) {
                userSystemInfo.WLAN_MAC = getMacAddress()
            }
            if (StringUtil.isEmpty(userSystemInfo.BT_MAC)) {
                userSystemInfo.BT_MAC = getBlueToothMacAddress()
            }
            if (StringUtil.isEmpty(userSystemInfo.ANDROID_ID)) {
                userSystemInfo.ANDROID_ID = getAndroidId()
            }

            // For example, release 11 on SDK 30 gives 11_30.
            userSystemInfo.SYSTEM_VERSION = android.os.Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT
            userSystemInfo.PLATFORM = Build.ID + "-" + Build.VERSION.INCREMENTAL
            userSystemInfo.MODEL = Build.MODEL
            userSystemInfo.LANGUAGECODE = ResourceUtils.getString(R.string.language_code)
            userSystemInfo.COUNTRYCODE = localeCountry
            // Takes the first non-empty identifier in the order IMEI, WLAN MAC, Bluetooth MAC,
            // Android ID, or empty if none is set; with no IMEI but a WLAN MAC, the MAC becomes
            // the ID. Once it is set, later runs leave it unchanged.
            if (StringUtil.isEmpty(userSystemInfo.UNIQUE_DEVICE_ID)
                && StringUtil.isEmpty(userSystemInfo.UNIQUE_DEVICE_ID)
            ) {
                userSystemInfo.UNIQUE_DEVICE_ID =
                    if (!StringUtil.isEmpty(userSystemInfo.IMEI)) {
                        userSystemInfo.IMEI
                    } else if (!StringUtil.isEmpty(userSystemInfo.WLAN_MAC)) {
                        userSystemInfo.WLAN_MAC
                    } else if (!StringUtil.isEmpty(userSystemInfo.BT_MAC)) {
                        userSystemInfo.BT_MAC
                    } else if (!StringUtil.isEmpty(userSystemInfo.ANDROID_ID)) {
                        userSystemInfo.ANDROID_ID
                    } else {
                        ""
                    }
            }
            // The second save stores the filled identifiers and the refreshed build fields before
            // the profile is emitted.
            UserSystemSharedPreferences.saveUserSystemInfo(userSystemInfo)
            it.onNext(userSystemInfo)
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getImeiCode(phoneInstance: TelephonyManager): String {
        // From Android 10 (Q) on, this returns empty without querying the telephony service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ""
        }
        var imeiCode = ""
        // If READ_PHONE_STATE is not granted, the result stays empty.
        if (ContextCompat.checkSelfPermission(GoApplication.mApp, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val imei = phoneInstance.imei
            // The IMEI is returned only if it is non-empty and doesn't start with ERROR_IMEI_CODE;
            // otherwise the subscriber ID is tried under the same rule.
            if (!StringUtil.isEmpty(imei) && !imei!!.startsWith(ERROR_IMEI_CODE)) {
                return imei
            }
            val subscriberId = phoneInstance.subscriberId ?: ""
            if (!StringUtil.isEmpty(subscriberId) && !subscriberId.startsWith(ERROR_IMEI_CODE)) {
                imeiCode = subscriberId
            }
        }
        return imeiCode
    }

    /**
     * 获取蓝牙mac地址
     */
    @SuppressLint("HardwareIds")
    private fun getBlueToothMacAddress(): String {
        // With no default adapter, as on a device without Bluetooth, the result is empty.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            ?: return ""
        val bluetoothAdapterClass = bluetoothAdapter.javaClass
        var bluetoothMacAddress = ""
        try {
            // Reads mService by reflection and calls its getAddress method; any exception, such as
            // a missing field or method, is logged and leaves the result empty.
            val mServiceField = bluetoothAdapterClass.getDeclaredField("mService")
            mServiceField.isAccessible = true
            val bluetoothManagerService = mServiceField[bluetoothAdapterClass] ?: return ""
            val bluetoothManagerServiceClass = bluetoothManagerService.javaClass
            val getAddressMethod = bluetoothManagerServiceClass.getMethod("getAddress")
            val address = getAddressMethod.invoke(bluetoothManagerService)
            bluetoothMacAddress = address as String
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        return bluetoothMacAddress
    }

    /**
     * 获取wlan mac地址
     */
    @SuppressLint("HardwareIds")
    private fun getMacAddress(): String {
        var macAddress = ""
        try {
            // Finds the interface named wlan0, ignoring case. If there is none, the address stays
            // empty and the WifiManager fallback runs.
            val networkInterface1 = Collections.list(NetworkInterface.getNetworkInterfaces()).find {
                it.name.lowercase(Locale.getDefault()) == "wlan0".lowercase(Locale.getDefault())
            }
            if (networkInterface1 != null) {
                val hardwareAddress = networkInterface1.hardwareAddress
                if (hardwareAddress == null || hardwareAddress.isEmpty()) {
                    return ""
                }
                val buf = StringBuilder()
                // Each byte becomes two upper-case hex digits and a colon, and the trailing colon
                // is then removed; bytes 0A and 1B give 0A:1B.
                for (b in hardwareAddress) {
                    buf.append(String.format("%02X:", b))
                }
                if (buf.isNotEmpty()) {
                    buf.deleteCharAt(buf.length - 1)
                }
                macAddress = buf.toString()
            }
        } catch (e: SocketException) {
        }
        // An empty result, caused by a missing interface, no hardware address or a
        // SocketException, or a result equal to ERROR_MAC_STR, switches to computeWifiMacAddress.
        return if (TextUtils.isEmpty(macAddress) || macAddress == ERROR_MAC_STR) {
            computeWifiMacAddress()
        } else {
            macAddress
        }
    }

    /**
     * 获取mac地址
     */
    private fun computeWifiMacAddress(): String {
        var macAddr = ""

        val wifiManager = GoApplication.mApp.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        val wifiInfo = wifiManager.connectionInfo
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
            wifiManager.isWifiEnabled = false
        }
        macAddr = if (wifiInfo != null) wifiInfo.macAddress!! else macAddr
        // ERROR_MAC_STR is mapped to empty so that initSystemInfo treats it as missing.
        return if (macAddr != ERROR_MAC_STR) macAddr else ""
    }

    /**
     * 获取安卓ID
     */
    private fun getAndroidId(): String {
        val androidId = Settings.System.getString(
            GoApplication.mApp.contentResolver, Settings.Secure.ANDROID_ID
        )
        // Returns empty rather than null when the setting has no value, which keeps
        // initSystemInfo's empty check working.
        return if (StringUtil.isEmpty(androidId)) {
            ""
        } else {
            androidId!!
        }
    }
}
