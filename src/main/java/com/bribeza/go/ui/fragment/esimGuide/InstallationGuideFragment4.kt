/*
 * Shows a static eSIM guide step: a language-specific image plus three texts whose key phrases are
 * set in bold and a highlight colour. All styling happens once in initView. It finds each
 * highlight string inside its full text and applies spans over that range. Tapping footerText
 * hands control to the listener passed in, and goNext and goForward return fixed step numbers.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.FragmentInstallEsimGuide4Binding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnMyClickListener

class InstallationGuideFragment4(
    private val mOnNextListener: OnMyClickListener
) : BaseFragment<FragmentInstallEsimGuide4Binding>(), GuideFragmentBehavior {

    override fun initListener() {
        // Only footerText forwards clicks; this step keeps no state of its own.
        mBinding.footerText.setOnClickListener(mOnNextListener::event)
    }

    override fun initView() {
        super.initView()

        // Used as an argument, this when must be exhaustive, so its three branches must cover
        // every LanguageEnum value.
        mBinding.guideImage.setImageResource(
            when (StringUtil.getLanguage()) {
                LanguageEnum.EN -> {
                    R.mipmap.k4
                }
                LanguageEnum.CN -> {
                    R.mipmap.j4
                }
                LanguageEnum.TW -> {
                    R.mipmap.l4
                }
            }
        )

        // Each highlight must occur inside its full text, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start. Only the first occurrence of each phrase is styled.
        val titleText = ResourceUtils.getString(R.string.b)
        val subtitleText = ResourceUtils.getString(R.string.d)
        val bodyText = ResourceUtils.getString(R.string.f)

        val highlight1 = ResourceUtils.getString(R.string.c)
        val highlight2 = ResourceUtils.getString(R.string.e)
        val highlight3 = ResourceUtils.getString(R.string.g)
        val highlight4 = ResourceUtils.getString(R.string.h)

        val titleSpannableString = SpannableString(titleText)
        val subtitleSpannableString = SpannableString(subtitleText)
        val bodySpannableString = SpannableString(bodyText)

        // The bold and colour spans share one range. For a title 'Tap Settings now' with highlight
        // 'Settings', the range runs from 4 to 12.
        titleSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            titleText.indexOf(highlight1),
            titleText.indexOf(highlight1) + highlight1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        titleSpannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
            titleText.indexOf(highlight1),
            titleText.indexOf(highlight1) + highlight1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.titleText.text = titleSpannableString

        // Unlike the title and body, this range runs from the start of highlight2 to the end of
        // the subtitle, so any text after the phrase is styled too.
        subtitleSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            subtitleText.indexOf(highlight2),
            subtitleText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        subtitleSpannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
            subtitleText.indexOf(highlight2),
            subtitleText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.subtitleText.text = subtitleSpannableString

        // The body gets two separately located phrases, each with its own bold and colour pair.
        bodySpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            bodyText.indexOf(highlight3),
            bodyText.indexOf(highlight3) + highlight3.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        bodySpannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
            bodyText.indexOf(highlight3),
            bodyText.indexOf(highlight3) + highlight3.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        bodySpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            bodyText.indexOf(highlight4),
            bodyText.indexOf(highlight4) + highlight4.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        bodySpannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
            bodyText.indexOf(highlight4),
            bodyText.indexOf(highlight4) + highlight4.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.bodyText.text = bodySpannableString
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentInstallEsimGuide4Binding {
        return FragmentInstallEsimGuide4Binding.inflate(layoutInflater)
    }

    /**
     * Step numbers returned to the guide's navigation: 5 on next, 0 on forward.
     */
    override fun goNext() = 5

    override fun goForward() = 0

    override fun provideFragment(): Fragment {
        return this
    }

    override fun provideTitle(): String {
        return ResourceUtils.getString(R.string.i)
    }
}
