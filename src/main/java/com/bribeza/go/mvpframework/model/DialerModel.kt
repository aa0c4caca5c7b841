/*
 * Answers the dialer's balance and rate requests: getBalance reuses the contract's default, and
 * both rate calls pass their arguments unchanged to httpDomain and return its Observable.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.BalanceVO
import com.bribeza.go.bean.CheckRatesVO
import com.bribeza.go.bean.QRatesVO
import com.bribeza.go.mvpframework.contract.DialerContract
import io.reactivex.Observable

class DialerModel :  DialerContract.Model{


  /**
   * Adds nothing; the result comes from the DialerContract.Model default.
   */
  override fun getBalance(): Observable<BalanceVO> {
      return super.getBalance()
  }

  /**
   * 校验费率 设置费率
   */
  override fun qRatesApp(destTelCode: String, callerNumber: String,
                         destNumber: String, tariffId: Int): Observable<QRatesVO> {
    return    httpDomain.qRatesApp(destTelCode,callerNumber,destNumber,tariffId)
  }

  override fun checkRates(destTelCode: String, callerNumber: String, destNumber: String):
  Observable<CheckRatesVO> {
    return httpDomain.checkRates(destTelCode,callerNumber,destNumber)
  }


}
