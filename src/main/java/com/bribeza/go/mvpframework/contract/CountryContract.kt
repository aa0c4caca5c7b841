/*
 * Supplies the user's selected country as a CountryInfo with a flag resource, falling back to a
 * United States entry. The model's default getCountryInfo builds an Observable that, on each
 * subscription, reads the saved short name, looks up the country, substitutes the US entry when
 * needed, attaches the flag and emits once before completing. Errors are mapped to the US entry as
 * well.
 */
package com.bribeza.go.mvpframework.contract

import android.annotation.SuppressLint
import com.bribeza.go.R
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class CountryContract {
    interface Model {
        @SuppressLint("CheckResult")
        fun getCountryInfo(): Observable<CountryInfo> {
            val observable: Observable<CountryInfo> =
                Observable.create { emitter: ObservableEmitter<CountryInfo> ->
                    var countryInfo = CountryUtil.getCountryInfoByShortName(
                        UserSettingsSharedPreferences.getUserSettingsInfo().MY_SELECT_COUNTRY
                    )
                    // Covers both an unknown saved country and an entry without a dialing code, so
                    // subscribers get a non-empty telCode on this path.
                    if (countryInfo == null || StringUtil.isEmpty(countryInfo.telCode)) {
                        countryInfo = CountryInfo(
                                R.string.str_usa,
                            "1",
                            "US"
                        )
                    }
                    // Runs after the fallback so the default US entry also gets a flag.
                    countryInfo.nationalFlagRes = CountryFlags.getFlagResource(countryInfo.shortName)
                    emitter.onNext(countryInfo)
                    emitter.onComplete()
                }
            // Falls back to the United States when the lookup fails
            return observable.onErrorReturn {
                // The error path skips the flag step, so nationalFlagRes is not set on this entry.
                CountryInfo(
                    R.string.str_usa,
                    "1",
                    "US"
                )
            }
        }
    }

    interface View : BaseView {
        fun onGetCountryInfoSuccess(result: CountryInfo)
    }

    interface Presenter {
        fun getCountryInfo()
    }
}
