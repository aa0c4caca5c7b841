/*
 * Supplies the history screens with paged call, bill, subscription, sub-code number and SMS lists,
 * and with actions on a single entry: restore, blacklist and delete. Every method passes its
 * arguments in order to httpDomain and returns that Observable untouched. The class keeps no
 * state, so paging and error handling rest with the subscriber.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import com.bribeza.go.mvpframework.contract.HistoryListContract
import io.reactivex.Observable

class HistoryListModel() : HistoryListContract.Model {

  /**
   * 通话记录
   */
  override fun getCallList(date: String, nextPage: String): Observable<ListDataVO<CallHistoryItemVO>> {
    return httpDomain.getCallList(date,nextPage)
  }

  /**
   * 账单记录
   */
  override fun getBillList(ym: String, nextPage: String): Observable<ListDataVO<BillVO>> {
    // Unlike the other lists, this one is keyed by ym rather than date.
    return httpDomain.getBillList(ym,nextPage)
  }

  override fun getSubscriptionList(date: String, nextPage: String) : Observable<ListDataVO<SubscribeHistoryItemVO>> {
    return httpDomain.getSubscriptionList(date,nextPage)
  }

  override fun getSubCodeNumberList(date: String, nextPage: String):  Observable<ListDataVO<SubscribeHistoryItemVO>> {
    return  httpDomain.getSubCodeNumberList(date,nextPage)
  }

  override fun getSmsList(date: String, nextPage: String): Observable<ListDataVO<SmsHistoryItemVO>> {
    // The contract's getSmsList maps to httpDomain.getSmsHistoryList, a differently named call.
    return  httpDomain.getSmsHistoryList(date,nextPage)
  }

  /**
   * 恢复
   */
  override fun restore(number: String, createTime: String, subId: String): Observable<SubHintVO> {
   return  httpDomain.restore(number,createTime,subId)
  }

  /**
   * This method has no override, so it is not part of HistoryListContract.Model. Callers need a
   * HistoryListModel reference to reach it.
   */
  fun restoreOtp(historyId: String, date: String): Observable<SubVerifiCodePhoneVO>{
    return httpDomain.reSubVerificationCodePhone(historyId,date)
  }

  override fun addBlacklist(number: String): Observable<VerificationVO> {
     return httpDomain.addBlacklist(number)
  }

  override fun delBlacklist(number: String): Observable<VerificationVO> {
    return httpDomain.delBlacklist(number)
  }

  override fun deleteSms(smsId: String, date: String): Observable<VerificationVO> {
    return httpDomain.deleteSms(smsId,date)
  }

  /**
   * A call entry is identified by id together with billingTime, just as SMS deletion pairs smsId
   * with date.
   */
  override fun delCallCdr(id: String, billingTime: String): Observable<VerificationVO> {
    return httpDomain.delCallCdr(id,billingTime)
  }


}
