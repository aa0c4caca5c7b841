/*
 * Shows an upgrade notice popup with a pinned head bar whose title closes it, a message text, and
 * two buttons whose labels depend on upgradeType(). getPinHeadView must run before initView,
 * because initView reads mHeadView, which is lateinit and only set there. Each button closes the
 * popup first and then runs method or method2.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.databinding.PopupNoticeStarterUpgradeLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class StarterUpgradePopupWindow(
    activity: BaseActivity,
    private val method: () -> Unit,
    private val method2: () -> Unit,
    private val upgradeType: () -> Int,
    private val mSubPopupTip: String
) :
    MyPopupWindowBuilder<PopupNoticeStarterUpgradeLayoutBinding>(activity) {

    /**
     * Assigned in getPinHeadView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding

    override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
        // Inflated with a null parent, so the view is not attached here; the caller receives it as
        // the return value.
        val view = layoutInflater.inflate(R.layout.popup_default_done_head_view, null)
        mHeadView = PopupDefaultDoneHeadViewBinding.bind(view)
        return view
    }

    override fun initView() {
        mHeadView.titleText.setText(R.string.popup_done)
        mHeadView.titleText.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        mView.titleText.setText("$mSubPopupTip")
        // upgradeType() is called for each comparison; any value other than 0 or 1 leaves both buttons
        // without text or listeners.
        if (upgradeType() == 0) {
            mView.firstButton.text = ResourceUtils.getString(R.string.starter_upgrade_primary)
            mView.secondButton.text = ResourceUtils.getString(R.string.starter_upgrade_secondary)
            // Dismiss comes before the callback, so the popup is already closed when method runs.
            mView.firstButton.setOnClickListener {
                mPopupWindow?.dismiss()
                method()
            }
            mView.secondButton.setOnClickListener {
                mPopupWindow?.dismiss()
                method2()
            }
        } else if (upgradeType() == 1) {
            // Only the label strings differ from the type 0 branch; the listeners are the same.
            mView.firstButton.text = ResourceUtils.getString(R.string.starter_upgrade_primary_alt)
            mView.secondButton.text = ResourceUtils.getString(R.string.starter_upgrade_secondary_alt)
            mView.firstButton.setOnClickListener {
                mPopupWindow?.dismiss()
                method()
            }
            mView.secondButton.setOnClickListener {
                mPopupWindow?.dismiss()
                method2()
            }
        }
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupNoticeStarterUpgradeLayoutBinding {
        return PopupNoticeStarterUpgradeLayoutBinding.inflate(layoutInflater)
    }
}
