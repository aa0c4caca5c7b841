/*
 * Loads an area-code tree, records where the server's default country, province and area code sit
 * in it, and uses that stored selection to fetch subscribable numbers and a per-country
 * pre-fetched number list. getAreaCode must have emitted before getNumberListByAreaCode or
 * preGetNumberList runs, because both read mAreaData with !! and fail while it is null.
 * setDefaultCountryCode should come before getAreaCode, whose request carries that code.
 * Pre-fetched lists are cached by country code for the model's lifetime.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.AreaCodeVO
import com.bribeza.go.bean.CanSubscribeNumVO
import com.bribeza.go.bean.PreGetNumberListVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import com.bribeza.go.mvpframework.contract.ChooseNumberContract
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable

class ChooseNumberModel : ChooseNumberContract.Model {
    /**
     * Empty until setDefaultCountryCode is called; getAreaCode sends it unchanged.
     */
    private var mDefaultCountryCode: String = ""
    /**
     * Stays null until getAreaCode's map step stores a response with resolved indices.
     */
    private var mAreaData: AreaCodeVO? = null


    fun setDefaultCountryCode(code: String) {
        mDefaultCountryCode = code
    }

    override fun getAreaCode(): Observable<AreaCodeVO> {
        // Writes the match positions into vo.default, stopping at the first name match on each
        // level; a level with no match leaves its index field as the response had it. Example:
        // default country third in the list gives countryIndex 2.
        return httpDomain.getAreaCode(mDefaultCountryCode).map { vo ->
            // Resolve the indices of the default country, province and area code
            for ((index, it) in vo.areaCodeTree.countrys.withIndex()) {
                if (it.name == vo.default.country) {
                    vo.default.countryIndex = index
                    for ((stateIndex, state) in it.provinces.withIndex()) {
                        if (state.name == vo.default.province) {
                            vo.default.stateIndex = stateIndex
                            for ((areaIndex, area) in state.areaCodes.withIndex()) {
                                if (area == vo.default.areaCode) {
                                    vo.default.areaIndex = areaIndex
                                    break
                                }
                            }
                            break
                        }
                    }
                    break
                }
            }
            // Stored after the indices are set, so later calls see the resolved selection.
            mAreaData = vo
            vo
        }
    }

    override fun getNumberListByAreaCode(category: Int): Observable<CanSubscribeNumVO> {
        return Observable.create<String> { emitter ->
            val vo = mAreaData!!
            // Each level is bounds-checked; any out-of-range index emits an empty area code
            // instead of throwing.
            if (vo.areaCodeTree.countrys.size > vo.default.countryIndex) {
                val country = vo.areaCodeTree.countrys[vo.default.countryIndex]
                if (country.provinces.size > vo.default.stateIndex) {
                    val province = country.provinces[vo.default.stateIndex]
                    if (province.areaCodes.size > vo.default.areaIndex) {
                        val areaCode = province.areaCodes[vo.default.areaIndex]
                        emitter.onNext(areaCode)
                    } else {
                        emitter.onNext("")
                    }
                } else {
                    emitter.onNext("")
                }
            } else {
                emitter.onNext("")
            }
        }.flatMap {
            // The country code is looked up again with getOrNull, falling back to an empty string
            // when the index is out of range.
            httpDomain.getNumberListByAreaCode(
                it,
                mAreaData!!.areaCodeTree.countrys.getOrNull(mAreaData!!.default.countryIndex)?.code ?: "",
                category
            )
        }.map {
            // Stamps the requested category onto the response object before passing it on.
            it.category = category
            it
        }
    }

    override fun getNumberBanner(): Observable<TMOBannerVO> {
        return httpDomain.getNumberBanner()
    }

    override fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO> {
        return httpDomain.getNumberBannerRedirectUrl()
    }

    override fun preGetNumberList(): Observable<PreGetNumberListVO> {
        val data = mAreaData!!
        // Resolved at call time, so an out-of-range countryIndex throws here rather than inside
        // the stream.
        val country = data.areaCodeTree.countrys[data.default.countryIndex]
        return Observable.create<String> { emitter ->
            if (mPreGetNumberListMap.containsKey(country.code)) {
                emitter.onNext(country.code)
            } else {
                emitter.onNext("")
            }
        }.flatMap {
            // On a miss the list is fetched and stored under the country code before reaching the
            // subscriber.
            if (StringUtil.isEmpty(it)) {
                httpDomain.preGetNumberList(country.code).doOnNext { it2 ->
                    mPreGetNumberListMap[country.code] = it2
                }
            } else {
                // A hit is answered from the map without a network request.
                Observable.just(mPreGetNumberListMap[country.code])
            }
        }
    }

    /**
     * Filled only by preGetNumberList and never cleared in this class.
     */
    internal val mPreGetNumberListMap = HashMap<String, PreGetNumberListVO>()
}
