/*
 * Builds a notice dialog with a title, a message and one confirm text, storing each setting until
 * DialogLayoutInflater.create calls renderView. The base create reads canCancel to decide whether
 * the layout's close view dismisses the dialog. Title and message are always written, even when
 * empty, so neither is hidden.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.databinding.CustomDialogNoticeMessageBinding
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.CustomDialog

class NoticeMessageDialogBuilder(
    context: Context
) : DialogLayoutInflater<CustomDialogNoticeMessageBinding>(context) {

    private var title = ""
    private var message: CharSequence = ""
    private var canCancel = true
    /**
     * A color value passed straight to setTextColor, not a resource id; -1 keeps the layout's
     * color.
     */
    private var confirmTextColor = -1
    private var confirmBtnClickListener: View.OnClickListener? = null

    override fun canCancel(): Boolean {
        return canCancel
    }

    fun setCanCancel(c: Boolean): NoticeMessageDialogBuilder {
        canCancel = c
        return this
    }

    fun setConfirmTextColor(c: Int): NoticeMessageDialogBuilder {
        confirmTextColor = c
        return this
    }

    fun setTitle(title: String): NoticeMessageDialogBuilder {
        this.title = title
        return this
    }

    /**
     * Null or empty input keeps the previous message.
     */
    fun setMessage(message: CharSequence?): NoticeMessageDialogBuilder {
        if (!StringUtil.isEmpty(message)) {
            this.message = message!!
        }
        return this
    }

    fun setPositiveButton(listener: View.OnClickListener): NoticeMessageDialogBuilder {
        confirmBtnClickListener = listener
        return this
    }

    override fun provideView(inflater: LayoutInflater): CustomDialogNoticeMessageBinding {
        return CustomDialogNoticeMessageBinding.inflate(inflater)
    }

    override fun renderView(v: CustomDialogNoticeMessageBinding, dialog: CustomDialog) {
        v.titleText.text = title
        v.messageText.text = message

        if (confirmTextColor != -1) {
            v.confirmText.setTextColor(confirmTextColor)
        }

        // The confirm click always dismisses, after the optional listener has run with the clicked
        // view.
        v.confirmText.setOnClickListener {
            confirmBtnClickListener?.onClick(it)
            dialog.dismiss()
        }
    }
}
