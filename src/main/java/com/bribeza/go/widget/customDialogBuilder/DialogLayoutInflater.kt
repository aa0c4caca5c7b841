/*
 * Holds the create step shared by the dialog builders. It gets a LayoutInflater from the context
 * and has the subclass inflate its binding and fill it into a new CustomDialog. It then wires the
 * close view if allowed and sets the root as full-size content. Subclasses implement provideView
 * and renderView and may override canCancel.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bribeza.go.R
import com.bribeza.go.widget.CustomDialog

abstract class DialogLayoutInflater<V : ViewBinding>(
    protected val context: Context

) : DialogBuilder<V> {

    protected open fun canCancel(): Boolean {
        return true
    }

    override fun create(): CustomDialog {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialog = CustomDialog(context)
        val layout = provideView(inflater)

        renderView(layout, dialog)

        // Layouts without an R.id.close view are skipped by the null-safe call.
        if (canCancel()) {
            layout.root.findViewById<View?>(R.id.close)?.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setContentView(
            layout.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        return dialog
    }
}
