/*
 * Fills the side menu from stored user settings and wires its rows. initView sets the header
 * texts, then gives each of the eleven rows its label and the screen it opens through entry, and
 * finally sets up log out, which asks for confirmation in a dialog before calling logout. Every
 * row and the log-out button dismiss the popup through mPopupWindow first; that safe call does
 * nothing until MyPopupWindow has set the window. initView reads mView, so it needs the lazy view
 * built first.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupHambergerMenuLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.ui.activity.BillingActivity
import com.bribeza.go.ui.activity.CallForwardActivity
import com.bribeza.go.ui.activity.DevicesActivity
import com.bribeza.go.ui.activity.EsimFragmentActivity
import com.bribeza.go.ui.activity.HelpCenterActivity
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.OTPMainActivity
import com.bribeza.go.ui.activity.PreLoginActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.ReferFriendActivity
import com.bribeza.go.ui.activity.VoicemailActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger2

/**
 * Side menu the four main tabs open from their menu button: the current number with its plan and
 * eSIM count on top, then the screens the tabs have no button for, and log out.
 */
class HamburgerPopupWindow(activity: BaseActivity) : MyPopupWindowBuilder<PopupHambergerMenuLayoutBinding>(activity) {

    /**
     * Horizontal puts this content in the left panel built by buildHorizontal, where a tap on the
     * dimmed right side always dismisses, whatever isCancelWhenClickOutSide returns.
     */
    override val type: MyPopupWindow.Type
        get() = MyPopupWindow.Type.Horizontal

    override fun shouldShowCornerBar(): Boolean = false

    override fun shouldContentViewInScrollView(): Boolean = false

    /**
     * Called once, from the base class's lazy view, which stores the returned binding in mView for
     * initView to read.
     */
    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupHambergerMenuLayoutBinding {
        return PopupHambergerMenuLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val settings = UserSettingsSharedPreferences.getUserSettingsInfo()
        val telCode = settings.MY_CALLER_ID_TEL_CODE
        val number = settings.MY_CALLER_ID
        // The country code is split off when the stored number starts with it: telCode "86" and
        // number "86123" show as "(+86)123". An empty telCode, or a number not starting with it,
        // is shown as stored, and an empty number shows the no-number text instead.
        mView.textView.text = if (number.isEmpty()) ResourceUtils.getString(R.string.hamburger_no_number)
        else if (telCode.isNotEmpty() && number.startsWith(telCode)) "(+$telCode)${number.substring(telCode.length)}"
        else number
        mView.textView2.text = settings.MY_NUMBER_PLAN
        // An empty plan hides the line, so it takes no space under the number.
        mView.textView2.visibility = if (settings.MY_NUMBER_PLAN.isEmpty()) View.GONE else View.VISIBLE
        // MY_DATA_LIST_SIZE is -1 until the eSIM list was loaded once.
        if (settings.MY_DATA_LIST_SIZE >= 0) {
            // A size of 0 passes the check above, so a loaded but empty list still shows its
            // count.
            mView.textView3.text = String.format(ResourceUtils.getString(R.string.hamburger_esim_count), settings.MY_DATA_LIST_SIZE)
            mView.textView3.visibility = View.VISIBLE
        } else {
            mView.textView3.visibility = View.GONE
        }
        mView.textView4.setText(R.string.hamburger_section_services)
        mView.textView5.setText(R.string.hamburger_section_account)

        // Rows and screens pair one to one in this order; a new row needs its own view in the
        // binding and its own entry call.
        entry(mView.myTextView, R.string.hamburger_manage_numbers) { ManageNumberActivity.start(mActivity) }
        entry(mView.myTextView2, R.string.hamburger_call_forwarding) { CallForwardActivity.start(mActivity) }
        entry(mView.myTextView3, R.string.hamburger_voicemail) { VoicemailActivity.start(mActivity) }
        entry(mView.myTextView4, R.string.hamburger_esim_data) { EsimFragmentActivity.start(mActivity) }
        entry(mView.myTextView5, R.string.hamburger_verification_codes) { OTPMainActivity.start(mActivity) }
        entry(mView.myTextView6, R.string.hamburger_recharge) { RechargeActivity.start(mActivity) }
        entry(mView.myTextView7, R.string.hamburger_membership) { MemberCenterActivity.start(mActivity) }
        entry(mView.myTextView8, R.string.hamburger_invite_friends) { ReferFriendActivity.start(mActivity) }
        entry(mView.myTextView9, R.string.hamburger_devices) { DevicesActivity.start(mActivity) }
        entry(mView.myTextView10, R.string.hamburger_help_center) { HelpCenterActivity.start(mActivity) }
        entry(mView.myTextView11, R.string.hamburger_billing_history) { BillingActivity.start(mActivity) }

        mView.superTextView.setText(R.string.hamburger_log_out)
        // The menu closes before the confirmation dialog shows, so Cancel leaves neither of them
        // open.
        mView.superTextView.setOnClickListener {
            mPopupWindow?.dismiss()
            // The negative button has no listener of its own; only the positive one runs logout,
            // after dismissing the dialog.
            CustomDialogBuilder1(mActivity).setMessage(R.string.hamburger_log_out_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.hamburger_log_out) { dialog, _ ->
                    dialog.dismiss()
                    logout()
                }.create().show()
        }
    }

    /**
     * The menu closes before the screen opens, so it is not left behind it.
     */
    private fun entry(view: android.widget.TextView, text: Int, open: () -> Unit) {
        view.setText(text)
        view.setOnClickListener {
            mPopupWindow?.dismiss()
            open()
        }
    }

    /**
     * Server logout, then the local wipe (both in BaseActivity.logout, which wipes even when the
     * server call fails), then the sign-in start screen.
     */
    @SuppressLint("CheckResult")
    private fun logout() {
        val activity = mActivity
        // The loading dialog stays up until the logout stream ends, and both callbacks below hide
        // it.
        LoadingProgressDialog.show(activity)
        activity.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LoadingProgressDialog.hide(activity)
                PreLoginActivity.start(activity)
                activity.finish()
            }, {
                // Failure logs its message, then ends exactly as success does: the start screen
                // opens and this activity finishes.
                Logger2.error("logout exception ${it.message}")
                LoadingProgressDialog.hide(activity)
                PreLoginActivity.start(activity)
                activity.finish()
            })
    }
}
