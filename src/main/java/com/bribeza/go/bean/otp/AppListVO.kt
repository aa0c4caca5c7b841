/*
 * Pairs an app list with a country list, both empty by default.
 */
package com.bribeza.go.bean.otp

data class AppListVO(

    var appList: List<AppItemVO> = ArrayList<AppItemVO>(),
    var countrys: List<CountryItemVO> = ArrayList<CountryItemVO>()

)
