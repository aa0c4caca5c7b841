/*
 * Prepares and places outgoing calls for the in-call screen. call checks the SIP service, the
 * account, the network and the dial string before asking the service to dial. getCallNumber builds
 * the CallRecord that is displayed, and getRateNotice turns a QRatesVO into rate text. Each method
 * runs inside Observable.create once per subscription, and it reads shared state from
 * GoApplication.mApp.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.InCallContract
import com.bribeza.go.network.exception.CallError
import com.bribeza.go.network.exception.NeedPermission
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.NetWorkUtils
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.Locale
import logging.Logger2

class InCallModel : InCallContract.Model {
  /**
   * 拨打电话
   * @param telCode
   * @param number
   * @param sourceNumber
   */
  override fun call(telCode: String, number: String, sourceNumber: String,
                    tariffId : Int, activity: BaseActivity): Observable<Boolean> {
    return Observable.create { emitter ->
      if (StringUtil.isEmpty(number)) {
        // An empty number is reported as false rather than as an error.
        emitter.onNext(false)
      } else {
        // The profile is read only when sipService exists, so the checks run in this order:
        // service, then profile, then the profile's id (-1 goes to the last else).
        val sipProfile = if (GoApplication.mApp.sipService == null) null
          else GoApplication.mApp.sipSessionManager.sipProfile
        if ( GoApplication.mApp.sipService  == null){
          emitter.onError(CallError("pjsua2Service is null"))
        } else if (sipProfile == null) {
          emitter.onError(CallError("sipAccount has not created"))
        } else if (sipProfile.id != -1L) {
          var callNumber = ""
          // A network type of "N" is reported as NO NETWORK, and return@create stops before
          // dialing.
          if (NetWorkUtils.getNetworkType() == "N") {
            emitter.onError(CallError("NO NETWORK"))
            return@create
          }  else {
            callNumber = StringUtil.pareseCall(telCode, number, sourceNumber,
              tariffId)
            if (StringUtil.isEmpty(callNumber)) {
              emitter.onError(CallError("call number is empty !!!"))
              return@create
            }
          }
          Logger2.log("toCall: " + callNumber)
          val callback = GoApplication.mApp.sipService ?.makeCall(callNumber)
          // makeCall's result picks the outcome. A result of 1 emits true. A result of -1 throws
          // NeedPermission, which Observable.create passes to the subscriber as onError. A null or
          // any other result gives a CallError.
          if (callback != null && callback == 1) { // call success
            emitter.onNext(true)
          } else if (callback != null && callback == -1) { // need permission
            throw NeedPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
          } else { // call failed
            emitter.onError(CallError("$callNumber call fail"))
          }
        } else {
          emitter.onError(CallError("sipAccount id is invalid"))
        }
      }
    }


  }

  override fun getCallNumber(telCode: String, number: String): Observable<CallRecord> {
    return Observable.create(
      ObservableOnSubscribe { emitter: ObservableEmitter<CallRecord> ->
        val callRecord = CallRecord()
        val userModel = GoApplication.mApp.userSessionManager.queryUser()
        callRecord.host = userModel.host
        val countryInfo: CountryInfo = CountryUtil.getCountryInfoByShortName(
          UserSettingsSharedPreferences.getUserSettingsInfo().MY_SELECT_COUNTRY)
        // In both branches destCountry comes from the saved country. It is the uppercased short
        // name when that country's telCode matches, and the raw setting otherwise.
        if (countryInfo.telCode == telCode) {
          callRecord.destCountry = countryInfo.shortName.uppercase(Locale.getDefault())
        } else {
          callRecord.destCountry =
            UserSettingsSharedPreferences.getUserSettingsInfo().MY_SELECT_COUNTRY
        }
        var callNumber = number
        // && binds tighter than ||, so a number starting with "00" is always shown as typed, while
        // a number starting with "011" also needs at least 12 characters. For example, telCode "1"
        // and number "5551234" display as "(+1) 5551234".
        if (callNumber.startsWith("00") || callNumber.startsWith("011") && callNumber.length >= 12) {
          callRecord.displayInCallDialer = callNumber
        } else {
          callNumber = "(+$telCode) $callNumber"
          callRecord.displayInCallDialer = callNumber
        }
        callRecord.telCode = telCode
        // phone holds the raw number with spaces removed, not the display form.
        callRecord.phone = number.trim().replace(" ", "")
        emitter.onNext(callRecord)
        emitter.onComplete()
      })
  }

  override fun getRateNotice(qRatesVO: QRatesVO): Observable<ZipVO> {
    return Observable.create { emitter ->
      val item = ZipVO()
      // With positive rates, tag2 holds the price and tag3 the time. A premium plan gets only the
      // notice, and otherwise tag3 holds only the time. For example, seconds 90 is passed as 90000
      // ms.
      if (qRatesVO.rates > 0) {
        val price = String.format(ResourceUtils.getString(R.string.rates_format), qRatesVO.rates)
        item.tag2 = price
        item.tag3 = StringUtil.formatHMSTimeToHuman2(qRatesVO.seconds * 1000L)
      } else if (Plan.isPremiumPlan(qRatesVO.planId)) {
        item.tag3 = ResourceUtils.getString(R.string.premium_plan_notice)
      } else {
        item.tag3 = StringUtil.formatHMSTimeToHuman2(qRatesVO.seconds * 1000L)
      }
      emitter.onNext(item)
      emitter.onComplete()
    }
  }
}
