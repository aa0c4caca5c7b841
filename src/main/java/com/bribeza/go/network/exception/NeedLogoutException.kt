/*
 * Unchecked exception whose message is looked up from a string resource ID when it is built.
 */
package com.bribeza.go.network.exception

import androidx.annotation.StringRes
import com.bribeza.go.utils.ResourceUtils

class NeedLogoutException(@StringRes detailMessageId:Int) : RuntimeException(
	ResourceUtils.getString(detailMessageId))
