/*
 * Binds one managed phone number record to a reusable list row, filling the views of the row's
 * generated binding from the record and from the saved user settings. The companion factory
 * inflates the row, and initData then sets texts, visibility, stroke colour, header width and
 * margins, and wires tap and long-press handlers. A row is marked as current when the saved caller
 * id equals the record's number. The record's status picks between a cancelled layout that shows
 * an expiry countdown and an active layout whose long-press menu offers sharing and, for some
 * plans, deletion. The record's manageStatus decides whether tapping the row offers to make this
 * number the caller id; confirming writes the settings before calling the click listener, while
 * deletion is handed to the delete listener.
 */
package com.bribeza.go.ui.viewHolder

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.Plan
import com.bribeza.go.databinding.ItemManageNumberLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customDialogBuilder.Builder2Item
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder2
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import logging.Logger2

/**
 * Holds one inflated row binding and rebinds it for each record through initData; mItemView and
 * mActivity come from BaseViewHolder.
 */
class ManageNumberViewHolder(
    activity: BaseActivity,
    view: ItemManageNumberLayoutBinding
) : BaseViewHolder<ItemManageNumberLayoutBinding>(
    activity,
    view
) {

    companion object{
        /**
         * Inflates with attachToParent false so the list adds the view itself, while parent still
         * supplies the layout params the row is measured with.
         */
        fun newInstance(
            activity: BaseActivity,
            parent: ViewGroup
        ): ManageNumberViewHolder {
            return ManageNumberViewHolder(
                activity,
                ItemManageNumberLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            )
        }
    }

    /**
     * Precondition: data.number must begin with data.telCode, because the local part is taken with
     * substring(telCode.length) here and in the share and confirm texts; a number shorter than its
     * code throws. Views and listeners are set on every branch the record selects, so a recycled
     * row does not keep another record's state where the branches cover it.
     */
    fun initData(
        data: ManageNumberVO,
        l: OnMyClickListener,
        dl: OnDeleteListener<ManageNumberVO>
    ) {
        // Read once per bind; the same object is captured by the confirm lambda below, so it is
        // the instance that gets modified and saved when the user picks this number.
        val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
        // True when this row's number is the one currently saved as caller id; it drives the
        // header, the stroke colour and the tap guard further down.
        val equals = userSettingsInfo.MY_CALLER_ID == data.number
        val telCode = data.telCode
        // Strips the country code and puts it in brackets, e.g. telCode "1" with number "1234567"
        // gives "(+1)234567".
        val contentText =
            (data.number.substring(data.telCode.length).let { "(+$telCode)$it" })
        mItemView.contentText.text = contentText
        mItemView.planTitleText.text = ResourceUtils.getString(R.string.f9) + " "
        // In a Chinese locale the two-letter code is resolved to a country name; otherwise the raw
        // code is shown, so an empty code gives an empty name.
        val countryName: String =
            if (PinYinUtil.isChinese()) CountryUtil.getCountryInfoByShortName(data.countryCode).name else {
                if (data.countryCode == "") "" else data.countryCode
            }
        // Precedence is local plan id first, then free trial, then the plan name passed through
        // StringUtil.transformPlan; only the first matching case is used.
        val planInfo: String = if (data.localPlanId.isNotEmpty()) {
            ResourceUtils.getString(R.string.Wb) + " - " + data.planName + " " + ResourceUtils.getString(
                R.string.kc
            )
        } else if (data.freeTrial) {
            String.format(ResourceUtils.getString(R.string.be), ResourceUtils.getString(R.string.y3))
        } else {
            StringUtil.transformPlan(data.planName)
        }
        // Positional format joins the two parts with one space, so an empty country name leaves a
        // leading space before the plan text.
        val hintText = String.format("%1\$s %2\$s", countryName, planInfo)
        mItemView.hintText.text = hintText
        // Header and the stroke colour from R.color.k appear only on the current caller id row;
        // every other row hides the header and gets R.color.e.
        if (equals) {
            mItemView.headerLayout.visibility = View.VISIBLE
            mItemView.operationHolder.setStrokeColor(ResourceUtils.getColor(R.color.k))
            val headerLayoutLp =
                mItemView.headerLayout.layoutParams as LinearLayout.LayoutParams
            headerLayoutLp.width = ResourceUtils.getDimenInPixel(R.dimen.E)
            // Header width starts at dimen E and is narrowed to dimen A only for a local plan
            // whose freeTalkLimit is zero or below, the case that also gets the other header text.
            if (data.localPlanId.isNotEmpty()) {
                if (data.freeTalkLimit > 0) {
                    mItemView.headerText.text = ResourceUtils.getString(R.string.oc)
                } else {
                    mItemView.headerText.text = ResourceUtils.getString(R.string.nc)
                    headerLayoutLp.width = ResourceUtils.getDimenInPixel(R.dimen.A)
                }
            } else {
                mItemView.headerText.text = ResourceUtils.getString(R.string.oc)
            }
            // Reassigning the params and requesting layout makes the width change take effect on a
            // row that is already laid out.
            mItemView.headerLayout.layoutParams = headerLayoutLp
            mItemView.headerLayout.requestLayout()
        } else {
            mItemView.headerLayout.visibility = View.GONE
            mItemView.operationHolder.setStrokeColor(ResourceUtils.getColor(R.color.e))
        }
        // The cast assumes contentLayout sits in a FrameLayout; its bottom margin is changed in
        // place below, to dimen M with a forward line and to 0 without.
        val params = mItemView.contentLayout.layoutParams as FrameLayout.LayoutParams
        if (data.forward) {
            mItemView.actionOne.visibility = View.VISIBLE
            params.bottomMargin = ResourceUtils.getDimenInPixel(R.dimen.M)
            // The forward line shows the logged-in user's own number, split into code and local
            // part under the same prefix rule as the record.
            val userInfo = GoApplication.mApp.userSessionManager.queryUser()
            mItemView.actionOne.text = String.format(
                ResourceUtils.getString(R.string.w3),
                userInfo.telCode,
                userInfo.number.substring(userInfo.telCode.length)
            )
        } else {
            mItemView.actionOne.visibility = View.GONE
            params.bottomMargin = 0
        }
        // Tapping the number text always reaches the listener with that view, whatever the status,
        // so the caller can tell it apart from taps on operationHolder.
        mItemView.numberText.setOnClickListener {
            l.event(mItemView.numberText)
        }
        // Cancelled layout: action four and footer are gone, and the subtitle shows the
        // unsubscribe date together with the days left until expiry.
        if (data.status == 0) {
            mItemView.divider.visibility = View.VISIBLE
            mItemView.actionFour.visibility = View.GONE
            mItemView.footerText.visibility = View.GONE
            mItemView.actionTwo.setDrawable(R.mipmap.r2)
            // Days are counted between the current UTC time and data.expireDate, then put into the
            // R.string.Td template.
            val days = String.format(
                ResourceUtils.getString(R.string.Td),
                StringUtil.differentDays(
                    StringUtil.getUctTime2(),
                    data.expireDate
                )
            )
            val text = String.format(
                ResourceUtils.getString(R.string.f3),
                StringUtil.formatDateToYYYYMMDD(StringUtil.utc2Local(data.unsubscribeDate)),
                days
            )
            // The colour span covers the first place where the days text appears in the formatted
            // sentence, so the template must contain it.
            val index = text.indexOf(days)
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.C)),
                index,
                index + days.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mItemView.actionTwo.text = ""
            mItemView.subtitleText.text = spannableString
            // Clears any long-press menu left from an earlier active-layout bind of this recycled
            // row.
            mItemView.operationHolder.setOnLongClickListener(null)
        } else {
            // Active layout: action four starts visible, but rows with a local plan hide it and
            // the footer as INVISIBLE, which keeps their space in the layout.
            mItemView.divider.visibility = View.VISIBLE
            mItemView.actionFour.visibility = View.VISIBLE
            if (data.localPlanId.isNotEmpty()) {
                mItemView.actionFour.visibility = View.INVISIBLE
                mItemView.footerText.visibility = View.INVISIBLE
            }
            mItemView.actionTwo.setDrawable(R.mipmap.a4)
            if (data.freeTrial) {
                mItemView.actionTwo.text = ResourceUtils.getString(R.string.Y6) + " "
                mItemView.subtitleText.text = ResourceUtils.getString(R.string.H6)
            } else {
                mItemView.actionTwo.text = ResourceUtils.getString(R.string.Y6) + " "
                mItemView.subtitleText.text = data.nextPaymentDate
            }
            // For a local plan with auto-renew off, this label replaces the one set just above;
            // only the text changes, not the subtitle.
            if (data.localPlanId.isNotEmpty()) {
                if (!data.autoRenew) {
                    mItemView.actionTwo.text = ResourceUtils.getString(R.string.e3) + " "
                }
            }
            mItemView.operationHolder.setOnLongClickListener {
                // anchor bounds (left, top, right, bottom) followed by the last touch point
                val viewLocation = IntArray(2)
                mItemView.operationHolder.getLocationInWindow(viewLocation)
                val location = IntArray(6)
                location[0] = viewLocation[0]
                location[1] = viewLocation[1]
                location[2] = viewLocation[0] + mItemView.operationHolder.measuredWidth
                location[3] = viewLocation[1] + mItemView.operationHolder.measuredHeight
                location[4] = mItemView.operationHolder.touchX
                location[5] = mItemView.operationHolder.touchY
                CustomDialogBuilder2(mActivity).setLocation(location)
                    .apply {
                        addItem(Builder2Item(R.string.kf, object : OnMyClickListener {
                            override fun event(view: View?) {
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                val telCode = data.telCode
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    String.format(
                                        ResourceUtils.getString(R.string.ce),
                                        data.number.substring(data.telCode.length)
                                            .let { "(+$telCode)$it" })
                                )
                                if (ActivityUtil.hasApplication(intent)) {
                                    mActivity.startActivity(
                                        Intent.createChooser(
                                            intent,
                                            ResourceUtils.getString(R.string.jb)
                                        )
                                    )
                                } else {
                                    Logger2.log("")
                                }
                            }
                        }))
                        addItem(Builder2Item(R.string.k2, object : OnMyClickListener {
                            override fun event(view: View?) {
                                CustomDialogImageBuilder(mActivity).setImage(R.mipmap.M2)
                                    .setTitle(R.string.ad)
                                    .setMessage(R.string.Zc)
                                    .setNegativeButton(R.string.Pe)
                                    .setPositiveButton(R.string.Ae) { dialogInterface, _ ->
                                        dialogInterface?.dismiss()
                                        dl.onDelete(0, data)
                                    }
                                    .create()
                                    .show()
                            }
                        }).setIsRed(true))
                    }
                    .create()
                    .show()
                return@setOnLongClickListener true
            }
            // Long-press menu: the six ints are the anchor's left, top, right and bottom in window
            // coordinates followed by the last touch point stored on operationHolder, from which
            // CustomDialogBuilder2 places the popup.
            mItemView.operationHolder.setOnLongClickListener {
                // anchor bounds (left, top, right, bottom) followed by the last touch point
                val viewLocation = IntArray(2)
                mItemView.operationHolder.getLocationInWindow(viewLocation)
                val location = IntArray(6)
                location[0] = viewLocation[0]
                location[1] = viewLocation[1]
                // Right and bottom come from the measured size, so they match the view as last
                // measured.
                location[2] = viewLocation[0] + mItemView.operationHolder.measuredWidth
                location[3] = viewLocation[1] + mItemView.operationHolder.measuredHeight
                location[4] = mItemView.operationHolder.touchX
                location[5] = mItemView.operationHolder.touchY
                CustomDialogBuilder2(mActivity).setLocation(location)
                    .apply {
                        addItem(Builder2Item(R.string.kf, object : OnMyClickListener {
                            override fun event(view: View?) {
                                // Shares the same bracketed number form as the row text, placed
                                // into the R.string.ce template.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                val telCode = data.telCode
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    String.format(
                                        ResourceUtils.getString(R.string.ce),
                                        data.number.substring(data.telCode.length)
                                            .let { "(+$telCode)$it" })
                                )
                                // Opens the chooser only when some app can handle the intent;
                                // otherwise nothing is launched.
                                if (ActivityUtil.hasApplication(intent)) {
                                    mActivity.startActivity(
                                        Intent.createChooser(
                                            intent,
                                            ResourceUtils.getString(R.string.jb)
                                        )
                                    )
                                } else {
                                    Logger2.log("")
                                }
                            }
                        }))
                        // The red delete entry is offered only for numbers without a local plan.
                        if (data.localPlanId.isEmpty()) {
                            addItem(Builder2Item(R.string.k2, object : OnMyClickListener {
                                override fun event(view: View?) {
                                    // Deletion needs confirming in a second dialog; only the
                                    // positive button dismisses it and passes the record to dl
                                    // with index 0.
                                    CustomDialogImageBuilder(mActivity).setImage(R.mipmap.M2)
                                        .setTitle(R.string.ad)
                                        .setMessage(R.string.Zc)
                                        .setNegativeButton(R.string.Pe)
                                        .setPositiveButton(R.string.Ae) { dialogInterface, _ ->
                                            dialogInterface?.dismiss()
                                            dl.onDelete(0, data)
                                        }
                                        .create()
                                        .show()
                                }
                            }).setIsRed(true))
                        }
                    }
                    .create()
                    .show()
                return@setOnLongClickListener true
            }
        }
        // manageStatus 0 installs an empty tap listener, replacing any earlier one so tapping does
        // nothing; 1 makes the row selectable; any other value leaves numberText and the tap
        // listener as an earlier bind set them.
        when (data.manageStatus) {
            0 -> {
                mItemView.numberText.text = ResourceUtils.getString(R.string.ia)
                mItemView.operationHolder.setOnClickListener {
                }
            }
            1 -> {
                mItemView.numberText.text = ResourceUtils.getString(R.string.b6)
                // Footer rules for selectable rows: premium plans show the text W9, GB standard
                // plans hide it, and other plans without a local plan show the remaining minutes
                // and texts.
                if (Plan.isPremiumPlan(data.planId)) {
                    mItemView.actionFour.visibility = View.VISIBLE
                    mItemView.footerText.visibility = View.VISIBLE
                    mItemView.actionFour.text = ""
                    mItemView.footerText.text = ResourceUtils.getString(R.string.W9)
                } else if (Plan.isGBStandardPlan(data.planId)) {
                    mItemView.actionFour.visibility = View.INVISIBLE
                    mItemView.footerText.visibility = View.INVISIBLE
                } else if (data.localPlanId.isEmpty()) {
                    mItemView.actionFour.visibility = View.VISIBLE
                    mItemView.footerText.visibility = View.VISIBLE
                    val unit = ResourceUtils.getString(R.string.aa)
                    mItemView.actionFour.text = String.format(
                        "",
                        unit
                    )
                    // The remaining minutes and texts are formatted and then every occurrence of
                    // the unit string is removed from the result.
                    mItemView.footerText.text = StringUtil.formatPlanRemainString(
                        data.remainTalkMinutes,
                        data.remainTexts,
                        1
                    ).replace(unit, "")
                }
                mItemView.operationHolder.setOnClickListener {
                    // Tapping the row that is already the caller id does nothing.
                    if (equals) return@setOnClickListener
                    CustomDialogImageBuilder(mActivity)
                        .isSuccess(false)
                        .setTitle(R.string.B4)
                        .setMessage(
                            String.format(
                                ResourceUtils.getString(R.string.d1),
                                data.telCode,
                                data.number.substring(data.telCode.length)
                            )
                        )
                        .setNegativeButton(R.string.Pe)
                        .setPositiveButton(R.string.Ae) { dialogInterface, _ ->
                            dialogInterface?.dismiss()
                            // Copies the number, code, plan, trial flag, country and local plan id
                            // into the settings read at bind time, sets the hosting flag exactly
                            // when the local plan id is non-empty, saves, and only then calls the
                            // listener, so it runs after the new values are saved.
                            userSettingsInfo.MY_CALLER_ID_TEL_CODE = data.telCode
                            userSettingsInfo.MY_CALLER_ID = data.number
                            userSettingsInfo.MY_NUMBER_PLAN = data.planName
                            userSettingsInfo.MY_NUMBER_PLAN_ID = data.planId
                            userSettingsInfo.MY_NUMBER_IS_FREE_TRAIL = data.freeTrial
                            userSettingsInfo.MY_NUMBER_COUNTRY_CODE = data.countryCode
                            userSettingsInfo.MY_LOCAL_PLAN_ID = data.localPlanId ?: ""
                            userSettingsInfo.MY_NUMBER_IS_HOSTING =
                                userSettingsInfo.MY_LOCAL_PLAN_ID.isNotEmpty()
                            UserSettingsSharedPreferences.saveUserSettingsInfo(
                                userSettingsInfo
                            )
                            l.event(mItemView.operationHolder)
                        }
                        .setMenuOrientation(LinearLayout.HORIZONTAL)
                        .create()
                        .show()
                }
            }
            else -> {
            }
        }
    }
}
