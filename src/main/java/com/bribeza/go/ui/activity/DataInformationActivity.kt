/*
 * Shows a notice that the user must confirm once before choosing a data plan. The companion start
 * method reads a stored flag and either opens this screen, passing the country code in a bundle,
 * or goes straight to ChooseEsimPlanActivity. The base class hands the bundle to provideBundle
 * because shouldGetBundle returns true, and the code is kept in mCountryCode. initView builds four
 * text rows from string resources. The confirm button stores the flag, opens the plan screen with
 * the saved country code and then leaves this screen.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityDataInformationLayoutBinding
import com.bribeza.go.databinding.CellAgreeEsimDataLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.ClickableLinkMovementMethod
import com.bribeza.go.widget.InnerClickSpan
import java.util.ArrayList

class DataInformationActivity : BaseViewBindingActivity<ActivityDataInformationLayoutBinding>() {
    /**
     * Holds the country code from the launching bundle until the confirm button forwards it,
     * unchanged, to ChooseEsimPlanActivity.
     */
    private var mCountryCode = ""

    companion object {
        const val COUNTRY = "_COUNTRY-CODE_"

        // Shows the notice only until the user has confirmed it once
        @JvmOverloads
        fun start(activity: BaseActivity, countryCode: String = "") {
            if (!UserSettingsSharedPreferences.hasConfirmBuyDataNotice()) {
                val bundle = Bundle()
                bundle.putString(COUNTRY, countryCode)
                val intent = Intent(activity, DataInformationActivity::class.java)
                intent.putExtras(bundle)
                activity.activityStartForResult(intent)
            } else {
                ChooseEsimPlanActivity.start(activity, countryCode)
            }
        }
    }


    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // Uses the same default as the field when the bundle has no country entry.
        mCountryCode = bundle.getString(COUNTRY, "")
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.C2)
    }

    override fun initListener() {
        super.initListener()

        mBinding.bottomConformButton.confirmButton.setOnClickListener {
            // Saving the flag before navigating means that every later call to start skips this
            // screen and goes directly to the plan chooser.
            UserSettingsSharedPreferences.saveHasConfirmBuyDataNotice()
            ChooseEsimPlanActivity.start(this, mCountryCode)
            // Leaves the notice after the plan screen has been launched.
            this.onBackPressed()
        }
    }

    /**
     * Holds the text of one notice row.
     */
    inner class CheckInfo(val brief: String) {
        var isCheck: Boolean = false
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityDataInformationLayoutBinding {
        return ActivityDataInformationLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        mBinding.bottomConformButton.confirmButton.text = ResourceUtils.getString(R.string.s)
        val checkList = ArrayList<CheckInfo>()
        checkList.add(CheckInfo(ResourceUtils.getString(R.string.t)))
        checkList.add(CheckInfo(ResourceUtils.getString(R.string.u)))
        checkList.add(CheckInfo(ResourceUtils.getString(R.string.v)))
        checkList.add(CheckInfo(ResourceUtils.getString(R.string.w)))
        mBinding.contentLayout.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The range 0..3 matches the four entries added to checkList above, and checkList[i]
        // depends on that match.
        for (i in 0..3) {
            // The row is inflated without a parent, so its width and height come from layoutParams
            // when addView is called.
            val view = LayoutInflater.from(this).inflate(R.layout.H, null)
            val binding = CellAgreeEsimDataLayoutBinding.bind(view)
            mBinding.contentLayout.addView(binding.root, layoutParams)
            if (i != 0) {
                binding.briefText.text = checkList[i].brief
            } else {
                // The first item gets a clickable link to the installation guide
                val span = ResourceUtils.getString(R.string.r)
                val spannableString = SpannableString(checkList[0].brief)
                val clickableSpan = InnerClickSpan(
                    { v: View? ->
                        InstallationGuideActivity.start(this, null, 1)
                    }, ResourceUtils.getColor(R.color.k)
                )
                // The span starts at the first case-sensitive match of the link text inside the
                // brief and runs for the link text's length. For example, a match at index 12 with
                // a 6-character link covers characters 12 to 17.
                spannableString.setSpan(
                    clickableSpan,
                    checkList[0].brief.indexOf(span, 0, false),
                    checkList[0].brief.indexOf(span, 0, false) + span.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.briefText.text = spannableString
                // Without this movement method, taps on the TextView would not reach the clickable
                // span.
                binding.briefText.movementMethod =
                    ClickableLinkMovementMethod()
            }
        }
    }
}
