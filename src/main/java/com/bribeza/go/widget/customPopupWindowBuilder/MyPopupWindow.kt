/*
 * Builds and shows a full-screen popup from a MyPopupWindowBuilder and tracks it in a shared set
 * of open popups. showWin creates the window and hands it to the builder before initView. It then
 * configures touch and keyboard behaviour and shows the popup anchored to the builder's decor
 * view. A SoftInputHelper registered at show time reports keyboard height changes to the builder.
 * That helper is released on dismiss, which also removes the popup's time tag from popupViewSet.
 */
package com.bribeza.go.widget.customPopupWindowBuilder

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.bribeza.go.R
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.SoftInputHelper
import logging.Logger2

class MyPopupWindow
    (contentView: View, width: Int, height: Int, type: Type) : PopupWindow(contentView, width, height, true) {
    enum class Type {Vertical, Horizontal, Full}
    companion object {
        /**
         * Holds one time tag per shown popup. A tag is added after the popup is shown and removed
         * in its dismiss listener.
         */
        val popupViewSet = HashSet<String>()
        fun <V : ViewBinding> showWin(builder: MyPopupWindowBuilder<V>) {
            // Behaves like the two-argument form with no dismiss listener, except that any
            // exception is logged rather than thrown.
            try {showWin(builder, null)} catch (e: Exception) {Logger2.error("MyPopupWindow showWin exception " + e.message)}
        }

        @SuppressLint("ClickableViewAccessibility")
        fun <V : ViewBinding> showWin(builder: MyPopupWindowBuilder<V>, dismissListener: PopupWindow.OnDismissListener?) {
            val timeTag = StringUtil.getUctTime()

            val win: MyPopupWindow
            val contentView = builder.view
            // The height is the real window height plus the status bar height. Clipping is turned
            // off below, so the popup can extend over the status bar.
            win = MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.realSizeWindow[1] + ViewUtils.statusBarHeight, builder.type)
            if (builder.isCancelWhenClickOutSide()) {
                val outSideView = contentView.findViewById<View>(R.id.outside)
                outSideView?.setOnClickListener{ win.dismiss() }
            }
            // The builder receives the window before initView, so its view setup can already refer
            // to it.
            builder.setPopupWindow(win)
            builder.initView()
            win.isClippingEnabled = false
            win.isTouchable = true
            win.isOutsideTouchable = true
            win.setBackgroundDrawable(BitmapDrawable())
            win.isFocusable = true
            win.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            win.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // hide the keyboard when a touch ends outside an input field
            win.setTouchInterceptor { view, event ->
                if (view != null && view !is EditText && event != null && event.action == MotionEvent.ACTION_UP) {
                    ActivityUtil.hideSoftInput(view)
                }
                // Returning false leaves the touch to normal dispatch, so hiding the keyboard
                // never consumes the event.
                return@setTouchInterceptor false
            }

            val softInputHelperPopupWindow = SoftInputHelper.assistActivity(builder.getDecorView(), object : SoftInputHelper.OnSoftListener {
                override fun softHide() {
                    Logger2.debug("softHide")
                    // When the keyboard is hidden, the builder resets its height adjustment with
                    // zeros.
                    builder.updateHeight(0, 0)
                }

                override fun softShow(difHeight: Int, maxHeight: Int) {
                    Logger2.debug("softShow")
                    // When the keyboard is shown, the helper's height difference and maximum
                    // height are passed straight to the builder.
                    builder.updateHeight(difHeight, maxHeight)
                }
            })

            win.setOnDismissListener {
                softInputHelperPopupWindow.unAssistActivity()
                dismissListener?.onDismiss()
                popupViewSet.remove(timeTag)
            }

            // Horizontal popups slide in at the left edge. Vertical and Full popups both use the
            // vertical animation and bottom-centre placement.
            if (builder.type == Type.Horizontal) {
                win.animationStyle = R.style.HorizontalPopupAnimation
                win.showAtLocation(builder.getDecorView(), Gravity.LEFT, 0, 0)
            } else {
                win.animationStyle = R.style.VerticalPopupAnimation
                win.showAtLocation(builder.getDecorView(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
            popupViewSet.add(timeTag)


        }
    }

    // For horizontal popups, a tap on the optional horizontal_outside view dismisses the popup.
    // This is separate from the builder-controlled outside view handled in showWin.
    init {
        if (type == Type.Horizontal) {
            val horizontalOutSideView = contentView.findViewById<View>(R.id.horizontal_outside)
            horizontalOutSideView?.setOnClickListener{ dismiss() }
        }
    }
}
