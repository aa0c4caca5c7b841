/*
 * Lists recordings: the Model queries CallLogEntry rows by fromTelCode and fromPhone, and the View
 * receives the resulting mutable list. The Presenter's getRecordings takes no arguments.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.greendao.entry.CallLogEntry
import io.reactivex.Observable

interface RecordingContract {
    interface Model : BaseModel {
        fun getRecordings(fromTelCode: String, fromPhone: String): Observable<MutableList<CallLogEntry>>
    }

    interface View : BaseView {
        fun onGetRecordingsSuccess(result: MutableList<CallLogEntry>)
    }

    interface Presenter {
        fun getRecordings()
    }
}
