/*
 * Picks the account call to make once a verification code has been accepted, based on type. 1 logs
 * in by number and then chains the third-party login step, 2 signs up with the name, and 3 updates
 * the number. The VerificationVO passed in is not read.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.UserVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.ObservableSource

internal class ValidateCodeStep(
    private val type: Int,
    private val doMain: HttpDoMain,
    private val number: String,
    private val telCode: String,
    private val name: String,
) : Function1<VerificationVO, ObservableSource<out UserVO>> {
    override fun invoke(it: VerificationVO): ObservableSource<out UserVO> {
        return when (type) {
            1 -> {
                // 号码登录
                doMain.login(number, telCode).flatMap(ValidateCodeLoginStep(doMain))
            }
            2 -> {
                // 注册登录
                doMain.signUp(number, telCode, name)
            }
            3 -> {
                // 更新User对象
                doMain.updateNumber(number, telCode)
            }
            else -> {
                // Any other type, e.g. 0 or 4, throws IllegalArgumentException from the step.
                throw IllegalArgumentException("type $type has not found")
            }
        }
    }

}
