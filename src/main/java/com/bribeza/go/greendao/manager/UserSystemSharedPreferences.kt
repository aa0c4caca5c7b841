/*
 * Stores a device and client description (UserSystemInfo) as twelve string entries in one private
 * SharedPreferences file opened through GoApplication.mApp, reads them back into a new object, and
 * blanks them. Saving and clearing each write all keys through a single editor, apply it, and then
 * call RetrofitClient.clearOldApiService(); reading never makes that call. The same key strings
 * appear in all three methods, so renaming or adding a key means changing every method.
 */
package com.bribeza.go.greendao.manager

import android.content.Context
import com.bribeza.go.bean.UserSystemInfo
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.RetrofitClient
import logging.Logger2

class UserSystemSharedPreferences {
    companion object {
        //存储到SharedPreferences里的文件名
        private const val USER_INFO_SHAREDPREFERENCES = "_user_system_info"
        /**
         * 保存的参数
         */
        fun saveUserSystemInfo(systemInfo: UserSystemInfo) {
            val mApp = GoApplication.mApp
            val setting = mApp.getSharedPreferences(USER_INFO_SHAREDPREFERENCES, Context.MODE_PRIVATE)
            val editor = setting.edit()
            // Each key is the property name with a leading underscore, except LANGUAGECODE and
            // COUNTRYCODE, which gain an extra underscore ("_LANGUAGE_CODE", "_COUNTRY_CODE").
            editor.putString("_APP_VERSION", systemInfo.APP_VERSION)
            editor.putString("_MODEL", systemInfo.MODEL)
            editor.putString("_PLATFORM", systemInfo.PLATFORM)
            editor.putString("_SYSTEM_VERSION", systemInfo.SYSTEM_VERSION)
            editor.putString("_UNIQUE_DEVICE_ID", systemInfo.UNIQUE_DEVICE_ID)
            editor.putString("_ANDROID_ID", systemInfo.ANDROID_ID)
            editor.putString("_WLAN_MAC", systemInfo.WLAN_MAC)
            editor.putString("_BT_MAC", systemInfo.BT_MAC)
            editor.putString("_IMEI", systemInfo.IMEI)
            editor.putString("_CLIENT_NAME", systemInfo.CLIENT_NAME)
            editor.putString("_LANGUAGE_CODE", systemInfo.LANGUAGECODE)
            editor.putString("_COUNTRY_CODE", systemInfo.COUNTRYCODE)

            // 提交当前数据
            editor.apply()
            Logger2.log("system",systemInfo.toString())
            RetrofitClient.clearOldApiService()
        }

        /**
         * 得到保存的数据
         */
        // Callers also read it as a property.
        val userSystemInfo: UserSystemInfo
            @JvmName("readUserSystemInfo") get() = getUserSystemInfo()

        fun getUserSystemInfo(): UserSystemInfo {
            val userSystemInfo = UserSystemInfo()
            val mApp = GoApplication.mApp
            val settings = mApp.getSharedPreferences(USER_INFO_SHAREDPREFERENCES, Context.MODE_PRIVATE)
            // Missing keys fall back to "", and the elvis also turns a stored null into "", so a
            // file that was never saved yields an object with every field empty.
            userSystemInfo.APP_VERSION = settings.getString("_APP_VERSION", "") ?: ""
            userSystemInfo.MODEL = settings.getString("_MODEL", "") ?: ""
            userSystemInfo.PLATFORM = settings.getString("_PLATFORM", "") ?: ""
            userSystemInfo.SYSTEM_VERSION = settings.getString("_SYSTEM_VERSION", "") ?: ""
            userSystemInfo.UNIQUE_DEVICE_ID = settings.getString("_UNIQUE_DEVICE_ID", "") ?: ""
            userSystemInfo.ANDROID_ID = settings.getString("_ANDROID_ID", "") ?: ""
            userSystemInfo.WLAN_MAC = settings.getString("_WLAN_MAC", "") ?: ""
            userSystemInfo.BT_MAC = settings.getString("_BT_MAC", "") ?: ""
            userSystemInfo.IMEI = settings.getString("_IMEI", "") ?: ""
            userSystemInfo.CLIENT_NAME = settings.getString("_CLIENT_NAME", "") ?: ""
            userSystemInfo.LANGUAGECODE = settings.getString("_LANGUAGE_CODE", "") ?: ""
            userSystemInfo.COUNTRYCODE = settings.getString("_COUNTRY_CODE", "") ?: ""
            return userSystemInfo
        }
        /**
         * Writes "" instead of removing the keys, so after clearing, getUserSystemInfo returns the
         * same all-empty result as when nothing was ever saved.
         */
        fun cleanUserSystemInfo() {
            val mApp = GoApplication.mApp
            val setting = mApp.getSharedPreferences(USER_INFO_SHAREDPREFERENCES, Context.MODE_PRIVATE)
            val editor = setting.edit()
            editor.putString("_APP_VERSION", "")
            editor.putString("_MODEL", "")
            editor.putString("_PLATFORM", "")
            editor.putString("_SYSTEM_VERSION", "")
            editor.putString("_UNIQUE_DEVICE_ID", "")
            editor.putString("_ANDROID_ID", "")
            editor.putString("_WLAN_MAC", "")
            editor.putString("_BT_MAC", "")
            editor.putString("_IMEI", "")
            editor.putString("_CLIENT_NAME", "")
            editor.putString("_LANGUAGE_CODE", "")
            editor.putString("_COUNTRY_CODE", "")
            editor.apply()
            RetrofitClient.clearOldApiService()
        }
    }

}
