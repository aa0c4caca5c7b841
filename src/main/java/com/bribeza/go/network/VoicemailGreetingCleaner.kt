/*
 * Deletes the captured greeting file once an account setting result arrives, but only if the file
 * is set and still exists. The setting itself is not read.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.AccountSetting
import java.io.File
import kotlin.jvm.internal.Ref

internal class VoicemailGreetingCleaner(
    private val file: Ref.ObjectRef<File?>
) : Function1<AccountSetting, Unit> {
    /**
     * Wraps a plain file in a reference holder.
     */
    constructor(file: File?) : this(Ref.ObjectRef<File?>().apply { element = file })
    override fun invoke(setting: AccountSetting) {
        if (file.element != null && file.element!!.exists()) {
            file.element!!.delete()
        }
    }
}
