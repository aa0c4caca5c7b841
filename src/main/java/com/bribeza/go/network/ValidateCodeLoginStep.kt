/*
 * After a number login, runs the third-party login, turns its errors into an empty eSIM user, and
 * emits the original user whatever that call returned.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.UserVO
import io.reactivex.ObservableSource

internal class ValidateCodeLoginStep(
    private val doMain: HttpDoMain
) : Function1<UserVO, ObservableSource<out UserVO>> {
    override fun invoke(u: UserVO): ObservableSource<out UserVO> {
        return doMain.thirdPartyLogin()
            .onErrorReturn(EmptyEsimUserOnError)
            .map(UserPassthrough(u))
    }
}
