/*
 * Formats numbers, timestamps, durations and plan names into display strings, converts date
 * strings between UTC and the device's default time zone, and builds underscore-joined call
 * descriptor strings from user settings and session data. Most helpers stand alone and create a
 * fresh SimpleDateFormat per call. The only shared state is the five DecimalFormat instances in
 * the companion object, reused by every formatFloat call. Several helpers chain: the String
 * formatFloat overloads delegate to the Float ones, the three human-readable duration formatters
 * start from formatMillisToHMS, utc2Local2 falls back to utc2Local2_1, and formatDateToFullFormat
 * falls back to transformDataToTimeStamp.
 */
package com.bribeza.go.utils

import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.bean.PrivilegeVO
import com.bribeza.go.bean.esim.MultiLanguageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import logging.Logger2
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.ceil

/**
 * Has no instance members; every helper lives in the companion object and is called as
 * StringUtil.name(...).
 */
class StringUtil {

    /**
     * The only state kept here is the five DecimalFormat fields, built once and shared by all
     * callers.
     */
    companion object {

        private const val FULL_FORMAT = "yyyy-MM-dd HH:mm:ss"
        /**
         * The quoted 'Z' is a literal letter, not a zone field, so parsing and formatting with
         * this pattern use whatever time zone the SimpleDateFormat is set to.
         */
        private const val FULL_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        private const val FULL_FORMAT2_1 = "yyyy-MM-dd'T'HH:mm:ss'Z'"

        /**
         * 判断是否为空（null和空字符串）
         *
         */
        fun isEmpty(sequence: CharSequence?): Boolean {
            // Blank counts as empty: "  " trims to "" and returns true, as does null.
            return sequence == null || sequence.trim() == ""
        }

        fun formatTimeStamp(_ms: Long): String {
            // Anything more than 24 hours old (86,400,000 ms) shows as month-day, so yesterday at
            // 09:00 seen today at 10:00 gives "MM-dd". Anything newer, including a future time
            // (negative difference), shows as hour:minute.
            return (if (System.currentTimeMillis() - _ms > (1000 * 60 * 60 * 24)) {
                SimpleDateFormat("MM-dd", Locale.US)
            } else {
                SimpleDateFormat("HH:mm", Locale.US)
            }).format(Date(_ms))
        }

        fun formatTimeStampToFullDate(ms: Long): String {
            // Formats in the device's default time zone.
            return SimpleDateFormat(FULL_FORMAT, Locale.US).format(Date(ms))
        }

        fun formatTimeStampToFullDate2(ms: Long): String {
            // The trailing Z is written literally while the clock values stay in the device's
            // default time zone.
            return SimpleDateFormat(FULL_FORMAT2, Locale.US).format(Date(ms))
        }

        /**
         * DecimalFormatSymbols(Locale.US) keeps '.' as the decimal separator whatever the device
         * locale. "##0" guarantees at least one integer digit, so 0.5 prints as "0.5", not ".5".
         * Each pattern fixes the fraction-digit count, and rounding follows DecimalFormat's
         * default HALF_EVEN mode.
         */
        private val format1 = DecimalFormat("##0.0", DecimalFormatSymbols(Locale.US))
        private val format2 = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US))
        private val format3 = DecimalFormat("##0.000", DecimalFormatSymbols(Locale.US))
        private val format4 = DecimalFormat("##0.0000", DecimalFormatSymbols(Locale.US))
        private val format5 = DecimalFormat("##0.00000", DecimalFormatSymbols(Locale.US))

        fun formatFloat1(f: Float): String {
            // The Float is widened to double before formatting, for example 3.14159f gives "3.1".
            return format1.format(f)
        }

        fun formatFloat2(f: Float): String {
            return format2.format(f)
        }

        fun formatFloat3(f: Float): String {
            return format3.format(f)
        }

        fun formatFloat4(f: Float): String {
            return format4.format(f)
        }

        fun formatFloat5(f: Float): String {
            return format5.format(f)
        }

        /**
         * Blank input returns the literal "0.0". Input that matches isDoubleOrFloat but that
         * toFloatOrNull rejects, such as "." or "-", is formatted as 0. Input the pattern rejects,
         * such as "abc", "1e5" or " 2", also becomes "0.0".
         */
        fun formatFloat1(str: String): String {
            if (isEmpty(str)) {
                return "0.0"
            } else if (isDoubleOrFloat(str)) {
                return formatFloat1(str.toFloatOrNull() ?: 0F)
            }
            return formatFloat1(0F)
        }

        /**
         * Same three-way handling as formatFloat1(String), with two decimals, for example
         * "12.3456" becomes "12.35".
         */
        fun formatFloat2(str: String): String {
            if (isEmpty(str)) {
                return "0.00"
            } else if (isDoubleOrFloat(str)) {
                return formatFloat2(str.toFloatOrNull() ?: 0F)
            }
            return formatFloat2(0F)
        }

        /**
         * Same handling with three decimals, for example "7" becomes "7.000" and "" becomes
         * "0.000".
         */
        fun formatFloat3(str: String): String {
            if (isEmpty(str)) {
                return "0.000"
            } else if (isDoubleOrFloat(str)) {
                return formatFloat3(str.toFloatOrNull() ?: 0F)
            }
            return formatFloat3(0F)
        }

        /**
         * Same handling with four decimals, for example "0.5" becomes "0.5000".
         */
        fun formatFloat4(str: String): String {
            if (isEmpty(str)) {
                return "0.0000"
            } else if (isDoubleOrFloat(str)) {
                return formatFloat4(str.toFloatOrNull() ?: 0F)
            }
            return formatFloat4(0F)
        }

        /**
         * Same handling with five decimals, for example "-3" becomes "-3.00000".
         */
        fun formatFloat5(str: String): String {
            if (isEmpty(str)) {
                return "0.00000"
            } else if (isDoubleOrFloat(str)) {
                return formatFloat5(str.toFloatOrNull() ?: 0F)
            }
            return formatFloat5(0F)
        }

        /**
         * Rounds to three decimals, then trims trailing zeros and a trailing dot. For 2.5f,
         * "2.500" becomes "2.5". For 3f, "3.000" becomes "3." and then "3". For 10f, "10.000"
         * stops at the '.', so the zeros of the integer part survive and the result is "10".
         */
        fun dropLastFloat(f: Float): String {
            val fs = formatFloat3(f)
            val f1 = kotlin.run {
                // Scans from the end for the last character that is not '0' and keeps everything
                // up to it. An all-zero string would give "".
                for (i in fs.lastIndex downTo 0) {
                    if (fs[i] != '0') {
                        return@run fs.substring(0, i + 1)
                    }
                }
                return@run ""
            }
            val f2 = kotlin.run {
                for (i in f1.lastIndex downTo 0) {
                    if (f1[i] != '0') {
                        return@run f1.substring(0, i + 1)
                    }
                }
                return@run ""
            }
            val f3 = kotlin.run {
                for (i in f2.lastIndex downTo 0) {
                    if (f2[i] != '0') {
                        return@run f2.substring(0, i + 1)
                    }
                }
                return@run ""
            }
            return kotlin.run {
                // Only removes a trailing '.', which appears when all three decimals were zero.
                for (i in f3.lastIndex downTo 0) {
                    if (f3[i] != '.') {
                        return@run f3.substring(0, i + 1)
                    }
                }
                return@run ""
            }
        }

        fun isInteger(str: String): Boolean {
            // The digit run may be empty, so "", "+" and "-" also match. The pattern is compiled
            // anew on every call.
            val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
            return pattern.matcher(str).matches()
        }

        fun isDoubleOrFloat(str: String): Boolean {
            // Accepts any mix of dots and digits with an optional leading sign, so "1.2.3", "."
            // and "" match. Exponents and whitespace do not match.
            val pattern = Pattern.compile("^[-\\+]?[.\\d]*$")
            return pattern.matcher(str).matches()
        }

        fun formatTimeStamp2(_ms: Long): String {
            // isToday is checked first because every time today also passes isThisYear. Example
            // outputs are "14:05", then "05-01 14:05", then "2023-05-01 14:05".
            val format = if (isToday(_ms)) {
                SimpleDateFormat("HH:mm", Locale.US)
            } else {
                if (isThisYear(_ms)) {
                    SimpleDateFormat("MM-dd HH:mm", Locale.US)
                } else {
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                }
            }
            return format.format(Date(_ms))
        }

        fun formatTimeStamp3(_ms: Long): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(_ms))
        }

        fun formatTimeStamp4(_ms: Long): String {
            return SimpleDateFormat("yy/MM/dd", Locale.US).format(Date(_ms))
        }

        private fun isThisYear(time: Long): Boolean {
            // Formatting now as "yyyy" and parsing it back yields midnight on 1 January in the
            // default zone. Any time at or after that instant returns true.
            val year = SimpleDateFormat("yyyy", Locale.US).format(Date())
            val parse = SimpleDateFormat("yyyy", Locale.US).parse(year)
            return time >= parse.time
        }

        private fun isToday(time: Long): Boolean {
            // The same round trip with "yyyy-MM-dd" yields today's local midnight. Any time at or
            // after it returns true.
            val year = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            val parse = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(year)
            return time >= parse.time
        }

        public fun getCurrentTimeYYYYMM(): String {
            return SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
        }

        public fun getCurrentTimeYYYYMMddhhmmss(): String {
            // hh is the 12-hour clock hour (01-12) and the pattern has no AM/PM field.
            return SimpleDateFormat("yyyy-MM-dd_hh_mm_ss", Locale.US).format(Date())
        }

        fun getCurrentTimeYYYYMMdd(): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        }

        fun getForwardTimeYYYYMM(time: String): String {
            return getForwardTimeYYYYMM(time, 1)
        }

        /**
         * Goes back by step months. Calendar is lenient by default, so setting a negative month
         * rolls the year back: "2024-01" with step 1 sets month index -1, giving "2023-12". The
         * parsed date is always the 1st, so day-of-month overflow cannot shift the result. Input
         * not matching "yyyy-MM" makes parse throw ParseException.
         */
        fun getForwardTimeYYYYMM(time: String, step: Int): String {
            val parse = SimpleDateFormat("yyyy-MM", Locale.US).parse(time)
            val calendar = Calendar.getInstance()
            calendar.time = parse
            val oneMonthsAgo = calendar.get(Calendar.MONTH) - step
            calendar.set(Calendar.MONTH, oneMonthsAgo)
            return SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.time)
        }

        fun getOneMonthAgoFullTime(time: String): String {
            val parse = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(time)
            val calendar = Calendar.getInstance()
            calendar.time = parse
            // Calendar.add clamps the day to the target month's length, so "2024-03-31" gives
            // "2024-02-29".
            calendar.add(Calendar.MONTH, -1)
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        }

        fun getLanguage(): LanguageEnum {
            // Maps the resource value "zh_cn" to CN and "zh_tw" to TW. Every other value,
            // including unexpected ones, falls back to EN.
            return when (ResourceUtils.getString(R.string.Ie)) {
                "zh_cn" -> {
                    LanguageEnum.CN
                }
                "zh_tw" -> {
                    LanguageEnum.TW
                }
                else -> {
                    LanguageEnum.EN
                }
            }
        }

        /* 返回的格式为：hh:mm:ss，不足一小时时为 mm:ss
        * */
        fun formatMillisToHMS(_ms: Long): String {
            // Example for 3,725,000 ms: hours = 1, lastHours = 125 seconds, minutes = 2, seconds =
            // 5, giving "01:02:05". For 65,000 ms the hour part is omitted, giving "01:05". Only
            // values under 10 get a leading zero, so 100 hours prints as "100:00:00".
            val hours = _ms / 1000 / 3600
            val lastHours = _ms / 1000 % 3600
            val minutes = lastHours / 60
            val seconds = _ms / 1000 % 60

            val hourResult = if (hours > 0) {
                if (hours < 10) {
                    "0$hours"
                } else {
                    "$hours"
                }
            } else {
                ""
            }

            val minuteResult = if (minutes < 10) {
                "0$minutes"
            } else {
                "$minutes"
            }

            val secondResult = if (seconds < 10) {
                "0$seconds"
            } else {
                "$seconds"
            }

            return if (isEmpty(hourResult)) {
                "$minuteResult:$secondResult"
            } else {
                "$hourResult:$minuteResult:$secondResult"
            }
        }

        /*返回的格式为：***小时**分钟**秒 或 **分钟**秒
        * */
        fun formatHMSTimeToHuman(ms: Long): String {
            // Input is "HH:MM:SS" or "MM:SS".
            val ds = formatMillisToHMS(ms).split(":").toMutableList()
            var i = 0
            var length = ds.size
            // A leading "00" is removed only while more than one part remains, and i stays at 0 so
            // the new first part is examined again. For 0 ms, "00:00" becomes ["00"], then the
            // next pass strips the zero, giving ["0"]. Values under 10 are always two characters
            // here, so index 1 is the digit after the padding zero.
            while (i < length) {
                if (ds[i] == "00" && i == 0 && length>1) {
                    ds.removeAt(i)
                    length--
                    continue
                } else if (ds[i].toInt() < 10) {
                    ds[i] = ds[i][1].toString()
                }
                i++
            }
            val isChinese = PinYinUtil.isChinese()
            // When PinYinUtil.isChinese() returns false, each unit label gets "(s)" appended.
            val ch = if (isChinese) "" else "(s)"
            return when {
                // Each number is followed by a space and a string resource plus the suffix.
                // Example: 3,725,000 ms gives parts ["1","2","5"] and the text "1 … 2 … 5 …".
                ds.size == 3 -> {
                     ds[0] + " " + ResourceUtils.getString(R.string.Ge) + ch + " " + ds[1] + " " + ResourceUtils.getString(R.string.Ne) + ch + " " + ds[2] + " " + ResourceUtils.getString(R.string.if__2) + ch
               }
                ds.size == 2 -> {
                     ds[0] + " " + ResourceUtils.getString(R.string.Ne) + ch + " " + ds[1] + " " + ResourceUtils.getString(R.string.if__2) + ch
                }
                ds.size == 1 -> {
                     ds[0] + " " + ResourceUtils.getString(R.string.if__2) + ch
                }
                else -> ""
            }
        }

        /*返回的格式为：***小时**分钟 或 **分钟
        * */
        fun formatHMSTimeToHuman2(ms: Long): String {
            // Uses the same trimming loop as formatHMSTimeToHuman, but the seconds part is never
            // printed.
            val ds = formatMillisToHMS(ms).split(":").toMutableList()
            var i = 0
            var length = ds.size
            while (i < length) {
                if (ds[i] == "00" && i == 0&& length>1) {
                    ds.removeAt(i)
                    length--
                    continue
                } else if (ds[i].toInt() < 10) {
                    ds[i] = ds[i][1].toString()
                }
                i++
            }
            val isChinese = PinYinUtil.isChinese()
            val ch = if (isChinese) "" else "(s)"
            // Three parts print hours and minutes. Two parts print minutes only, so 125,000 ms
            // gives "2 …". A single part means under a minute: 30,000 ms becomes ["30"] after "00"
            // is dropped, and the output is a fixed "0 …".
            return when {
                ds.size == 3 -> {
                    ds[0] + " " + ResourceUtils.getString(R.string.Ge) + ch + " " + ds[1] + " " + ResourceUtils.getString(R.string.Ne) + ch
                }
                ds.size == 2 -> {
                    ds[0] + " " + ResourceUtils.getString(R.string.Ne) + ch
                }
                ds.size == 1 -> {
                    "0 " + ResourceUtils.getString(R.string.Ne) + ch
                }
                else -> ""
            }
        }

        fun formatDHTimeToHuman(ms: Long): String {
            val hms = formatMillisToHMS(ms)
            Logger2.log("ds: $hms")
            // Uses the same trimming as the other human formatters, so three parts remain only
            // when the duration is at least one hour.
            val ds = hms.split(":").toMutableList()
            var i = 0
            var length = ds.size
            while (i < length) {
                if (ds[i] == "00" && i == 0  && length>1) {
                    ds.removeAt(i)
                    length--
                    continue
                } else if (ds[i].toInt() < 10) {
                    ds[i] = ds[i][1].toString()
                }
                i++
            }

            if (ds.size == 3) {
                val hour = ds[0].toInt()
                // For hour above 24 the days are hour / 24 and the remainder is hour % 24.0. For
                // 50 hours that is 2 and 2. In English a space separates the two parts. Exactly 24
                // hours takes the else branch, where 24 % 24.0 gives 0.
                return if (hour > 24) {
                    ResourceUtils.getString(R.string.Ud).format(hour / 24) + (if (StringUtil.getLanguage() == LanguageEnum.EN) " " else "") + ResourceUtils.getString(R.string.Xd).format(ceil(hour % 24.0).toInt())
                } else {
                    ResourceUtils.getString(R.string.Xd).format(ceil(hour % 24.0).toInt())
                }
            }

            // Any duration under one hour is reported through the same template with the value 1.
            return ResourceUtils.getString(R.string.Xd).format(1)
        }

        fun formatHostingPlanRemainString(talk: Int, message: Int, type: Int): String {
            // Zero means "none" and any other value, including negatives, counts as present. With
            // both present, type 0 selects one two-argument template and any other type selects
            // another. Each single-value case uses a one-argument template, and both zero returns
            // "".
            return if (talk != 0 && message != 0) {
                if (type == 0) {
                    java.lang.String.format(ResourceUtils.getString(R.string.Z9), talk, message)
                } else {
                    java.lang.String.format(ResourceUtils.getString(R.string.X9), talk, message)
                }
            } else if (talk == 0 && message != 0) {
                java.lang.String.format(ResourceUtils.getString(R.string.ic), message)
            } else if (message == 0 && talk != 0) {
                java.lang.String.format(ResourceUtils.getString(R.string.Y9), talk)
            } else {
                ""
            }
        }

        /**
         * Same branching as formatHostingPlanRemainString, but the message-only case uses a
         * different template and both zero returns a resource string instead of "".
         */
        fun formatPlanRemainString(talk: Int, message: Int, type: Int): String {
            return if (talk != 0 && message != 0) {
                if (type == 0) {
                    java.lang.String.format(ResourceUtils.getString(R.string.Z9), talk, message)
                } else {
                    java.lang.String.format(ResourceUtils.getString(R.string.X9), talk, message)
                }
            } else if (talk == 0 && message != 0) {
                java.lang.String.format(ResourceUtils.getString(R.string.ba), message)
            } else if (message == 0 && talk != 0) {
                java.lang.String.format(ResourceUtils.getString(R.string.Y9), talk)
            } else {
                ResourceUtils.getString(R.string.L8)
            }
        }

        /**
         * Returns "" when number is empty. Otherwise it joins telCode, number, the upper-cased
         * selected country, the user's pin, a type letter and the network type with underscores.
         */
        fun pareseCall(
            telCode: String,
            number: String,
            sourceNumber: String,
            tariffId: Int
        ): String {
            val set = UserSettingsSharedPreferences.getUserSettingsInfo()
            val userSystemInfo = UserSystemSharedPreferences.getUserSystemInfo()

            val MY_SELECT_COUNTRY = set.MY_SELECT_COUNTRY
            if (number.isNotEmpty()) {
                var type = "V"
                // tariffId 114 selects "S", 116 selects "P", and every other id keeps "V".
                if (tariffId == 114) {
                    type = "S"
                } else if (tariffId == 116) {
                    type = "P"
                }
                val userInfoBean = GoApplication.mApp.userSessionManager.queryUser()
                // An anonymous setting or a blank sourceNumber produces the "_NO_G" ending.
                // Otherwise sourceNumber is inserted before "_G". Both variants end with the
                // upper-cased system country code. Example: "44_123_GB_p1_S_<net>_NO_GUS".
                return if (set.SET_ANONYMOUS || isEmpty(sourceNumber)) {
                    telCode + "_" + number + "_" + MY_SELECT_COUNTRY.uppercase(Locale.getDefault()) + "_" + userInfoBean.pin + "_" + type + "_" + NetWorkUtils.getNetworkType(
                    ) + "_NO_G" + userSystemInfo.COUNTRYCODE.uppercase(Locale.getDefault())
                } else {
                    telCode + "_" + number + "_" + MY_SELECT_COUNTRY.uppercase(Locale.getDefault()) + "_" + userInfoBean.pin + "_" + type + "_" + NetWorkUtils.getNetworkType(
                    ) + "_" + sourceNumber + "_G" + userSystemInfo.COUNTRYCODE.uppercase(Locale.getDefault())
                }
            }
            return ""
        }

        fun paresAppInCall(
            toCall: String?,
            telCode: String,
            destCall: String?,
            destTel: String,
            countryName: String,
            destCountry: String,
            callType: String,
        ): String {
            // Only toCall is checked. A null destCall is written as the text "null" by Kotlin
            // string concatenation. telCode and toCall are joined without a separator.
            if (toCall != null && toCall.isNotEmpty()) {
                val userInfoBean = GoApplication.mApp.userSessionManager.queryUser()
                return destTel + "_" + destCall + "_" + destCountry.uppercase(Locale.getDefault()) + "_" + userInfoBean.pin + "_" + callType + "_" + NetWorkUtils.getNetworkType(
                ) + "_" + telCode + toCall + "_G" + countryName.uppercase(Locale.getDefault())
            }
            return ""
        }

        /**
         * 计算两个时间之间的天数
         * @param t1     格式为yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
         * @param t2     格式为yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
         */
        fun differentDays(t1: String, t2: String): Int {
            // Both strings are parsed with FULL_FORMAT2, whose Z is literal, so both Calendars
            // read the values in the default zone. Any parse failure throws ParseException.
            val c1 = Calendar.getInstance()
            val c2 = Calendar.getInstance()
            c1.time = SimpleDateFormat(FULL_FORMAT2, Locale.US).parse(t1)
            c2.time = SimpleDateFormat(FULL_FORMAT2, Locale.US).parse(t2)

            val d1 = c1[Calendar.DAY_OF_YEAR]
            val d2 = c2[Calendar.DAY_OF_YEAR]

            val y1 = c1[Calendar.YEAR]
            val y2 = c2[Calendar.YEAR]
            var days = 0
            // Adds the lengths of the whole years from y1 up to but excluding y2, using the
            // Gregorian leap rule, then adjusts by the day-of-year difference. For 2023-12-31 to
            // 2024-01-01 that is 365 + (1 - 365) = 1.
            if (y1 != y2) {
                for (i in y1 until y2) {
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) { // 闰年
                        days += 366
                    } else { // 不是闰年
                        days += 365
                    }
                }
                return days + (d2 - d1)
            } else { // 同一年直接相减
                return d2 - d1
            }
        }

        /**
         * Matches the plan name case-insensitively against four names and returns the matching
         * string resource. An unmatched name is returned unchanged. Uppercasing with Locale.US
         * keeps the comparison independent of the device locale.
         */
        fun transformPlan(plan: String): String {
            var currentPlan = plan
            when {
                plan.uppercase(Locale.US) == "Starter".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.Eb)
                }
                plan.uppercase(Locale.US) == "Standard".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.Ab)
                }
                plan.uppercase(Locale.US) == "Premium".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.r9)
                }
                plan.uppercase(Locale.US) == "Free".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.A3)
                }
            }
            return currentPlan
        }

        /**
         * Same matching as transformPlan, but each name maps to a different resource.
         */
        fun transformPlan2(plan: String): String {
            var currentPlan = plan
            when {
                plan.uppercase(Locale.US) == "Starter".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.Db)
                }
                plan.uppercase(Locale.US) == "Standard".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.zb)
                }
                plan.uppercase(Locale.US) == "Premium".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.q9)
                }
                plan.uppercase(Locale.US) == "Free".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.z3)
                }
            }
            return currentPlan
        }

        /**
         * Same matching as transformPlan, with a third set of resources.
         */
        fun transformPlanType(plan: String): String {
            var currentPlan = plan
            when {
                plan.uppercase(Locale.US) == "Starter".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.Cb)
                }
                plan.uppercase(Locale.US) == "Standard".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.yb)
                }
                plan.uppercase(Locale.US) == "Premium".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.p9)
                }
                plan.uppercase(Locale.US) == "Free".uppercase(Locale.US) -> {
                    currentPlan = ResourceUtils.getString(R.string.y3)
                }
            }
            return currentPlan
        }

        /**
         * Treats the input as device-local wall time and shifts it by the zone and DST offsets for
         * that instant, then reformats with the same pattern. In a UTC+8 zone "2024-05-01
         * 10:00:00" becomes "2024-05-01 02:00:00". An unparseable string is printed and then
         * date!! throws NullPointerException.
         */
        fun localToUTC(localTime: String): String {
            val sdf = SimpleDateFormat(FULL_FORMAT, Locale.US)
            var date: Date? = null
            try {
                date = sdf.parse(localTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            var localTime = date!!.time
            val cal = Calendar.getInstance()
            cal.timeInMillis = localTime
            cal.add(Calendar.MILLISECOND, -(cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]))
            val utcTime = Date(cal.timeInMillis)

            return sdf.format(utcTime)
        }

        fun getUctTime(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // "Etc/GMT+0" has zero offset, so this prints the current UTC wall time.
            sdf.timeZone = TimeZone.getTimeZone("Etc/GMT+0")
            return sdf.format(Date())
        }

        fun getUctTime2(): String {
            // Prints the current UTC time with milliseconds and a literal Z, the same layout that
            // utc2Local2 and differentDays parse.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("Etc/GMT+0")
            return sdf.format(Date())
        }

        /**
         * Performs the same offset subtraction as localToUTC on the millisecond pattern. Any Z in
         * the input is matched literally, so the value is still read as local time.
         */
        fun localToUTC2(localTime: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            var date: Date? = null
            try {
                date = sdf.parse(localTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            var localTime = date!!.time
            val cal = Calendar.getInstance()
            cal.timeInMillis = localTime
            cal.add(Calendar.MILLISECOND, -(cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]))
            val utcTime = Date(cal.timeInMillis)

            return sdf.format(utcTime)
        }


        /**
         * 方法简介：utc时间转本地时间，先按 yyyy-MM-dd HH:mm:ss 解析，失败时按带毫秒的格式解析
         *
         * @return 本地时区时间字符串
         */
        fun utc2Local(utcTime: String): String {
            var date: Date? = null
            var localTime = ""
            try {
                if (TextUtils.isEmpty(utcTime)) {
                    return ""
                }
                // The first attempt reads FULL_FORMAT as UTC and prints it in the default zone,
                // keeping the same pattern. In a UTC+8 zone "2024-05-01 02:00:00" gives
                // "2024-05-01 10:00:00". DateFormat.parse(String) may stop before the end of the
                // text, so trailing characters after the seconds are ignored.
                val sdf1 = SimpleDateFormat(FULL_FORMAT, Locale.US)
                sdf1.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    date = sdf1.parse(utcTime)
                    val sdf2 = SimpleDateFormat(FULL_FORMAT, Locale.US)
                    sdf2.timeZone = TimeZone.getDefault() // 设置本地时区
                    localTime = sdf2.format(date.time)
                } catch (e: Exception) {
                    // Only text that fails the plain pattern, such as the 'T' form, reaches this
                    // retry. Its output keeps the millisecond pattern with a literal Z. If both
                    // attempts fail, localTime stays "".
                    val sdf41 = SimpleDateFormat(FULL_FORMAT2, Locale.US)
                    sdf41.timeZone = TimeZone.getTimeZone("UTC")
                    try {
                        date = sdf41.parse(utcTime)
                        val sdf5 = SimpleDateFormat(FULL_FORMAT2, Locale.US)
                        sdf5.timeZone = TimeZone.getDefault() // 设置本地时区
                        localTime = sdf5.format(date.time)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return localTime
        }

        /**
         * 方法简介：utc时间转本地时间，带毫秒的时间格式，失败时按不带毫秒的格式转换
         *
         * @return 本地时区时间字符串
         */
        fun utc2Local2(utcTime: String): String {
            var date: Date? = null
            var localTime = ""
            try {
                if (TextUtils.isEmpty(utcTime)) {
                    return ""
                }
                // If this parse fails, date stays null and date!! throws. The outer catch then
                // hands the input to utc2Local2_1, so "2024-05-01T02:00:00Z" without milliseconds
                // still converts.
                val sdf1 = SimpleDateFormat(FULL_FORMAT2, Locale.US)
                sdf1.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    date = sdf1.parse(utcTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val sdf2 = SimpleDateFormat(FULL_FORMAT2, Locale.US)
                sdf2.timeZone = TimeZone.getDefault() // 设置本地时区
                localTime = sdf2.format(date!!.time)
            } catch (e: Exception) {
                e.printStackTrace()
                return utc2Local2_1(utcTime)
            }
            return localTime
        }



        /**
         * 方法简介：utc时间转本地时间，不带毫秒的时间格式
         *
         * @return 本地时区时间字符串
         */
        fun utc2Local2_1(utcTime: String): String {
            var date: Date? = null
            var localTime: String
            try {
                if (TextUtils.isEmpty(utcTime)) {
                    return ""
                }
                // Converts the form without milliseconds from UTC to the default zone, keeping the
                // literal Z in the output. Any failure, including a null date, returns "".
                val sdf1 = SimpleDateFormat(FULL_FORMAT2_1, Locale.US)
                sdf1.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    date = sdf1.parse(utcTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val sdf2 = SimpleDateFormat(FULL_FORMAT2_1, Locale.US)
                sdf2.timeZone = TimeZone.getDefault() // 设置本地时区
                localTime = sdf2.format(date!!.time)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
            return localTime
        }

        /**
         * 方法简介：utc时间转本地时间 yyyy-mm-ddThh:mm:ss
         * @return 本地时区时间字符串
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun utcToCurrentTime(utcTime: String): String {
            // Instant.parse needs an ISO-8601 instant such as "2024-05-01T02:00:00Z" and otherwise
            // throws DateTimeParseException, which is not caught here. In a UTC+8 zone that
            // example prints "2024-05-01T10:00:00". The annotation limits callers to API 26 and
            // above, where java.time is available.
            val zonedDateTimeStart = ZonedDateTime.ofInstant(Instant.parse(utcTime), ZoneId.systemDefault())
            return zonedDateTimeStart.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }

        fun decodeString(source: String): String{
            // URL-decodes as UTF-8, so "a+b%20c" becomes "a b c".
            return decodeString(source,"utf-8")
        }

        fun encodeString(source: String): String{
            // URL-encodes as UTF-8 in form style, so "a b&c" becomes "a+b%26c".
            return encodeString(source,"utf-8")
        }

        fun toJsonString(it: Any): String{
            // Builds a new Gson with default settings on every call.
            return Gson().toJson(it)
        }

        fun transformMembershipDescList(membershipDescList: List<MultiLanguageVO?>): List<PrivilegeVO> {
            // Position in this list chooses the icon below, so reordering or inserting names
            // changes which mipmap each privilege gets. Matching against `en` is exact and
            // case-sensitive.
            val privilegeFilterList = mutableListOf<String>(
                "Ad Free",
                "Free to View OTP Msg",
                "Do Not Disturb",
                "Remove Textr Go Label",
                "Call Forwarding",
                "Call Recording",
                "Voicemail to Text",
                "Limited-Time Offer"
            )
            val privilegeVOList = arrayListOf<PrivilegeVO>()
            // Null entries are skipped. Output order follows the input list, not this filter list,
            // and a name that appears twice produces two entries.
            membershipDescList.filterNotNull().forEach {
                if (privilegeFilterList.contains(it.en)) {

                    val privilegeVO = PrivilegeVO()
                    privilegeVO.title = it.getCurrentLanguageString()

                    when (privilegeFilterList.indexOf(it.en)) {
                        0 -> {
                            privilegeVO.image = R.mipmap.Q3
                        }
                        1 -> {
                            privilegeVO.image = R.mipmap.X3
                        }
                        2 -> {
                            privilegeVO.image = R.mipmap.U3
                        }
                        3 -> {
                            privilegeVO.image = R.mipmap.W3
                            // Only in English, this entry's localized title has a fixed prefix
                            // removed.
                            if (StringUtil.getLanguage() == LanguageEnum.EN){
                                privilegeVO.title = it.getCurrentLanguageString().replace("Textr Go ","")
                            }
                        }
                        4 -> {
                            privilegeVO.image = R.mipmap.R3
                        }
                        5 -> {
                            privilegeVO.image = R.mipmap.V3
                        }
                        6 -> {
                            privilegeVO.image = R.mipmap.Y3
                        }
                        7 -> {
                            privilegeVO.image = R.mipmap.T3
                        }
                        else -> {
                            privilegeVO.image = R.mipmap.S3
                        }
                    }
                    privilegeVOList.add(privilegeVO)
                }
            }

            return privilegeVOList
        }

        /**
         * Tries three patterns in turn: milliseconds with literal Z, then the plain pattern, then
         * the form without milliseconds. All are read in the default zone. If all three fail, the
         * last ParseException propagates to the caller.
         */
        fun transformDataToTimeStamp(d: String): Long {
            try {
                return SimpleDateFormat(FULL_FORMAT2, Locale.US).parse(d).time
            } catch (e: Exception) {

            }
            return try {
                SimpleDateFormat(FULL_FORMAT, Locale.US).parse(d).time
            } catch (e: Exception) {
                SimpleDateFormat(FULL_FORMAT2_1, Locale.US).parse(d).time
            }
        }

        fun formatDateToFullFormat(date: String): String {
            return try {
                val sdf2 = SimpleDateFormat(FULL_FORMAT, Locale.US)
                // Parsing and reformatting with the same pattern normalizes the text. For example,
                // trailing characters after the seconds are dropped. Anything else goes through
                // transformDataToTimeStamp, so "2024-05-01T02:00:00.123Z" becomes "2024-05-01
                // 02:00:00" in the same clock values. A string matching none of the patterns
                // throws from there.
                sdf2.format(sdf2.parse(date))
            } catch (e: Exception) {
                formatTimeStampToFullDate(transformDataToTimeStamp(date))
            }
        }

        fun formatDateToYYYYMMDD(date : String) : String{
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                // Because parse can stop before the end of the text, "2024-05-01 10:00:00" gives
                // "2024-05-01". A parse failure is logged and returns "".
                sdf.format(sdf.parse(date))
            }catch (e : ParseException){
                Logger2.logException(e)
                ""
            }
        }

        /**
         * 解码
         */
        fun decodeString(source: String,enc: String): String {
            var result = source
            try {
                // A malformed escape such as "%zz" or an unsupported encoding name throws, and the
                // exception is swallowed, so the source comes back unchanged.
                result = URLDecoder.decode(source, enc)
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * 编码
         */
        fun encodeString(source: String,enc: String): String {
            var result = source
            try {
                // An unsupported encoding name is swallowed the same way and the source is
                // returned as is.
                result = URLEncoder.encode(source, enc)
            } catch (e: Exception) {
            }
            return result
        }



    }
}
