/*
 * Turns a target keyword inside styled text into an underlined, colored span that sends the user
 * to an app screen or dialog. newInstance chooses the color and builds one OnClickListener that
 * compares the target against fixed keywords. Targets that start with a keyword and a dash carry
 * an id or remark after that dash. The span itself only forwards clicks to the listener and
 * restyles its text.
 */
package com.bribeza.go.widget

import android.content.DialogInterface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.PayCodeSmsIdVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.BillingActivity
import com.bribeza.go.ui.activity.ChooseNumberActivity
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.OTPMainActivity
import com.bribeza.go.ui.activity.PayCodeSmsActivity
import com.bribeza.go.ui.activity.PlanActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.ReferFriendActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class InnerClickSpan(private val click: View.OnClickListener, private val color: Int) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        click.onClick(widget)
    }

    /**
     * The parent's default link styling is applied first, then the color is replaced and underline
     * is forced on.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true

    }

    companion object {
        fun newInstance(target: String, activity: BaseActivity, currentTextColor: Int): InnerClickSpan {
            // RemoveLabel keeps the caller's current text color; every other target uses the
            // R.color.H resource.
            var color = currentTextColor
            if (target != "RemoveLabel") {
                color = ResourceUtils.getColor(R.color.H)!!
            }
            // The target is matched on each click, not when the span is built; a target matching
            // no branch does nothing.
            val click = View.OnClickListener {
                if (target == "Recharge") {
                    RechargeActivity.start(activity)
                } else if (target == "MemberCenter") {
                    MemberCenterActivity.start(activity)
                } else if (target == "InviteFriends") {
                    ReferFriendActivity.start(activity)
                } else if (target == "VerificationCode") {
                    OTPMainActivity.start(activity)
                } else if (target.startsWith("CheckVerificationCode")) {
                    // This expects the form CheckVerificationCode-<id>. With no dash the split has
                    // size 1 and the click does nothing. Only split[1] is read, so
                    // "CheckVerificationCode-a-b" yields the id "a".
                    val split = target.split("-")
                    if (split.size > 1) {
                        val payCodeSmsID = split[1]
                        // The cached pay-code SMS list is searched. The first entry whose
                        // payCodeID matches shows its SMS text in a dialog, and that dialog's
                        // positive button also backs out of the current activity. The labelled
                        // return ends both the loop and the listener.
                        GoApplication.mApp!!.cacheDaoManager.loadMyPayCodeSmsList()
                            .forEach { smsIdVO: PayCodeSmsIdVO ->
                                if (payCodeSmsID == smsIdVO.payCodeID) {
                                    CustomDialogImageBuilder(activity)
                                        .setImage(R.mipmap.d3)
                                        .setTitle(R.string.td)
                                        .setMessage(smsIdVO.sms.text)
                                        .setPositiveButton(
                                            R.string.a0
                                        ) { dialog: DialogInterface?, which: Int ->
                                            dialog?.dismiss()
                                            activity.onBackPressed()
                                        }.create()
                                        .show()
                                    return@OnClickListener
                                }
                            }
                        // When no cached entry matches, VIP users simply leave the screen and
                        // everyone else opens PayCodeSmsActivity for this id.
                        if (GoApplication.mApp!!.userSessionManager.isVIP()) {
                            activity.onBackPressed()
                            return@OnClickListener
                        }
                        PayCodeSmsActivity.start(activity, payCodeSmsID)
                    }
                } else if (target == "RemoveLabel") {
                    // Non-VIP users get a dialog whose positive button opens the member center;
                    // VIP users see no response to the click.
                    if (!GoApplication.mApp!!.userSessionManager.isVIP()) {
                        CustomDialogImageBuilder(activity)
                            .setImage(R.mipmap.v3)
                            .setTitle(R.string.ca)
                            .setMessage(R.string.da)
                            .setNegativeButton(R.string.x5)
                            .setPositiveButton(R.string.hd) { dialog: DialogInterface?, which: Int ->
                                dialog?.dismiss()
                                MemberCenterActivity.start(activity)
                            }
                            .create()
                            .show()
                    }
                } else if (target == "NumberList") {
                    ManageNumberActivity.start(activity)
                } else if (target == "Billing") {
                    BillingActivity.start(activity)
                } else if (target.startsWith("NumberDetail")) {
                    // This expects the form NumberDetail-<id>; the id after the first dash is sent
                    // to getNumberDetail.
                    val split = target.split("-")
                    if (split.size > 1) {
                        val manageNumberVOId = split[1]
                        // The loading dialog is hidden in both the success callback and the error
                        // callback.
                        LoadingProgressDialog.show(activity)
                        activity.observer(
                            "getNumberDetail",
                            GoApplication.mApp!!.domain.getNumberDetail(manageNumberVOId),
                            { it: ManageNumberVO ->
                                LoadingProgressDialog.hide(activity)
                                // The local number is the full number with as many leading
                                // characters removed as telCode has. For example, "15551234567"
                                // with telCode "1" gives "5551234567". freeTrial is passed as 1 or
                                // 0.
                                PlanActivity.start(
                                    activity,
                                    if (it.freeTrial) 1 else 0,
                                    it.countryCode,
                                    it.telCode,
                                    it.number.substring(it.telCode.length),
                                    1,
                                    "",
                                    it
                                )
                            }, { e ->
                                LoadingProgressDialog.hide(activity)
                                // e!! throws if the error callback is handed a null error.
                                activity.onActionError(e!!)
                            })
                    }
                } else if (target.startsWith("GetNumberList")) {
                    // This expects the form GetNumberList-<remark>; only the text between the
                    // first and second dash is passed on.
                    val split = target.split("-")
                    if (split.size > 1) {
                        val remark = split[1]
                        ChooseNumberActivity.start(activity, remark)
                    }
                }
            }
            return InnerClickSpan(click, color)
        }
    }
}
