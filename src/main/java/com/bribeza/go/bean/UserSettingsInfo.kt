/*
 * Mutable holder for one user's settings, each property starting from a fixed default such as
 * country US, plan id 1 and data list size -1. The companion object carries string constants whose
 * values equal their own names, which callers can use as keys for these values, and toString
 * renders the properties as one line of text.
 */
package com.bribeza.go.bean

/**
 * user settings data
 */
class UserSettingsInfo {
    //签到时间
    var LAST_CHECK_IN_TIME: Long = 0
    var MY_NUMBER_IS_FREE_TRAIL: Boolean = false
    var MY_NUMBER_IS_HOSTING: Boolean = false
    var SET_ANONYMOUS: Boolean = false
    var MY_SELECT_COUNTRY = "US"
    var SHOULD_REMAIN_TO_CHECKIN = true
    var MY_CALLER_ID = ""
    var MY_CALLER_ID_TEL_CODE = ""
    var MY_NUMBER_PLAN = ""
    /**
     * Numeric plan id starts at 1, while MY_LOCAL_PLAN_ID below is a string that starts empty.
     */
    var MY_NUMBER_PLAN_ID: Int = 1
    var MY_NUMBER_COUNTRY_CODE: String = ""
    var FORBIDDEN_ACCESS_DATA: Boolean = false
    /**
     * Starts at -1, a value no list size can take, so it can be told apart from a stored size of
     * zero.
     */
    var MY_DATA_LIST_SIZE = -1
    var MY_SELECT_APP = ""
    var MY_LOCAL_PLAN_ID = ""
    /**
     * Key names are the property names with a leading underscore; MY_SELECT_APP has no matching
     * constant here.
     */
    companion object {
        const val _MY_NUMBER_IS_FREE_TRAIL = "_MY_NUMBER_IS_FREE_TRAIL"
        const val _MY_NUMBER_IS_HOSTING = "_MY_NUMBER_IS_HOSTING"
        const val _SET_ANONYMOUS = "_SET_ANONYMOUS"
        const val _SHOULD_REMAIN_TO_CHECKIN = "_SHOULD_REMAIN_TO_CHECKIN"
        const val _MY_SELECT_COUNTRY = "_MY_SELECT_COUNTRY"
        const val _LAST_CHECK_IN_TIME = "_LAST_CHECK_IN_TIME"
        const val _MY_CALLER_ID = "_MY_CALLER_ID"
        const val _MY_CALLER_ID_TEL_CODE = "_MY_CALLER_ID_TEL_CODE";
        const val _FORBIDDEN_ACCESS_DATA = "_FORBIDDEN_ACCESS_DATA";
        const val _MY_NUMBER_PLAN = "_MY_NUMBER_PLAN"
        const val _MY_NUMBER_PLAN_ID = "_MY_NUMBER_PLAN_ID"
        const val _MY_DATA_LIST_SIZE = "_MY_DATA_LIST_SIZE"
        const val _MY_NUMBER_COUNTRY_CODE = "_MY_NUMBER_COUNTRY_CODE"
        const val _MY_LOCAL_PLAN_ID = "_MY_LOCAL_PLAN_ID"
    }
    /**
     * Joins NAME: value pairs with single spaces in an order unlike the declarations; a fresh
     * instance begins MY_SELECT_COUNTRY: US LAST_CHECK_IN_TIME: 0 SHOULD_REMAIN_TO_CHECKIN: true,
     * and MY_SELECT_APP is not printed.
     */
    override fun toString(): String {
        return StringBuffer()
            .append("MY_SELECT_COUNTRY: ")
            .append(MY_SELECT_COUNTRY)
            .append(" LAST_CHECK_IN_TIME: ")
            .append(LAST_CHECK_IN_TIME)
            .append(" SHOULD_REMAIN_TO_CHECKIN: ")
            .append(SHOULD_REMAIN_TO_CHECKIN)
            .append(" MY_CALLER_ID: ")
            .append(MY_CALLER_ID)
            .append(" MY_CALLER_ID_TEL_CODE: ")
            .append(MY_CALLER_ID_TEL_CODE)
            .append(" SET_ANONYMOUS: ")
            .append(SET_ANONYMOUS)
            .append(" FORBIDDEN_ACCESS_DATA: ")
            .append(FORBIDDEN_ACCESS_DATA)
            .append(" MY_NUMBER_PLAN: ")
            .append(MY_NUMBER_PLAN)
            .append(" MY_NUMBER_PLAN_ID: ")
            .append(MY_NUMBER_PLAN_ID)
            .append(" MY_NUMBER_IS_FREE_TRAIL: ")
            .append(MY_NUMBER_IS_FREE_TRAIL)
            .append(" MY_NUMBER_COUNTRY_CODE: ")
            .append(MY_NUMBER_COUNTRY_CODE)
            .append(" MY_DATA_LIST_SIZE: ")
            .append(MY_DATA_LIST_SIZE)
            .append(" MY_LOCAL_PLAN_ID: ")
            .append(MY_LOCAL_PLAN_ID)
            .append(" MY_NUMBER_IS_HOSTING: ")
            .append(MY_NUMBER_IS_HOSTING)
            .toString()
    }

}
