/*
 * Fills the R.string.lf format with the number written as "(+telCode)phone" and stores the text as
 * the subscription hint. For example, telCode 44 and phone 7700 give "(+44)7700".
 */
package com.bribeza.go.network

import com.bribeza.go.R
import com.bribeza.go.bean.SubscribeVO
import com.bribeza.go.utils.ResourceUtils

internal class SubscribeHintFormatter(
    private val telCode: String, private val phone: String
) : Function1<SubscribeVO, SubscribeVO> {
    override fun invoke(it: SubscribeVO): SubscribeVO {
        val text: String = java.lang.String.format(
            ResourceUtils.getString(
                R.string.lf
            ), "(+$telCode)$phone"
        )
        it.subHint = text
        return it
    }
}
