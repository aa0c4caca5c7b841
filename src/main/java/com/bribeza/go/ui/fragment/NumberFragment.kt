/*
 * Drives a phone-number screen: it shows the current number and its plan usage, a tappable banner,
 * add-on buttons, feature toggles and a silent-hours period kept in UserSettingsSharedPreferences.
 * Data arrives through NumberPresenter callbacks that run as a chain: onShown asks for number
 * detail, whose success asks for the banner, whose success asks for switch and number count, which
 * asks for the profile only for non-members. Click handlers open other activities or update the
 * silent-hours preferences and then redraw through initSilentTime. EventBus is registered in
 * onInit and unregistered in onDestroy, so a ChangeCallerIdEvent in between restarts the chain
 * from number detail.
 */
package com.bribeza.go.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.PrivilegeVO
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.SwitchVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import com.bribeza.go.databinding.FragmentNumberLayoutBinding
import com.bribeza.go.event.ChangeCallerIdEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.NumberContract.View
import com.bribeza.go.mvpframework.presenter.NumberPresenter
import com.bribeza.go.ui.activity.CallForwardActivity
import com.bribeza.go.ui.activity.ChooseNumberActivity
import com.bribeza.go.ui.activity.EsimFragmentActivity
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.PlanActivity
import com.bribeza.go.ui.activity.TMOWebViewActivity
import com.bribeza.go.ui.activity.VoiceToTextActivity
import com.bribeza.go.ui.activity.VoicemailActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectTimePopupWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2

class NumberFragment : BaseMvpFragment<NumberPresenter, FragmentNumberLayoutBinding>(), View {
    /**
     * Parent listener told whether the user has no numbers; set through setEmptyListener and
     * called after each switch-and-count result and on every onShown.
     */
    private var mEmptyListener: NumberAndDataFragment.OnDataEmptyListener? = null
    /**
     * Holds the last profile delivered to onGetProfileSuccess.
     */
    private var profile: ProfileVO? = null
    /**
     * Starts true and is rewritten only by onGetSwitchAndNumberCount, so onShown reports true
     * until the first count arrives.
     */
    private var isEmpty: Boolean = true //是否有空号
    /**
     * True means the summary label is shown and the badge is unrotated; flipped only by
     * expandClickVIp.
     */
    private var vipExpand = true //疯狂vip 展开标记

    /**
     * Toggles the summary label under detailContainer: the first tap hides it and turns the badge
     * 180 degrees, the next tap restores both.
     */
    fun expandClickVIp() {
        if (vipExpand) {
            vipExpand = false
            mBinding.summaryLabel.visibility = android.view.View.GONE
            mBinding.badgeImage.rotation = 180f
        } else {
            vipExpand = true
            mBinding.summaryLabel.visibility = android.view.View.VISIBLE
            mBinding.badgeImage.rotation = 0F
        }
    }

    /**
     * Fills up to nine option buttons in list order, one privilege per button by index, from the
     * membership description list; entries past the ninth are ignored.
     */
    fun initAddOnSession(profile: ProfileVO) {
        val privileges = StringUtil.transformMembershipDescList(profile.membership.membershipDescList)
        // The extra row is hidden first and shown again only when a seventh privilege exists, so a
        // list of six or fewer leaves it hidden.
        mBinding.extraLayout.visibility = GONE
        var index = 0
        // Buttons are only made visible here; a button whose index is past the list size keeps
        // whatever visibility it already had.
        for (privilege: PrivilegeVO in privileges) {
            if (index == 0) {
                mBinding.primaryOptionButton.visibility = VISIBLE
                mBinding.primaryOptionButton.text = privilege.title
                mBinding.primaryOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 1) {
                mBinding.secondOptionButton.visibility = VISIBLE
                mBinding.secondOptionButton.text = privilege.title
                mBinding.secondOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 2) {
                mBinding.thirdOptionButton.visibility = VISIBLE
                mBinding.thirdOptionButton.text = privilege.title
                mBinding.thirdOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 3) {
                mBinding.fourthOptionButton.visibility = VISIBLE
                mBinding.fourthOptionButton.text = privilege.title
                mBinding.fourthOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 4) {
                mBinding.fifthOptionButton.visibility = VISIBLE
                mBinding.fifthOptionButton.text = privilege.title
                mBinding.fifthOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 5) {
                mBinding.sixthOptionButton.visibility = VISIBLE
                mBinding.sixthOptionButton.text = privilege.title
                mBinding.sixthOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 6) {
                mBinding.extraLayout.visibility = VISIBLE
                mBinding.seventhOptionButton.visibility = VISIBLE
                mBinding.seventhOptionButton.text = privilege.title
                mBinding.seventhOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 7) {
                mBinding.eighthOptionButton.visibility = VISIBLE
                mBinding.eighthOptionButton.text = privilege.title
                mBinding.eighthOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            if (index == 8) {
                mBinding.ninthOptionButton.visibility = VISIBLE
                mBinding.ninthOptionButton.text = privilege.title
                mBinding.ninthOptionButton.setDrawable(ResourceUtils.getDrawble(privilege.image))
            }
            index++
        }
    }

    /**
     * Last banner image URL loaded, so onGetNumberBannerSuccess can skip reloading the same image
     * on every refresh.
     */
    private var bannerurl: String = ""

    /**
     * Shows the banner image view, sizes its height from the available width, makes it open the
     * redirect URL on tap and loads the image with Glide.
     */
    fun initImageBanner(url: String) {
        mBinding.arrowImage.visibility = VISIBLE

        mBinding.arrowImage.scaleType = ImageView.ScaleType.FIT_XY
        var params = mBinding.arrowImage.layoutParams as android.widget.LinearLayout.LayoutParams
        // Integer math: the value in ViewUtils.realSizeWindow[0] minus the dimension, times 360,
        // divided by 1029; with 1080 and 48 this gives 1032 * 360 / 1029 = 361 pixels.
        params.height = (ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.N)) * 360 / 1029
        mBinding.arrowImage.layoutParams = params
        mBinding.arrowImage.requestLayout()

        // A tap does not open a URL directly; it asks the presenter, and
        // onGetNumberBannerRedirectUrlSuccess opens the result.
        mBinding.arrowImage.setOnClickListener {
            loadBannerWebUrl()
        }

        // A Glide failure is only logged, so the view stays visible with its earlier content.
        try {
            Glide.with(mActivity).load(url).centerCrop().into(mBinding.arrowImage)
        } catch (e: Exception) {
            Logger2.log("Glide Load banner image url exception : " + e.message)
        }
    }

    /**
     * Wires every click handler once; the silent-time handlers save a preference and then call
     * initSilentTime so the labels match the saved values.
     */
    override fun initListener() {
        mBinding.esimLayout.esimButton.setOnClickListener {
            EsimFragmentActivity.start(mActivity)
        }

        mBinding.esimLayout.esimActionButton.setOnClickListener {
            EsimFragmentActivity.start(mActivity)
        }
        // Shares whatever the number text currently shows, so the share text follows the latest
        // onGetNumberDetailSuccess.
        mBinding.currentIdLayout.shareButton.setOnClickListener {


            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val content = String.format(
                ResourceUtils.getString(R.string.ce),
                mBinding.currentIdLayout.numberText.text.toString()
            )
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            // Check if we have an app to handle this
            if (ActivityUtil.hasApplication(shareIntent)) {
                mActivity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        ResourceUtils.getString(R.string.jb)
                    )
                )
            } else {
                Logger2.log("没有可分享的app")
            }
        }
        mBinding.actionButton.setOnClickListener {
            ChooseNumberActivity.start(mActivity)
        }
        mBinding.manageButton.setOnClickListener {
            ManageNumberActivity.start(mActivity)
        }
        mBinding.currentIdLayout.upgradeButton.setOnClickListener {
            PlanActivity.start(mActivity)
        }
        mBinding.memberButton.setOnClickListener {
            MemberCenterActivity.start(mActivity)
        }

        mBinding.noContentBinding.addNumberButton.setOnClickListener {
            ChooseNumberActivity.start(mActivity)
        }

        mBinding.callForwardButton.setOnClickListener {
            CallForwardActivity.start(mActivity)
        }
        mBinding.upgradeButton.setOnClickListener {
            MemberCenterActivity.start(mActivity)
        }
        mBinding.voicemailButton.setOnClickListener {
            VoicemailActivity.start(mActivity)
        }

        mBinding.footerText.setOnClickListener {
            VoiceToTextActivity.start(mActivity)
        }

        // Flips the saved silent switch and redraws; the icon, start row and end row follow the
        // new value in initSilentTime.
        mBinding.iconImage.setOnClickListener {
            UserSettingsSharedPreferences.saveSilentSwitch(!UserSettingsSharedPreferences.getSilentSwitch())
            initSilentTime()
        }
        mBinding.detailContainer.setOnClickListener {
            expandClickVIp()
        }
        // Opens a time picker seeded with the saved start time; the chosen value is saved as the
        // new start and the labels are redrawn.
        mBinding.footerLayout.setOnClickListener {
            MyPopupWindow.showWin(
                SelectTimePopupWindow(
                    mActivity,
                    object : SelectTimePopupWindow.OnSelectTimeListener {
                        override fun selectTime(t: String) {
                            UserSettingsSharedPreferences.saveSilentStartTime(t)
                            initSilentTime()
                        }
                    },
                    UserSettingsSharedPreferences.getSilentStartTime()
                )
            )
        }
        // Same as the start-time picker but reads and saves the end time.
        mBinding.leftLayout.setOnClickListener {
            MyPopupWindow.showWin(
                SelectTimePopupWindow(
                    mActivity,
                    object : SelectTimePopupWindow.OnSelectTimeListener {
                        override fun selectTime(t: String) {
                            UserSettingsSharedPreferences.saveSilentEndTime(t)
                            initSilentTime()
                        }
                    },
                    UserSettingsSharedPreferences.getSilentEndTime()
                )
            )
        }
    }

    /**
     * Redraws silent hours from preferences: the switch picks the icon and shows or hides both
     * time rows, and the start and end strings give the two labels and the period length.
     */
    fun initSilentTime() {
        if (UserSettingsSharedPreferences.getSilentSwitch()) {
            mBinding.iconImage.setImageResource(R.mipmap.I2)
            mBinding.footerLayout.visibility = VISIBLE
            mBinding.leftLayout.visibility = VISIBLE
        } else {
            mBinding.iconImage.setImageResource(R.mipmap.H2)
            mBinding.footerLayout.visibility = GONE
            mBinding.leftLayout.visibility = GONE
        }
        val startSilentTime = UserSettingsSharedPreferences.getSilentStartTime()
        // Both saved times must have at least four characters in HHMM form, since the first two
        // are read as hours and the next two as minutes, e.g. "0730" becomes 07:30.
        mBinding.emptyText.text =
            String.format("%s:%s", startSilentTime.substring(0, 2), startSilentTime.substring(2, 4))
        val endSilentTime = UserSettingsSharedPreferences.getSilentEndTime()
        mBinding.captionText.text =
            String.format("%s:%s", endSilentTime.substring(0, 2), endSilentTime.substring(2, 4))
        val endHour = endSilentTime.substring(0, 2)
        val endMinute = endSilentTime.substring(2, 4)
        val endmin = endHour.toInt() * 60 + endMinute.toInt()
        val startHour = startSilentTime.substring(0, 2)
        val startminute = startSilentTime.substring(2, 4)
        val startmin = startHour.toInt() * 60 + startminute.toInt()
        // A period that reaches past midnight comes out negative and gets a day added; start
        // "2200" and end "0730" give 450 - 1320 = -870, then 570 minutes.
        var diff = (endmin - startmin)
        // Equal start and end give zero, which also becomes 1440, so "0000" to "0000" is shown as
        // 24 hours.
        if (diff <= 0) {
            diff += 24 * 60
        }

        // Whole hours are shown as an integer; otherwise the hours go through
        // StringUtil.formatFloat1, e.g. 570 minutes passes 9.5.
        if (diff % 60 == 0) {
            mBinding.valueText.text =
                String.format(ResourceUtils.getString(R.string.Wd), (diff / 60).toString())
        } else {
            mBinding.valueText.text =
                String.format(
                    ResourceUtils.getString(R.string.Wd),
                    StringUtil.formatFloat1((diff / 60f))
                )
        }
    }

    /**
     * Sets the fixed text, icons and padding of the empty-state and eSIM parts, then draws silent
     * hours from the saved preferences before any server data arrives.
     */
    override fun initView() {
        super.initView()
        mBinding.noContentBinding.emptyIcon.setImageResource(R.mipmap.A1)
        mBinding.noContentBinding.emptyTitle.text = ResourceUtils.getString(R.string.n7)
        mBinding.noContentBinding.emptySubtitle.text = ResourceUtils.getString(R.string.m7)
        mBinding.noContentBinding.addNumberButton.text = ResourceUtils.getString(R.string.T3)
        mBinding.esimLayout.esimPaddedLayout.setPadding(
            0,
            ResourceUtils.getDimenInPixel(R.dimen.y),
            0,
            ResourceUtils.getDimenInPixel(R.dimen.y)
        )
        mBinding.esimLayout.esimButton.text = ResourceUtils.getString(R.string.L3)
        mBinding.esimLayout.esimIcon.setImageResource(R.mipmap.h2)
        initSilentTime()
    }

    /**
     * Only asks the presenter; the result comes back in onGetNumberBannerRedirectUrlSuccess.
     */
    fun loadBannerWebUrl() {
        mPresenter?.getNumberBannerRedirectUrl()
    }

    /**
     * Runs on the main thread because it shows loading and restarts the detail request, which
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyChangeCallerIdEvent(event: ChangeCallerIdEvent) {
        showLoading()
        mPresenter?.getNumberDetail()
    }

    /**
     * Unregisters before the base teardown, matching the register call in onInit.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Opens the web view only for a non-blank URL; a blank result is ignored.
     */
    override fun onGetNumberBannerRedirectUrlSuccess(result: TMOBannerUrlVO) {
        if (result.url.length > 0) {
            TMOWebViewActivity.startfortitle(
                mActivity,
                result.url,
                ResourceUtils.getString(R.string.pc),
                true,
                false
            )
        }
    }

    /**
     * Reloads the banner only when the URL is non-blank and differs from bannerurl, and always
     * moves the chain on to the switch-and-count request.
     */
    override fun onGetNumberBannerSuccess(result: TMOBannerVO) {
        if (result.bannerPicUrl.length > 0 && result.bannerPicUrl != bannerurl) {
            bannerurl = result.bannerPicUrl
            initImageBanner(result.bannerPicUrl)
        }
        mPresenter?.getSwitchAndNumberCount()
    }

    /**
     * Draws the current-number card and starts the banner request first, so the rest of the chain
     * runs whatever this method draws.
     */
    override fun onGetNumberDetailSuccess(result: ManageNumberVO) {
        mPresenter?.getNumberBanner()
        // Resets the hint, remaining-time icon and text to their default state, since later
        // branches only change some of them.
        mBinding.currentIdLayout.planHintLayout.visibility = GONE
        mBinding.currentIdLayout.remainTimeIcon.visibility = VISIBLE
        mBinding.currentIdLayout.remainTimeText.visibility = VISIBLE
        // With no number the card shows a placeholder text, hides the flag, share button and
        // action row, and shows zero remaining.
        if (StringUtil.isEmpty(result.number)) {
            mBinding.currentIdLayout.countryFlag.visibility = GONE
            mBinding.currentIdLayout.numberText.text =ResourceUtils.getString(R.string.R3)
            mBinding.currentIdLayout.shareButton.visibility = GONE
            mBinding.currentIdLayout.planText.setTextColor(ResourceUtils.getColor(R.color.k))
            mBinding.currentIdLayout.planText.setSolid(ResourceUtils.getColor(R.color.m))
            mBinding.currentIdLayout.planText.text = ResourceUtils.getString(R.string.o7)
            mBinding.currentIdLayout.remainTimeText.text =
                String.format(ResourceUtils.getString(R.string.X9), 0, 0)
            mBinding.currentIdLayout.actionRow.visibility = GONE
        } else {
            mBinding.currentIdLayout.countryFlag.visibility = VISIBLE
            mBinding.currentIdLayout.countryFlag.setImageResource(
                CountryFlags.getFlagResource(
                    result.countryCode
                )
            )

            //移除本地号码 自带的区号部分
            val callPrefix = result.telCode
            // Cuts the country calling code off the front of the stored number so it can be shown
            // separately, e.g. telCode "1" and number "15550100" show as "(+1)5550100".
            val numberNoPrefix = result.number.substring(result.telCode.length)

            mBinding.currentIdLayout.numberText.text = "(+" + callPrefix + ")" + numberNoPrefix

            mBinding.currentIdLayout.shareButton.visibility = VISIBLE
            mBinding.currentIdLayout.actionRow.visibility = VISIBLE

            mBinding.currentIdLayout.talkBar.visibility = VISIBLE
            // A non-blank localPlanId picks a plan line built from the country, plan name and two
            // fixed strings; otherwise a format string with the country and the transformed plan
            // type is used.
            if (result.localPlanId.length > 0) {

                mBinding.currentIdLayout.planText.text =
                    String.format(
                        "%s %s",
                        if (PinYinUtil.isChinese()) {
                            CountryUtil.getCountryInfoByShortName(result.countryCode).name
                        } else {
                            // When the app is not in Chinese the country code is shown, except
                            // that "GB" is shown as "UK".
                            if (result.countryCode == "GB") "UK" else result.countryCode
                        },
                        ResourceUtils.getString(R.string.Wb) + " - " + result.planName + " " + ResourceUtils.getString(
                            R.string.kc
                        )
                    )

                mBinding.currentIdLayout.upgradeButton.setText(ResourceUtils.getString(R.string.nc))
                // Set after the default text so a positive free-talk limit wins.
                if (result.freeTalkLimit > 0) {
                    mBinding.currentIdLayout.upgradeButton.setText(ResourceUtils.getString(R.string.oc))
                }
            } else {

                mBinding.currentIdLayout.planText.text =
                    String.format(
                        ResourceUtils.getString(R.string.fe),
                        if (PinYinUtil.isChinese()) {
                            CountryUtil.getCountryInfoByShortName(result.countryCode).name
                        } else {
                            if (result.countryCode == "GB") "UK" else result.countryCode
                        },
                        StringUtil.transformPlanType(result.planName)
                    )
                mBinding.currentIdLayout.upgradeButton.setText(ResourceUtils.getString(R.string.oc))
            }

            // GB standard plans show the plan hint instead of remaining time and skip all usage
            // bars and spans below.
            if (Plan.isGBStandardPlan(result.planId)) {
                mBinding.currentIdLayout.planText.setTextColor(ResourceUtils.getColor(R.color.t))
                mBinding.currentIdLayout.planText.setSolid(ResourceUtils.getColor(R.color.u))
                mBinding.currentIdLayout.remainTimeIcon.visibility = INVISIBLE
                mBinding.currentIdLayout.remainTimeText.visibility = INVISIBLE
                mBinding.currentIdLayout.planHintLayout.visibility = VISIBLE
            } else {
                // A local plan hides the remaining-time row, though its text is still built below.
                if (result.localPlanId.length > 0) {
                    mBinding.currentIdLayout.remainTimeIcon.visibility = INVISIBLE
                    mBinding.currentIdLayout.remainTimeText.visibility = INVISIBLE
                } else {
                    mBinding.currentIdLayout.remainTimeIcon.visibility = VISIBLE
                    mBinding.currentIdLayout.remainTimeText.visibility = VISIBLE
                }

                mBinding.currentIdLayout.planHintLayout.visibility = GONE

                // Float division, so a zero limit gives Infinity or NaN instead of throwing; e.g.
                // 30 of 100 minutes gives 0.3.
                val remainTalkRatio: Float =
                    result.remainTalkMinutes * 1f / result.freeTalkLimit
                val remainTextRatio: Float =
                    result.remainTexts * 1f / result.freeTextLimit

                // The larger text ratio decides which text bar is used; with text 0.5 and talk 0.3
                // the filled bar gets weight 0.5 and the talk bar 0.3.
                if (remainTextRatio > remainTalkRatio) {
                    mBinding.currentIdLayout.textBarLeft.visibility = GONE
                    mBinding.currentIdLayout.textBarFilled.visibility = VISIBLE
                    var params =
                        mBinding.currentIdLayout.textBarFilled.layoutParams as android.widget.LinearLayout.LayoutParams
                    params.weight = remainTextRatio
                    mBinding.currentIdLayout.textBarFilled.layoutParams = params

                    var params2 =
                        mBinding.currentIdLayout.talkBar.layoutParams as android.widget.LinearLayout.LayoutParams
                    params2.weight = remainTalkRatio
                    mBinding.currentIdLayout.talkBar.layoutParams = params2

                } else {
                    mBinding.currentIdLayout.textBarFilled.visibility = GONE
                    mBinding.currentIdLayout.textBarLeft.visibility = VISIBLE
                    var params =
                        mBinding.currentIdLayout.textBarLeft.layoutParams as android.widget.LinearLayout.LayoutParams
                    params.weight = remainTextRatio
                    mBinding.currentIdLayout.textBarLeft.layoutParams = params

                    var params2 =
                        mBinding.currentIdLayout.talkBar.layoutParams as android.widget.LinearLayout.LayoutParams
                    params2.weight = remainTalkRatio
                    mBinding.currentIdLayout.talkBar.layoutParams = params2
                }


                val remainTime: String = StringUtil.formatPlanRemainString(
                    result.remainTalkMinutes,
                    result.remainTexts,
                    1
                )
                // Span positions come from searching the formatted string; any index error from
                // setSpan falls to the catch, which shows the plain text.
                try {

                    // When exactly one of the two ratios is zero, only the part from the first
                    // space up to the first ", " or "; " is coloured; when both are zero the text
                    // is plain.
                    if (remainTalkRatio == 0f || remainTextRatio == 0f) {
                        if (remainTalkRatio == 0f && remainTextRatio != 0f) {
                            val spannableStringBuilder = SpannableString(remainTime)
                            var endindex: Int = if (remainTime.contains(", ")) {
                                remainTime.indexOf(", ")
                            } else {
                                remainTime.indexOf("; ")
                            }
                            // With no separator found the end becomes 0, which is before the
                            // start, so setSpan throws and the catch shows plain text.
                            if (endindex < 0) {
                                endindex = 0
                            }
                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFA353F1")),
                                remainTime.indexOf(" "), endindex,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            mBinding.currentIdLayout.remainTimeText.text =
                                spannableStringBuilder //剩余流量的提示语和样式

                        } else if (remainTextRatio == 0.0f && remainTalkRatio != 0.0f) {
                            val spannableStringBuilder = SpannableString(remainTime)
                            var endindex: Int = if (remainTime.contains(", ")) {
                                remainTime.indexOf(", ")
                            } else {
                                remainTime.indexOf("; ")
                            }
                            if (endindex < 0) {
                                endindex = 0

                            }
                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(Color.parseColor("#647DF7")),
                                remainTime.indexOf(" "),
                                endindex,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            mBinding.currentIdLayout.remainTimeText.text =
                                spannableStringBuilder //剩余流量的提示语和样式

                        } else {
                            mBinding.currentIdLayout.remainTimeText.text =
                                remainTime //剩余流量的提示语和样式
                        }

                    } else {
                        // With both ratios non-zero, the part from the talk-minutes number up to
                        // the first comma gets one colour in bold, and from that comma to the end
                        // another colour in bold.
                        val spannableStringBuilder = SpannableString(remainTime)
                        // This relies on remainTime containing both the talk-minutes number and a
                        // comma; if either is missing, indexOf returns -1 and the catch takes
                        // over.
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#647DF7")),
                            remainTime.indexOf(result.remainTalkMinutes.toString()),
                            remainTime.indexOf(","),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                            remainTime.indexOf(result.remainTalkMinutes.toString()),
                            remainTime.indexOf(","), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFA353F1")),
                            remainTime.indexOf(","), remainTime.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            remainTime.indexOf(","), remainTime.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        mBinding.currentIdLayout.remainTimeText.text =
                            spannableStringBuilder //剩余流量的提示语和样式
                    }

                } catch (e: Exception) {

                    Logger2.log("remainTime.text = spannableString Exception: " + e)
                    mBinding.currentIdLayout.remainTimeText.text = remainTime //剩余流量的提示语和样式
                }

                // The plan label colours are set last, so they override the choices made above,
                // and the premium branch also replaces the remaining-time text set inside the try.
                if (result.localPlanId.length > 0) {
                    mBinding.currentIdLayout.planText.setTextColor(ResourceUtils.getColor(R.color.A))
                    mBinding.currentIdLayout.planText.setSolid(ResourceUtils.getColor(R.color.B))
                } else {
                    if (Plan.isPremiumPlan(result.planId)) {
                        mBinding.currentIdLayout.planText.setTextColor(
                            ResourceUtils.getColor(
                                R.color.f
                            )
                        )
                        mBinding.currentIdLayout.planText.setSolid(
                            ResourceUtils.getColor(
                                R.color.p
                            )
                        )
                        // Premium plans fill the left text bar with weight 1 and show a fixed
                        // remaining-time string.
                        mBinding.currentIdLayout.textBarLeft.visibility = VISIBLE
                        var params =
                            mBinding.currentIdLayout.textBarLeft.layoutParams as android.widget.LinearLayout.LayoutParams
                        params.weight = 1f
                        mBinding.currentIdLayout.textBarLeft.layoutParams = params
                        mBinding.currentIdLayout.remainTimeText.setText(ResourceUtils.getString(R.string.W9))
                    } else if (Plan.isStandardPlan(result.planId)) {
                        mBinding.currentIdLayout.planText.setTextColor(ResourceUtils.getColor(R.color.k))
                        mBinding.currentIdLayout.planText.setSolid(ResourceUtils.getColor(R.color.m))
                    } else if (Plan.isStarterPlan(result.planId)) {
                        mBinding.currentIdLayout.planText.setTextColor(ResourceUtils.getColor(R.color.x))
                        mBinding.currentIdLayout.planText.setSolid(Color.parseColor("#ECEDF1"))
                    } else if (Plan.isGBVipPlan(result.planId)) {
                        mBinding.currentIdLayout.planText.setTextColor(
                            ResourceUtils.getColor(
                                R.color.A
                            )
                        )
                        mBinding.currentIdLayout.planText.setSolid(
                            ResourceUtils.getColor(
                                R.color.B
                            )
                        )
                    }
                }
            }

            // Runs only when a number exists, after every path above has set the remaining-time
            // text.
            com.bribeza.go.utils.ViewUtils.adjustTextSize(mBinding.currentIdLayout.remainTimeText)
        }
    }
    /**
     * Last step of the chain, reached only for non-members; it keeps the profile and fills the
     * add-on buttons.
     */
    override fun onGetProfileSuccess(result: ProfileVO) {
        profile = result
        initAddOnSession(result)
    }

    /**
     * Shows the number count, then switches the layout by count and by membership, sets the three
     * feature labels and reports isEmpty to the listener.
     */
    override fun onGetSwitchAndNumberCount(result: SwitchVO) {
        mBinding.countText.text =
            java.lang.String.format(ResourceUtils.getString(R.string.Zd), result.numberCount)
        // Both branches hide the no-content view and show the bottom layout; the count only
        // toggles the list, content and spacer.
        if (result.numberCount == 0) { //显示空号
            isEmpty = true
            mBinding.noContentBinding.root.visibility = android.view.View.GONE
            mBinding.bottomLayout.visibility =
                android.view.View.VISIBLE
            mBinding.listLayout.visibility = android.view.View.GONE
            mBinding.contentRelativeLayout.visibility = android.view.View.GONE
            mBinding.spacer.visibility = android.view.View.GONE
        } else {
            isEmpty = false
            mBinding.noContentBinding.root.visibility = android.view.View.GONE
            mBinding.bottomLayout.visibility = android.view.View.VISIBLE
            mBinding.listLayout.visibility = android.view.View.VISIBLE

            mBinding.contentRelativeLayout.visibility = android.view.View.VISIBLE
            mBinding.spacer.visibility = android.view.View.VISIBLE
        }
        // Members get enabled feature controls and visible silent-time rows; non-members get the
        // member button and greyed, disabled controls.
        if (result.membership) {
            mBinding.detailLayout.visibility = android.view.View.VISIBLE
            mBinding.headerLayout.visibility = android.view.View.GONE
            mBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.H))
            mBinding.memberButton.text = ""
            mBinding.memberButton.isEnabled = false
            mBinding.memberButton.setVisibility(android.view.View.GONE)
            mBinding.callForwardButton.setTextColor(ResourceUtils.getColor(R.color.i))
            mBinding.callForwardButton.isEnabled = true
            mBinding.labelText.setTextColor(ResourceUtils.getColor(R.color.i))
            mBinding.footerText.setTextColor(ResourceUtils.getColor(R.color.i))

                mBinding.footerText.isEnabled = true
            mBinding.subtitleText.setTextColor(ResourceUtils.getColor(R.color.H))
            mBinding.valueText.setTextColor(ResourceUtils.getColor(R.color.H))
            mBinding.footerLabel.setTextColor(ResourceUtils.getColor(R.color.H))
            mBinding.footerLayout.visibility = android.view.View.VISIBLE
            mBinding.leftLayout.visibility = android.view.View.VISIBLE
            mBinding.iconImage.isEnabled = true
            // Runs last so the saved switch state can hide the two time rows that were just made
            // visible.
            initSilentTime()
        } else {
            // Only non-members go on to fetch the profile, so the add-on buttons are filled only
            // on this path.
            mPresenter?.getProfile()
            mBinding.detailLayout.visibility = android.view.View.GONE
            mBinding.headerLayout.visibility = android.view.View.VISIBLE
            mBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.H))
            mBinding.memberButton.text = ResourceUtils.getString(R.string.g8)
            mBinding.memberButton.isEnabled = true
            mBinding.memberButton.setVisibility(android.view.View.VISIBLE)
            mBinding.callForwardButton.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.callForwardButton.isEnabled = false
            mBinding.labelText.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.footerText.setTextColor(ResourceUtils.getColor(R.color.b))

                mBinding.footerText.isEnabled = false
            mBinding.subtitleText.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.valueText.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.footerLabel.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.footerLayout.visibility = android.view.View.GONE
            mBinding.leftLayout.visibility = android.view.View.GONE
            mBinding.iconImage.setImageResource(R.mipmap.H2)
            mBinding.iconImage.isEnabled = false



            // Non-members have silent hours reset to "0000"–"0000" with the switch off, which
            // initSilentTime would show as 24 hours; valueText is set to match directly.
            UserSettingsSharedPreferences.saveSilentStartTime("0000")
            UserSettingsSharedPreferences.saveSilentEndTime("0000")
            UserSettingsSharedPreferences.saveSilentSwitch(false)

            mBinding.valueText.text =
                String.format(ResourceUtils.getString(R.string.Wd), "24")

        }
        // Each flag picks between the same two strings for its own label: voicemail, call forward
        // and voice-to-text.
        if (result.voiceMail) {
            mBinding.summaryText.text = ResourceUtils.getString(R.string.R7)
        } else {
            mBinding.summaryText.text = ResourceUtils.getString(R.string.N7)
        }
        if (result.callForward) {
            mBinding.subtitleText.text = ResourceUtils.getString(R.string.R7)
        } else {
            mBinding.subtitleText.text = ResourceUtils.getString(R.string.N7)
        }
        if (result.voiceToText) {
            mBinding.footerLabel.text = ResourceUtils.getString(R.string.R7)
        } else {
            mBinding.footerLabel.text = ResourceUtils.getString(R.string.N7)
        }
        // Reported after every count result so the parent sees the fresh value.
        if (mEmptyListener != null) {
            mEmptyListener!!.isEmpty(isEmpty)
        }
    }

    /**
     * The presenter gets the view attached here before it is returned, so its callbacks can reach
     * this fragment.
     */
    override fun createPresenter(): NumberPresenter {
        val presenter = NumberPresenter(mActivity)
        presenter.attachView(this)
        return presenter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentNumberLayoutBinding {
        return FragmentNumberLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Shows loading and registers for EventBus once; onDestroy undoes the registration.
     */
    override fun onInit() {
        super.onInit()
        showLoading()
        EventBus.getDefault().register(this)
    }

    /**
     * Each time the fragment is shown it refetches number detail, which restarts the whole
     * callback chain, and reports the cached isEmpty at once before new data arrives.
     */
    override fun onShown() {
        super.onShown()
        mPresenter?.getNumberDetail()
        if (mEmptyListener != null) {
            mEmptyListener!!.isEmpty(isEmpty)
        }
    }

    /**
     * Replaces any earlier listener; only the latest one is called.
     */
    fun setEmptyListener(emptyListener: NumberAndDataFragment.OnDataEmptyListener) {
        mEmptyListener = emptyListener
    }

}
