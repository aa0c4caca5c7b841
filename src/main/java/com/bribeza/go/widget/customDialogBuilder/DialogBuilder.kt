/*
 * Contract for dialog builders: inflate a view binding, fill it into a dialog, and create that
 * dialog.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bribeza.go.widget.CustomDialog

interface DialogBuilder<V : ViewBinding> {
    fun provideView(inflater: LayoutInflater): V
    fun renderView(v: V, dialog: CustomDialog)
    fun create(): CustomDialog
}
