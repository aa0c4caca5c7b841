/*
 * Stores user settings and one-off flags in one private SharedPreferences file, through static
 * companion functions that open the file, read or write a key, and return. The UserSettingsInfo
 * bean is written field by field in a single edit and rebuilt field by field on read, with
 * defaults filling any key that was never saved. Smaller key groups cover silent mode (which
 * doNotDisturb checks against the device clock), per-order purchase times, per-user rewarded-ad
 * timing keyed by the current user id, and read-once flags that set themselves on first query.
 * Writes use apply(), so memory updates at once and disk later.
 */
package com.bribeza.go.greendao.manager

import android.content.Context
import com.bribeza.go.bean.UserSettingsInfo
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.TimerPickerUtil
import logging.Logger2

class UserSettingsSharedPreferences {

    companion object {

        /**
         * Name of the preferences file that most functions here open with MODE_PRIVATE; changing
         * it would leave everything already stored unreadable through these functions.
         */
        private const val USER_SETTINGS_SHAREDPREFERENCES = "_user_settings_info"
        /**
         * Writes all fourteen bean fields under underscore-prefixed keys in one editor, then logs
         * the bean and applies once, so the stored fields change together rather than one by one.
         * Each key string must match the one used in getUserSettingsInfo, or a value saved here
         * reads back as its default.
         */
        fun saveUserSettingsInfo(info: UserSettingsInfo) {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
                    .edit().let { editor ->
                        editor.putString("_MY_SELECT_COUNTRY", info.MY_SELECT_COUNTRY)
                        editor.putLong("_LAST_CHECK_IN_TIME", info.LAST_CHECK_IN_TIME)
                        editor.putBoolean("_SHOULD_REMAIN_TO_CHECKIN", info.SHOULD_REMAIN_TO_CHECKIN)
                        editor.putString("_MY_CALLER_ID", info.MY_CALLER_ID)
                        editor.putString("_MY_CALLER_ID_TEL_CODE", info.MY_CALLER_ID_TEL_CODE)
                        editor.putBoolean("_SET_ANONYMOUS", info.SET_ANONYMOUS)
                        editor.putBoolean("_FORBIDDEN_ACCESS_DATA", info.FORBIDDEN_ACCESS_DATA)
                        editor.putString("_MY_NUMBER_PLAN", info.MY_NUMBER_PLAN)
                        editor.putInt("_MY_NUMBER_PLAN_ID", info.MY_NUMBER_PLAN_ID)
                        editor.putString("_MY_NUMBER_COUNTRY_CODE", info.MY_NUMBER_COUNTRY_CODE)
                        editor.putBoolean("_MY_NUMBER_IS_FREE_TRAIL", info.MY_NUMBER_IS_FREE_TRAIL)
                        editor.putInt("_MY_DATA_LIST_SIZE", info.MY_DATA_LIST_SIZE)
                        editor.putString("_MY_LOCAL_PLAN_ID", info.MY_LOCAL_PLAN_ID)
                        editor.putBoolean("_MY_NUMBER_IS_HOSTING", info.MY_NUMBER_IS_HOSTING)

                        Logger2.info("saveUserSettingsInfo -> $info")
                        editor.apply()
                    }
        }

        // Callers also read it as a property.
        val userSettingsInfo: UserSettingsInfo
            /**
             * JvmName gives this getter a JVM name different from getUserSettingsInfo(), which the
             * generated getter would otherwise clash with; each access builds a new bean from
             * storage.
             */
            @JvmName("readUserSettingsInfo") get() = getUserSettingsInfo()

        fun getUserSettingsInfo(): UserSettingsInfo {
            // A fresh bean is built on every call, so changes to the returned object are not
            // stored until it is passed to saveUserSettingsInfo.
            val userSettingsInfo = UserSettingsInfo()
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
                    .run {
                        // With no saved country, the default is the COUNTRYCODE from
                        // UserSystemSharedPreferences; "US" is used only when getString yields
                        // null, for example when that code is null and nothing was saved here.
                        userSettingsInfo.MY_SELECT_COUNTRY = getString("_MY_SELECT_COUNTRY", UserSystemSharedPreferences.getUserSystemInfo().COUNTRYCODE)
                                ?: "US"
                        userSettingsInfo.MY_CALLER_ID_TEL_CODE = getString("_MY_CALLER_ID_TEL_CODE", "") ?: ""
                        userSettingsInfo.LAST_CHECK_IN_TIME = getLong("_LAST_CHECK_IN_TIME", 0)
                        // Defaults for never-saved keys are not uniform: this reminder flag starts
                        // true, the plan id below starts at 1 and the data-list size at -1, while
                        // the other flags start false and the strings empty.
                        userSettingsInfo.SHOULD_REMAIN_TO_CHECKIN = getBoolean("_SHOULD_REMAIN_TO_CHECKIN", true)
                        userSettingsInfo.MY_CALLER_ID = getString("_MY_CALLER_ID", "") ?: ""
                        userSettingsInfo.SET_ANONYMOUS = getBoolean("_SET_ANONYMOUS", false)
                        userSettingsInfo.FORBIDDEN_ACCESS_DATA = getBoolean("_FORBIDDEN_ACCESS_DATA", false)
                        userSettingsInfo.MY_NUMBER_PLAN = getString("_MY_NUMBER_PLAN", "") ?: ""
                        userSettingsInfo.MY_NUMBER_PLAN_ID = getInt("_MY_NUMBER_PLAN_ID", 1)
                        userSettingsInfo.MY_NUMBER_IS_FREE_TRAIL = getBoolean("_MY_NUMBER_IS_FREE_TRAIL", false)
                        userSettingsInfo.MY_NUMBER_COUNTRY_CODE = getString("_MY_NUMBER_COUNTRY_CODE", "") ?: ""
                        userSettingsInfo.MY_DATA_LIST_SIZE = getInt("_MY_DATA_LIST_SIZE", -1)
                        userSettingsInfo.MY_LOCAL_PLAN_ID = getString("_MY_LOCAL_PLAN_ID", "") ?: ""
                        userSettingsInfo.MY_NUMBER_IS_HOSTING = getBoolean("_MY_NUMBER_IS_HOSTING", false)
                    }
            return userSettingsInfo
        }

        /**
         * Resets the chat-list date, silent mode (off, both times "0000") and the free-text
         * counter, then overwrites every bean key with the values of a newly constructed
         * UserSettingsInfo. Permission, token, purchase, crash, consent, language and ad keys are
         * left as they are. Each step is its own apply(), so the resets are not one atomic edit.
         */
        fun clearOldData() {
            saveLastGetChatListByDate("")
            saveSilentSwitch(false)
            saveSilentEndTime("0000")
            saveSilentStartTime("0000")
            saveHasSentFreeTextConsume(0)

            saveUserSettingsInfo(UserSettingsInfo())
        }

        /**
         * This flag and the two pop flags below read false until their matching save function
         * runs, and those save functions only ever write true, so nothing here sets them back to
         * false.
         */
        fun hasConfirmBuyDataNotice(): Boolean {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getBoolean("user_has_confirm_buy_data_notice", false)
        }

        fun hasShowNumberDataFragPop(): Boolean {

            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getBoolean("user_has_pop_number_data_fragment", false)

        }

        fun hasShowNumberDataFragPop2(): Boolean {

            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getBoolean("user_has_pop_number_data_fragment2", false)

        }

        fun saveHasConfirmBuyDataNotice() {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putBoolean("user_has_confirm_buy_data_notice", true)
                    .apply()
        }

        fun saveShowNumberDataFragPop2() {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putBoolean("user_has_pop_number_data_fragment2", true)
                    .apply()
        }

        fun saveShowNumberDataFragPop() {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putBoolean("user_has_pop_number_data_fragment", true)
                    .apply()
        }

        /**
         * Returns the last saved string, or empty when none was saved; clearOldData writes empty
         * here.
         */
        fun getLastGetChatListByDate(): String {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getString("getChatListByDate", "")!!
        }

        fun saveLastGetChatListByDate(date: String) {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putString("getChatListByDate", date)
                    .apply()
        }

        /**
         * The order id itself is the key in the shared settings file, and the value is the time
         * from StringUtil.getUctTime(); an id equal to any other key in this file would overwrite
         * that entry. Exceptions are logged and not rethrown.
         */
        fun putNonVerfifyGooglePurchaseByOrderId(orderId: String) {
            try {
                val editor = GoApplication.mApp.getSharedPreferences(
                        USER_SETTINGS_SHAREDPREFERENCES,
                        Context.MODE_PRIVATE
                ).edit()
                editor.putString(orderId, StringUtil.getUctTime())
                editor.apply()
            } catch (e: Exception) {
                Logger2.error("putNonVerfifyGooglePurchaseByOrderId exception ${e.message}")
            }

        }

        /**
         * Returns the stored time for the order, or an empty string both when the id was never
         * recorded and when the read throws, so a caller sees the two cases the same way.
         */
        fun getNonVerfifyGooglePurchaseByOrderId(orderId: String): String {
            try {
                return GoApplication.mApp.getSharedPreferences(
                        USER_SETTINGS_SHAREDPREFERENCES,
                        Context.MODE_PRIVATE
                ).getString(orderId, "") ?: ""
            } catch (e: Exception) {
                Logger2.error("getNonVerfifyGooglePurchaseByOrderId exception ${e.message}")
            }
            return ""
        }

        /**
         * Removes the order's entry, after which the getter returns empty for that id; exceptions
         * are logged and not rethrown.
         */
        fun removeNonVerfifyGooglePurchaseByOrderId(orderId: String) {
            try {
                val editor = GoApplication.mApp.getSharedPreferences(
                        USER_SETTINGS_SHAREDPREFERENCES,
                        Context.MODE_PRIVATE
                ).edit()
                editor.remove(orderId)
                editor.apply()
            } catch (e: Exception) {
                Logger2.error("removeNonVerfifyGooglePurchaseByOrderId exception ${e.message}")
            }
        }

        /**
         * Returns the token saved by setGeiTuiToken, or empty when none has been saved.
         */
        fun getGeiTuiToken(): String {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getString("gtToken", "")!!
        }

        fun setGeiTuiToken(it: String) {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            sp.edit().putString("gtToken", it).apply()
        }

        /**
         * Silent times are stored as text; "0000" is both the read default and the value
         * clearOldData writes, and doNotDisturb compares these strings directly.
         */
        fun getSilentEndTime(): String {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            return sp.getString("silent_end_time", "0000")!!
        }

        fun saveSilentEndTime(time: String) {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putString("silent_end_time", time).apply()
        }

        fun getSilentStartTime(): String {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            return sp.getString("silent_start_time", "0000")!!
        }

        fun getSilentSwitch(): Boolean {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            return sp.getBoolean("silent_mode_switch", false)
        }

        fun saveSilentStartTime(time: String) {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putString("silent_start_time", time).apply()
        }

        /**
         * Checking on/off.
         */
        fun saveSilentSwitch(zhuan: Boolean) {
            GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).edit()
                    .putBoolean("silent_mode_switch", zhuan).apply()
        }


        /**
         * Consent keys store exactly the Boolean passed in and read false until first saved.
         */
        private const val USER_AGREE_UPLOAD_CONTACT = "user_agree_upload_contact"

        fun isUserAgreeUploadContact(): Boolean {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getBoolean(USER_AGREE_UPLOAD_CONTACT, false)
        }

        fun saveUserAgreeUploadContact(b: Boolean) {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            sp.edit().putBoolean(USER_AGREE_UPLOAD_CONTACT, b).apply()
        }


        private const val USER_AGREE_USE_CAMERA = "user_agree_use_camera"

        fun isUserAgreeCamera(): Boolean {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getBoolean(USER_AGREE_USE_CAMERA, false)
        }

        fun saveUserAgreeCamera(b: Boolean) {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            sp.edit().putBoolean(USER_AGREE_USE_CAMERA, b).apply()
        }


        /**
         * An empty string means no language has been saved yet.
         */
        fun getSelectLanguage(): String {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getString("mySelectLanguage", "") ?: ""
        }

        fun saveSelectLanguage(s: String) {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            sp.edit().putString("mySelectLanguage", s).apply()
        }

        fun getLastCrash(): String {
            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
                    .getString("appLastCrash", "")!!
        }

        fun saveLastCrash(crash: String) {
            val ed = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
                    .edit()
            // The previous crash text is read first, so each new crash is appended after a blank
            // line instead of replacing it. The stored text keeps growing until an empty crash
            // (a sent report) clears it.
            val logs = getLastCrash()
            // For example, stored "A" with crash "B" saves "A\n\nB". An empty crash, or nothing
            // stored yet, takes the else branch and saves crash as given, so passing "" clears the
            // text.
            if (!StringUtil.isEmpty(logs) && crash.isNotEmpty()) {
                ed.putString("appLastCrash", logs + "\n\n" + crash)
            } else {
                ed.putString("appLastCrash", crash)
            }
            ed.apply()
        }

        /**
         * The key is "permission_" followed by the given string; setHasCheckedPermission writes
         * only true, and no function here writes false.
         */
        fun hasCheckedPermission(permission: String): Boolean {

            return GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            ).getBoolean("permission_$permission", false)
        }

        fun setHasCheckedPermission(permission: String) {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            sp.edit().putBoolean("permission_$permission", true).apply()
        }

        /**
         * Read-and-mark: the first call returns false and stores true, so every later call returns
         * true. apply() updates the in-memory map at once, so a second call right after already
         * sees true.
         */
        fun hasSetInviter(): Boolean {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            val result = sp.getBoolean("hasSetInviter", false)

            if (!result) {
                sp.edit().putBoolean("hasSetInviter", true).apply()
            }
            return result
        }

        /**
         * Same read-and-mark as hasSetInviter but under its own key, so the two flags change
         * independently.
         */
        fun hasUpdateMessageHistory(): Boolean {
            val sp = GoApplication.mApp.getSharedPreferences(
                    USER_SETTINGS_SHAREDPREFERENCES,
                    Context.MODE_PRIVATE
            )
            val result = sp.getBoolean("hasUpdateMessageHistory", false)

            if (!result) {
                sp.edit().putBoolean("hasUpdateMessageHistory", true).apply()
            }
            return result
        }


        fun hasWatchVideo(): Boolean {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .getBoolean("textrUserHasWatchVideo", false)
        }

        fun setHasWatchVideo(hasWatch: Boolean) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean("textrUserHasWatchVideo", hasWatch)
                    .apply()
        }

        /**
         * No function in this object writes "textrUserHasReferFriends", so from this code alone it
         * reads false.
         */
        fun hasReferFriends(): Boolean {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .getBoolean("textrUserHasReferFriends", false)
        }

        fun hasCheckIn(): Boolean {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .getBoolean("textrUserHasCheckIn", false)
        }

        fun setHasCheckIn(hasCheckIn: Boolean) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean("textrUserHasCheckIn", hasCheckIn)
                    .apply()
        }


        /**
         * The key is the current user id, a space, then the name, and queryUser() is called on
         * every access, so a setter and a reader see the same value only when they run for the
         * same user.
         */
        fun setLastLoadRewardedAdNoBonusTime(t: Long) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .edit()
                    .putLong(GoApplication.mApp.userSessionManager.queryUser().getUserId() + " lastLoadRewardedAdNoBonusTime", t)
                    .apply()
        }

        fun setShouldLoadRewardedAd(t: Boolean) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean(GoApplication.mApp.userSessionManager.queryUser().getUserId() + " shouldLoadRewardedAd", t)
                    .apply()
        }

        /**
         * Defaults to true for a user whose flag has never been set.
         */
        fun shouldLoadRewardedAd(): Boolean {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .getBoolean(GoApplication.mApp.userSessionManager.queryUser().getUserId() + " shouldLoadRewardedAd", true)
        }

        /**
         * Compares t with the current user's last no-bonus rewarded-ad time, treated as
         * milliseconds by the one-hour constant. With 1,000,000 stored, t = 4,000,000 gives
         * 3,000,000, below 3,600,000, so false, while t = 4,600,000 gives true. With nothing
         * stored the base is 0, so any t of at least 3,600,000 returns true.
         */
        fun shouldLoadInterstitialAd(t: Long): Boolean {
            val lastLoadRewardedAdNoBonusTime = GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .getLong(GoApplication.mApp.userSessionManager.queryUser().getUserId() + " lastLoadRewardedAdNoBonusTime", 0L)
            return (t - lastLoadRewardedAdNoBonusTime) >= (1000 * 60 * 60) // 1 hour
        }

        /**
         * Counter read with default 0; clearOldData resets it through
         * saveHasSentFreeTextConsume(0).
         */
        fun hasSentFreeTextConsume(): Int {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .getInt("hasSentFreeTextConsume", 0)
        }

        fun saveHasSentFreeTextConsume(consume: Int) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .edit().putInt("hasSentFreeTextConsume", consume).apply()

        }

        /**
         * Applies only when the switch is on, and equal start and end times count as the whole
         * day. Otherwise HHmm strings are compared as text, which follows clock order for
         * zero-padded four-digit values. A start greater than the end means the window crosses
         * midnight: for "2200" to "0700", "2330" and "0700" are inside and "1200" is not.
         * Otherwise the window stays within one day: for "0900" to "1700", "1200" is inside. In
         * both cases the start minute itself is outside and the end minute inside.
         */
        fun doNotDisturb() =
                getSilentSwitch() && if (getSilentStartTime() == getSilentEndTime()) {
                    true
                } else {
                    if (getSilentStartTime() > getSilentEndTime()) { // 过去一天
                        TimerPickerUtil.deviceTimeByHHmm > getSilentStartTime() || TimerPickerUtil.deviceTimeByHHmm <= getSilentEndTime()
                    } else {  //  同一天内
                        TimerPickerUtil.deviceTimeByHHmm > getSilentStartTime() && TimerPickerUtil.deviceTimeByHHmm <= getSilentEndTime()
                    }
                }


        /**
         * Stores the redeem flag as given; it reads false until first saved.
         */
        fun saveHasRedeem(hasRedeem: Boolean) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    )
                    .edit().putBoolean("has_redeem", hasRedeem).apply()
        }

        fun getHasRedeem(): Boolean {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    ).getBoolean("has_redeem", false)
        }


        /**
         * Stores the service tel code under "ServiceTelCode"; no function in this object reads
         * that key.
         */
        fun setServiceTelCode(it: String) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    ).edit().putString("ServiceTelCode", it)
                    .apply()
        }


        /**
         * Reader and writer share the key "saveHasSubSmsCode"; changing that text in one place
         * would make stored values unreadable through the other.
         */
        fun getHasSubSmsCode(): Boolean {
            return GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    ).getBoolean("saveHasSubSmsCode", false)
        }

        fun saveHasSubSmsCode(b: Boolean) {
            GoApplication.mApp
                    .getSharedPreferences(
                            USER_SETTINGS_SHAREDPREFERENCES,
                            Context.MODE_PRIVATE
                    ).edit().putBoolean("saveHasSubSmsCode", b).apply()
        }

        /**
         * Unlike the rest, this uses cacheDaoManager rather than preferences. The key is
         * number@planId&month#talk or #text, for example "555", 2, "07", type 0 give
         * "555@2&07#talk", and any type other than 0 maps to text. The first time a key is seen it
         * is stored and true is returned, and false after that, so true comes back once per
         * number, plan, month and type.
         */
        fun hasShowReachedMonthlyLimit(number: String, planId: Int, month: String, type: Int): Boolean {
            val waitSaveKey = number + "@" + planId + "&" + month + "#" + (if (type == 0) "talk" else "text")
            if (!GoApplication.mApp.cacheDaoManager.loadReachedMonthlyLimitList().contains(waitSaveKey)) {
                GoApplication.mApp.cacheDaoManager.storeReachedMonthlyLimitList(waitSaveKey)
                return true // first time for this key
            }
            return false
        }

    }
}
