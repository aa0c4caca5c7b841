/*
 * Declares launch roles, with the model emitting UserSystemInfo as an Observable; no view
 * interface is declared.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.bean.UserSystemInfo
import io.reactivex.Observable

interface LaunchContract {
    interface Model {
        fun initSystemInfo(): Observable<UserSystemInfo>
    }

    interface Presenter {
        fun init()
        fun checkoutPermission()
    }
}
