/*
 * Unchecked exception with a message from a string resource that also holds an upgrade link
 * string.
 */
package com.bribeza.go.network.exception

import androidx.annotation.StringRes
import com.bribeza.go.utils.ResourceUtils

class NeedUpgradeException(@StringRes detailMessageId:Int,val upGradeLink:String) : RuntimeException(
	ResourceUtils.getString(detailMessageId)) {
}
