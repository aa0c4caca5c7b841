package com.bribeza.go.widget.customPopupWindowBuilder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupWindowHorizontalFrameBinding
import com.bribeza.go.databinding.PopupWindowVerticalFrameBinding

/**
 * Base of every popup MyPopupWindow.showWin shows. A subclass gives its content binding
 * (provideViewBinding), optionally a head view pinned above the content (getPinHeadView), and
 * wires its views in initView, which runs once the window exists (mPopupWindow is set).
 *
 * The content is placed in a frame chosen by [type]:
 * - Vertical (R.layout.g2, PopupWindowVerticalFrameBinding): a sheet (frameContainer) at the
 *   bottom of a dimmed full-screen root; from top to bottom the corner bar (actionButton), the
 *   pinned head (headerLayout), the divider under it, the content either in the scroll view
 *   (scrollView holding bodyLayout) or, when it scrolls by itself, in footerLayout, and the
 *   spacer that grows by the keyboard's height while the keyboard is up.
 * - Horizontal (R.layout.f2, PopupWindowHorizontalFrameBinding): a panel on the left
 *   (leftLayout: head, then frameContainer with the content) and the dimmed rest (rightLayout),
 *   which closes the popup when tapped.
 * - Full: the content fills the screen.
 */
abstract class MyPopupWindowBuilder<V : ViewBinding>(val mActivity: BaseActivity) {

    lateinit var mView: V
        protected set

    var mPopupWindow: PopupWindow? = null
        protected set

    private var mSpacer: View? = null

    /**
     * The frame shown in the window, with the content and the head view in place.
     */
    val view: View by lazy { buildView() }

    open val type: MyPopupWindow.Type
        get() = MyPopupWindow.Type.Vertical

    abstract fun provideViewBinding(layoutInflater: LayoutInflater): V

    abstract fun initView()

    /**
     * A view pinned above the content (it does not scroll with it), or null for none.
     */
    open fun getPinHeadView(layoutInflater: LayoutInflater): View? = null

    open fun shouldContentViewInScrollView(): Boolean = true

    open fun shouldShowCornerBar(): Boolean = true

    open fun shouldHeightMatchParent(): Boolean = false

    open fun isCancelWhenClickOutSide(): Boolean = true

    /**
     * False lets the content (e.g. a wheel) take vertical drags instead of the frame's scroll view.
     */
    open fun interceptScrollView(): Boolean = true

    fun setPopupWindow(popupWindow: PopupWindow) {
        mPopupWindow = popupWindow
    }

    fun getDecorView(): View = mActivity.window.decorView

    /**
     * Called with the keyboard's height when it shows, and with zeros when it hides, so the
     * content stays above the keyboard.
     */
    fun updateHeight(difHeight: Int, maxHeight: Int) {
        val spacer = mSpacer ?: return
        val params = spacer.layoutParams ?: return
        params.height = if (maxHeight > 0) difHeight.coerceIn(0, maxHeight) else difHeight.coerceAtLeast(0)
        spacer.layoutParams = params
    }

    private fun buildView(): View {
        val inflater = LayoutInflater.from(mActivity)
        val head = getPinHeadView(inflater)
        mView = provideViewBinding(inflater)
        val content = mView.root
        (content.parent as? ViewGroup)?.removeView(content)
        return when (type) {
            MyPopupWindow.Type.Vertical -> buildVertical(inflater, head, content)
            MyPopupWindow.Type.Horizontal -> buildHorizontal(inflater, head, content)
            MyPopupWindow.Type.Full -> RelativeLayout(mActivity).apply {
                addView(content, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    private fun buildVertical(inflater: LayoutInflater, head: View?, content: View): View {
        val frame = PopupWindowVerticalFrameBinding.inflate(inflater)
        frame.actionButton.visibility = if (shouldShowCornerBar()) View.VISIBLE else View.GONE
        if (head != null) {
            frame.headerLayout.addView(head, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frame.headerLayout.visibility = View.VISIBLE
            frame.divider.visibility = View.VISIBLE
        } else {
            frame.headerLayout.visibility = View.GONE
            frame.divider.visibility = View.GONE
        }
        val contentHeight = if (shouldHeightMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        if (shouldContentViewInScrollView()) {
            frame.bodyLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frame.scrollView.setInterceptTouchEvent(interceptScrollView())
            frame.scrollView.visibility = View.VISIBLE
            frame.footerLayout.visibility = View.GONE
        } else {
            frame.footerLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, contentHeight)
            frame.footerLayout.visibility = View.VISIBLE
            frame.scrollView.visibility = View.GONE
        }
        if (shouldHeightMatchParent()) {
            frame.frameContainer.layoutParams = frame.frameContainer.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        mSpacer = frame.spacer
        // Taps on the sheet stay there; taps on the dimmed rest close the popup if allowed.
        frame.frameContainer.isClickable = true
        frame.root.setOnClickListener {
            if (isCancelWhenClickOutSide()) mPopupWindow?.dismiss()
        }
        return frame.root
    }

    private fun buildHorizontal(inflater: LayoutInflater, head: View?, content: View): View {
        val frame = PopupWindowHorizontalFrameBinding.inflate(inflater)
        frame.actionButton.visibility = if (shouldShowCornerBar()) View.VISIBLE else View.GONE
        if (head != null) {
            frame.leftLayout.addView(head, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        frame.frameContainer.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frame.leftLayout.isClickable = true
        // The dimmed side always closes the side panel.
        frame.rightLayout.setOnClickListener { mPopupWindow?.dismiss() }
        return frame.root
    }
}
