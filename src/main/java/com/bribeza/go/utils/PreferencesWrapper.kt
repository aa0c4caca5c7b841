package com.bribeza.go.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The SIP settings file that PreferenceProvider (authority com.bribeza.go.prefs) serves. A key
 * that was never set reads as null.
 */
class PreferencesWrapper(context: Context) {

    companion object {
        private const val SIP_PREFERENCES = "_sip_preferences"

        // the settings SystemServices reads through SettingsStore
        private val STRING_KEYS = setOf("sip_audio_mode")
        private val BOOLEAN_KEYS = setOf("set_audio_generate_tone", "use_mode_api", "use_routing_api")

        /**
         * The type a key's value is stored as, or null for a key this file does not know.
         */
        @JvmStatic
        fun getPreferenceType(key: String?): Class<*>? {
            return when (key) {
                in STRING_KEYS -> String::class.javaObjectType
                in BOOLEAN_KEYS -> Boolean::class.javaObjectType
                else -> null
            }
        }
    }

    private val mPrefs: SharedPreferences =
            context.getSharedPreferences(SIP_PREFERENCES, Context.MODE_PRIVATE)

    fun getStringPref(key: String?): String? = mPrefs.getString(key, null)

    fun getFloatPref(key: String?): Float? = if (mPrefs.contains(key)) mPrefs.getFloat(key, 0f) else null

    fun getBooleanPref(key: String?): Boolean? = if (mPrefs.contains(key)) mPrefs.getBoolean(key, false) else null

    fun getIntegerPref(key: String?): Int? = if (mPrefs.contains(key)) mPrefs.getInt(key, 0) else null

    fun setStringPref(key: String?, value: String?) {
        mPrefs.edit().putString(key, value).apply()
    }

    fun setFloatPref(key: String?, value: Float) {
        mPrefs.edit().putFloat(key, value).apply()
    }

    fun setBooleanPref(key: String?, value: Boolean) {
        mPrefs.edit().putBoolean(key, value).apply()
    }

    fun resetAll() {
        mPrefs.edit().clear().apply()
    }
}
