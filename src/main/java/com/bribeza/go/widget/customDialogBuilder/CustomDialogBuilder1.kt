/*
 * Collects the settings for a two-button message dialog and applies them when the
 * DialogLayoutInflater base calls renderView on the inflated binding. Every setter stores a value
 * and returns the builder for chaining. A button whose text was never set is hidden, and a button
 * with text but no listener only dismisses the dialog. Title and message are joined into one
 * styled text with two font sizes.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View

import com.bribeza.go.R
import com.bribeza.go.databinding.Custom1dialogBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.CustomDialog

/**
 * ** 简單對話方塊建立者
 * ** 具有[title]、[message]、[confirm_btnText]及[cancel_btnText]文字字串，
 * ** 及一個[confirm_btnText]及[cancel_btnText]的點擊事件[cancel_btnClickListener]。
 */
class CustomDialogBuilder1(context: Context)
    : DialogLayoutInflater<Custom1dialogBinding>(context) {
    /**
     * Defaults to non-cancelable; read by canCancel and applied to the dialog at the end of
     * renderView.
     */
    private var isCancelable = false
    private var title: String = ""
    private var message: CharSequence = ""
    private var confirm_btnText: String = ""
    private var cancel_btnText: String = ""
    private var isConfirmRed = false
    private var isCancelRed = false
    private var cancel_btnClickListener: DialogInterface.OnClickListener? = null
    private var confirm_btnClickListener: DialogInterface.OnClickListener? = null

    override fun canCancel(): Boolean {
        return isCancelable
    }

    /**
     * 設定是否對話方塊是否可以利用操作按提供的其它部分（系統回饋）或點擊背景取消。
     */
    fun isCancelable(isCancelable: Boolean) = apply {
        this@CustomDialogBuilder1.isCancelable = isCancelable
    }

    /**
     * 設定對話方塊的文字顯示
     */
    fun setTitle(title: String?) = apply {
        // Appends two newlines even to a null title, so setTitle(null) yields "\n\n" while an
        // uncalled setTitle leaves the title empty.
        this@CustomDialogBuilder1.title = "${title.orEmpty()}\n\n"
    }

    /**
     * 設定要重設的對話方塊的訊息顯示。
     */
    fun setMessage(message: CharSequence?) = apply {
        // Null or empty input is ignored and the previous message is kept.
        if (!StringUtil.isEmpty(message))
            this@CustomDialogBuilder1.message = message!!
    }

    /**
     * 設定要重設的對話方塊的訊息顯示。
     */
    fun setMessage(messageId: Int) = apply {
        this@CustomDialogBuilder1.message = ResourceUtils.getString(messageId)
    }

    fun setNegativeButton(cancel_btnText: Int, listener: DialogInterface.OnClickListener?)
            = setNegativeButton(cancel_btnText, listener, false)

    fun setNegativeButton(cancel_btnText: Int, listener: DialogInterface.OnClickListener?, isRed: Boolean)
            = apply {
        // The resource must resolve to a plain String for this cast to succeed.
        this@CustomDialogBuilder1.cancel_btnText = context.getText(cancel_btnText) as String
        this@CustomDialogBuilder1.cancel_btnClickListener = listener
        this@CustomDialogBuilder1.isCancelRed = isRed
    }

    /**
     * Uses R.string.we as the label when only a listener is given.
     */
    fun setNegativeButton(listener: DialogInterface.OnClickListener?)
            = setNegativeButton(R.string.we, listener)

    /**
     * Passes no listener, so renderView makes this button just dismiss the dialog.
     */
    fun setPositiveButton(confirm_btnText: Int)
            = setPositiveButton(confirm_btnText, null)

    fun setPositiveButton(listener: DialogInterface.OnClickListener?)
            = setPositiveButton(R.string.De, listener)

    fun setPositiveButton(confirm_btnText: Int, listener: DialogInterface.OnClickListener?)
            = setPositiveButton(confirm_btnText, listener, false)

    fun setPositiveButton(confirm_btnText: Int, listener: DialogInterface.OnClickListener?, isRed: Boolean)
            = apply {
        this@CustomDialogBuilder1.confirm_btnText = context.getText(confirm_btnText) as String
        this@CustomDialogBuilder1.confirm_btnClickListener = listener
        this@CustomDialogBuilder1.isConfirmRed = isRed
    }

    override fun provideView(inflater: LayoutInflater): Custom1dialogBinding {
        return Custom1dialogBinding.inflate(inflater)
    }

    override fun renderView(layout: Custom1dialogBinding, dialog: CustomDialog) {
        val confirmBtn = layout.confirmBtn
        val cancelBtn = layout.cancelBtn

        if (!StringUtil.isEmpty(confirm_btnText)) {
            confirmBtn.text = confirm_btnText
            if (confirm_btnClickListener != null)
                confirmBtn.setOnClickListener {
                    // The listener receives the dialog and BUTTON_POSITIVE; the dialog is not
                    // dismissed for it, so the listener must dismiss it if needed.
                    confirm_btnClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                } else confirmBtn.setOnClickListener {
                dialog.dismiss()
            }
            if (isConfirmRed)
                confirmBtn.setTextColor(ResourceUtils.getColor(R.color.C))
        } else confirmBtn.visibility = View.GONE

        if (!StringUtil.isEmpty(cancel_btnText)) {
            cancelBtn.text = cancel_btnText
            if (cancel_btnClickListener != null)
                cancelBtn.setOnClickListener {
                    cancel_btnClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                } else cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
            if (isCancelRed)
                cancelBtn.setTextColor(ResourceUtils.getColor(R.color.C))
        } else cancelBtn.visibility = View.GONE

        // Literal backslash-n sequences in title or message become real line breaks.
        val content = "$title$message"
            .replace("\\n", "\n")
        val contentStyle = SpannableString(content)
        // Both spans split at the title length without its newlines; for title "Hi\n\n" and
        // message "OK", the j size covers 0..2 and the f size covers 2..6, including the two
        // newlines.
        contentStyle.setSpan(
            AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.j)),
            0, title.replace("\n", "").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentStyle.setSpan(
            AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.f)),
            title.replace("\n", "").length, content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // With no title and no message, the text view keeps whatever text the layout gave it.
        if (!StringUtil.isEmpty(contentStyle.toString())) layout.confirmText.text = contentStyle

        dialog.setContentView(layout.root)
        // Cancelability is applied only here, when the view is rendered.
        dialog.setCancelable(isCancelable)
    }
}
