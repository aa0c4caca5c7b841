/*
 * Loads the eSIM country list, adds a tel code per country, marks the selected country and caches
 * the result. getProductList then asks for products of the cached selection, so it relies on
 * getCountryList having emitted first.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.esim.EsimCountryListVO
import com.bribeza.go.bean.esim.EsimProduceList
import com.bribeza.go.mvpframework.contract.ChooseEsimPlanContract
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable

class ChooseEsimPlanModel : ChooseEsimPlanContract.Model {

    private var mCountryListVO: EsimCountryListVO? = null

    override fun getCountryList(countryCode: String): Observable<EsimCountryListVO> {
        return httpDomain.getCountryList().map {
            // An empty code falls back to "US"; if nothing matches, selectIndex keeps its value
            // from the response.
            val code = if (StringUtil.isEmpty(countryCode)) "US" else countryCode
            for (i in 0 until it.list.size) {
                // telCode is filled in list order, one entry per country.
                it.telCode.add(CountryUtil.getCountryInfoByShortName(it.list[i].code).telCode)
                if (it.list[i].code == code) {
                    it.selectIndex = i
                }
            }
            it
        }.doOnNext {
            mCountryListVO = it
        }
    }

    override fun getProductList(): Observable<EsimProduceList> {
        var countryCode = ""
        mCountryListVO?.let {
            it.list?.let {
                // With no cached list the request goes out with an empty country code; the
                // selected entry's _id is sent, not its code.
                countryCode = it[mCountryListVO?.selectIndex ?: 0]?._id ?: ""
            }
        }
        return httpDomain.getProductList(countryCode)
    }
}
