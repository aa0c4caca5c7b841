/*
 * Emits the call-log recording history for the given tel code and phone, read from
 * recordDaoManager.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.RecordingContract
import io.reactivex.Observable

class RecordingModel : RecordingContract.Model {

    override fun getRecordings(fromTelCode: String, fromPhone: String): Observable<MutableList<CallLogEntry>> {
        // The history query runs only when a subscriber subscribes, and its result is emitted
        // once.
        return Observable.create {
            it.onNext(GoApplication.mApp.recordDaoManager.getRecordHistory(fromTelCode, fromPhone))
        }
    }
}
