/*
 * Builds a dialog with an optional image, title and message and up to two buttons. Chained setters
 * only store fields. renderView applies them once DialogLayoutInflater.create has inflated
 * CustomImageDialogBinding, and a value of -1 or empty text there hides the matching view. The
 * negative button can count down once per second and then click itself. mNegativeCountDown is the
 * state shared by that timer, the positive button's default handler and the dismiss listener.
 * Because canCancel returns false and setCancelable(false) is called, the dialog is closed through
 * its buttons.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bribeza.go.R
import com.bribeza.go.databinding.CustomImageDialogBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.MyTextView

class CustomDialogImageBuilder(context: Context) :
    DialogLayoutInflater<CustomImageDialogBinding>(context) {
    private var title = ""
    private var message: CharSequence = ""
    /**
     * Held in pixels, so renderView applies it with COMPLEX_UNIT_PX and no further scaling.
     */
    private var mTitleSize = ResourceUtils.getDimenInPixel(R.dimen.title_text_size)
    /**
     * A drawable resource id; -1 means no image and hides the image view.
     */
    private var image = -1
    /**
     * A resolved color value, not a resource id; -1 means unset. setNegativeButton fills in a
     * default only while it is still -1.
     */
    private var mCancelColor = -1
    /**
     * A resolved color value; -1 keeps the layout's color, and isConfirmRed overrides it.
     */
    private var mConfirmColor = -1
    /**
     * Only vertical (1) selects the vertical menu; any other value gives the horizontal one.
     */
    private var orientation = horizontal

    private var confirm_btnText = ""
    private var cancel_btnText = ""
    private var confirm_btnClickListener: DialogInterface.OnClickListener? = null
    private var cancel_btnClickListener: DialogInterface.OnClickListener? = null
    private var isConfirmRed = false
    /**
     * Seconds left on the negative button, or -1 for no countdown. Setting it to -1 stops a
     * running countdown at its next tick.
     */
    private var mNegativeCountDown = -1

    /**
     * Returning false keeps DialogLayoutInflater.create from wiring the close view.
     */
    override fun canCancel(): Boolean {
        return false
    }

    fun setMessage(messageId: Int): CustomDialogImageBuilder {
        message = ResourceUtils.getString(messageId)
        return this
    }

    /**
     * Null or empty input keeps the previous message, unlike setMessage(Int), which always
     * overwrites.
     */
    fun setMessage(message: CharSequence?): CustomDialogImageBuilder {
        if (!StringUtil.isEmpty(message)) {
            this.message = message!!
        }
        return this
    }

    fun setTitle(title: Int): CustomDialogImageBuilder {
        return setTitle(ResourceUtils.getString(title))
    }

    fun setTitle(title: String): CustomDialogImageBuilder {
        this.title = title
        return this
    }

    /**
     * Takes a dimension resource id and converts it to pixels here.
     */
    fun setTitleSize(titleSize: Int): CustomDialogImageBuilder {
        mTitleSize = ResourceUtils.getDimenInPixel(titleSize)
        return this
    }

    fun setImage(imageId: Int): CustomDialogImageBuilder {
        image = imageId
        return this
    }

    //根据flag判断显示哪个图片
    fun isSuccess(success: Boolean): CustomDialogImageBuilder {
        // Replaces any image chosen with setImage.
        if (success) {
            image = R.mipmap.ic_success
        } else {
            image = R.mipmap.ic_failure
        }
        return this
    }

    /**
     * Pass horizontal or vertical from the companion object.
     */
    fun setMenuOrientation(orientation: Int): CustomDialogImageBuilder {
        this.orientation = orientation
        return this
    }

    override fun provideView(inflater: LayoutInflater): CustomImageDialogBinding {
        return CustomImageDialogBinding.inflate(inflater)
    }

    override fun renderView(layout: CustomImageDialogBinding, dialog: CustomDialog) {
        val imageView = layout.image

        if (image == -1) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(ResourceUtils.getDrawble(image))
        }

        val confirmButton: MyTextView
        val cancelButton: MyTextView
        // Both menus exist in the layout; the unused one is hidden and the buttons are taken from
        // the shown one. Horizontally, confirm sits on the right and cancel on the left.
        if (orientation == vertical) {
            layout.horizontalMenu.visibility = View.GONE
            confirmButton = layout.confirmBtn
            cancelButton = layout.cancelBtn
        } else {
            layout.verticalMenu.visibility = View.GONE
            confirmButton = layout.rightBtn
            cancelButton = layout.leftBtn
            val spacer = layout.horizontalMenuSpace
            // The spacer only separates two visible buttons; with one or none it is hidden.
            if (!StringUtil.isEmpty(confirm_btnText) && !StringUtil.isEmpty(cancel_btnText)) {
                spacer.visibility = View.VISIBLE
            } else {
                spacer.visibility = View.GONE
            }
        }

        if (!StringUtil.isEmpty(confirm_btnText)) {
            confirmButton.text = confirm_btnText
            // A supplied listener receives the dialog and BUTTON_POSITIVE but must dismiss it
            // itself. Without one, the click clears the countdown and dismisses.
            if (confirm_btnClickListener != null) {
                confirmButton.setOnClickListener { confirm_btnClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
            } else {
                confirmButton.setOnClickListener {
                    mNegativeCountDown = -1
                    dialog.dismiss()
                }
            }
            // Red wins over setPositiveTextColor; with neither, the layout's color stays.
            if (isConfirmRed) {
                confirmButton.setTextColor(ResourceUtils.getColor(R.color.red))
            } else if (mConfirmColor != -1) {
                confirmButton.setTextColor(mConfirmColor)
            }
        } else {
            confirmButton.visibility = View.GONE
        }
        if (!StringUtil.isEmpty(cancel_btnText)) {
            // As with confirm, a supplied listener does not dismiss on its own.
            if (cancel_btnClickListener != null) {
                cancelButton.setOnClickListener {
                    cancel_btnClickListener?.onClick(
                        dialog,
                        DialogInterface.BUTTON_NEGATIVE
                    )
                }
            } else {
                cancelButton.setOnClickListener { dialog.dismiss() }
            }
            // With a countdown, cancel_btnText is a format string for the count. For example,
            // "Cancel (%d)" with a count of 3 shows "Cancel (3)", then 2 and 1 a second apart. The
            // button clicks itself about three seconds after rendering.
            if (mNegativeCountDown == -1) {
                cancelButton.text = cancel_btnText
            } else {
                val s = String.format(cancel_btnText, mNegativeCountDown)
                cancelButton.text = s
                cancelButton.postDelayed({ countDown(cancelButton, mNegativeCountDown - 1) }, 1000)
            }
            cancelButton.setTextColor(mCancelColor)
        } else {
            cancelButton.visibility = View.GONE
        }

        val message = layout.message
        val title = layout.title

        if (!StringUtil.isEmpty(this.title)) {
            title.text = this.title
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize.toFloat())
        } else {
            title.visibility = View.GONE
        }

        if (!StringUtil.isEmpty(this.message)) {
            //标识当点击或者触摸在链接上时LinkMovementMethod 会对Textview进行移动操作
            message.movementMethod = LinkMovementMethod.getInstance()
            message.text = this.message
        } else {
            message.visibility = View.GONE
        }

        dialog.setCancelable(false)
        dialog.setContentView(layout.root)
        if (dialog.window != null) {
            dialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }
        // This reset ends any pending countDown chain. It also means a later create from this
        // builder shows plain text unless setNegativeButtonCountDown is called again.
        dialog.setOnDismissListener { mNegativeCountDown = -1 }
    }

    fun setNegativeButton(): CustomDialogImageBuilder {
        return setNegativeButton(R.string.cancel, null)
    }

    fun setNegativeButton(i: Int): CustomDialogImageBuilder {
        return setNegativeButton(i, null)
    }

    fun setNegativeButton(cancel_btnText: Int, listener: DialogInterface.OnClickListener?): CustomDialogImageBuilder {
        return setNegativeButton(cancel_btnText, listener, false)
    }

    /**
     * The negative button's text must then contain a format placeholder for the count, since
     * renderView passes it to String.format.
     */
    fun setNegativeButtonCountDown(count: Int): CustomDialogImageBuilder {
        mNegativeCountDown = count
        return this
    }

    fun setNegativeButton(isRed: Boolean): CustomDialogImageBuilder {
        return setNegativeButton(R.string.cancel, null, isRed)
    }

    fun setNegativeButton(listener: DialogInterface.OnClickListener?): CustomDialogImageBuilder {
        return setNegativeButton(R.string.cancel, listener)
    }

    fun setNegativeButton(string: String): CustomDialogImageBuilder {
        return setNegativeButton(string, null)
    }

    fun setNegativeButton(cancel_btnText: String, listener: DialogInterface.OnClickListener?): CustomDialogImageBuilder {
        return setNegativeButton(cancel_btnText, listener, false)
    }

    fun setNegativeButton(
        cancel_btnText: Int,
        listener: DialogInterface.OnClickListener?,
        isRed: Boolean
    ): CustomDialogImageBuilder {
        return setNegativeButton(ResourceUtils.getString(cancel_btnText), listener, isRed)
    }

    fun setNegativeButton(
        cancel_btnText: String,
        listener: DialogInterface.OnClickListener?,
        isRed: Boolean
    ): CustomDialogImageBuilder {
        this.cancel_btnText = cancel_btnText
        this.cancel_btnClickListener = listener
        // isRed always wins. Otherwise the default cancel color is only filled in when none is
        // set, so an earlier setNegativeTextColor is kept.
        if (isRed) {
            mCancelColor = ResourceUtils.getColor(R.color.red)
        } else if (mCancelColor == -1) {
            mCancelColor = ResourceUtils.getColor(R.color.cancel_text)
        }
        return this
    }

    fun setPositiveButton(confirm_btnText: Int): CustomDialogImageBuilder {
        return setPositiveButton(confirm_btnText, null)
    }

    fun setPositiveButton(confirm_btnText: Int, listener: DialogInterface.OnClickListener?): CustomDialogImageBuilder {
        return setPositiveButton(confirm_btnText, listener, false)
    }

    fun setPositiveButton(listener: DialogInterface.OnClickListener?): CustomDialogImageBuilder {
        return setPositiveButton(R.string.confirm, listener)
    }

    fun setPositiveButton(
        confirm_btnText: String,
        listener: DialogInterface.OnClickListener?
    ): CustomDialogImageBuilder {
        return setPositiveButton(confirm_btnText, listener, false)
    }

    fun setPositiveButton(
        confirm_btnText: Int,
        listener: DialogInterface.OnClickListener?,
        isRed: Boolean
    ): CustomDialogImageBuilder {
        return setPositiveButton(ResourceUtils.getString(confirm_btnText), listener, isRed)
    }

    fun setPositiveButton(
        confirm_btnText: String,
        listener: DialogInterface.OnClickListener?,
        isRed: Boolean
    ): CustomDialogImageBuilder {
        this.confirm_btnText = confirm_btnText
        this.confirm_btnClickListener = listener
        this.isConfirmRed = isRed
        return this
    }

    /**
     * Takes a color resource id, resolved here; it is ignored while the positive button is red.
     */
    fun setPositiveTextColor(i: Int): CustomDialogImageBuilder {
        mConfirmColor = ResourceUtils.getColor(i)
        return this
    }

    /**
     * Replaces any color chosen by setNegativeButton; a later setNegativeButton with isRed true
     * replaces it in turn.
     */
    fun setNegativeTextColor(i: Int): CustomDialogImageBuilder {
        mCancelColor = ResourceUtils.getColor(i)
        return this
    }

    /**
     * Each tick first checks the shared field, so a dismissal breaks the chain. When c reaches 0
     * the button clicks itself, which runs the cancel listener or, by default, dismisses.
     */
    private fun countDown(cancel: MyTextView, c: Int) {
        if (mNegativeCountDown == -1) return
        if (c > 0) {
            val s = String.format(cancel_btnText, c)
            cancel.text = s
            cancel.postDelayed({ countDown(cancel, c - 1) }, 1000)
        } else {
            cancel.performClick()
        }
    }

    companion object {
        const val horizontal = 0
        const val vertical = 1
    }


}
