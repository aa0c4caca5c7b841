/*
 * Shows the second page of the eSIM installation guide: a language-dependent image plus a title
 * and three instruction texts, each with one phrase styled inside it. initView loads the image
 * through Glide. It then builds each text by finding a short string resource inside a longer one
 * and putting spans on that range. initListener passes action-button taps to the next-step
 * listener. goNext and goForward return fixed values for the host.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.FragmentInstallEsimGuide2Binding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnMyClickListener

/*Install esim:2*/
class InstallationGuideFragment2(
    private val mOnNextListener: OnMyClickListener,
) :  BaseFragment<FragmentInstallEsimGuide2Binding>(), GuideFragmentBehavior {

    override fun provideTitle(): String {
        // Unlike the first guide page, this page supplies a title.
        return ResourceUtils.getString(R.string.W3)
    }

    override fun initListener() {
        mBinding.actionButton.setOnClickListener {
            mOnNextListener.event(it)
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        super.initView()
        // DiskCacheStrategy.RESOURCE makes Glide keep the decoded image on disk rather than the
        // source data.
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        // EN and any unmatched language share one drawable; CN and TW each have their own.
        val image = when(StringUtil.getLanguage()) {
            LanguageEnum.EN -> R.drawable.m
            LanguageEnum.CN -> R.drawable.l
            LanguageEnum.TW -> R.drawable.n
            else -> R.drawable.m
        }
        Glide.with(mActivity).load(image).apply(options).into(mBinding.iconImage)
        // The phrase's range is found with indexOf in the full string. For example, a 5-character
        // phrase at index 8 is made bold over characters 8 to 12, because the end index 13 is
        // exclusive.
        SpannableString(ResourceUtils.getString(R.string.d4)).let {
            val content = ResourceUtils.getString(R.string.b2)
            val contentIndex = ResourceUtils.getString(R.string.d4).indexOf(content)
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not to
            // text inserted at its end.
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.titleText.text = it
        }
        // Colour and bold spans use the same start and end, so they cover exactly the same
        // characters.
        SpannableString(ResourceUtils.getString(R.string.X3)).let {
            val content = ResourceUtils.getString(R.string.Y3)
            val contentIndex = ResourceUtils.getString(R.string.X3).indexOf(content)
            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.firstText.text = it
        }
        // Same two-span styling as the first instruction text, using a different pair of string
        // resources.
        SpannableString(ResourceUtils.getString(R.string.Z3)).let {
            val content = ResourceUtils.getString(R.string.a4)
            val contentIndex = ResourceUtils.getString(R.string.Z3).indexOf(content)
            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.secondText.text = it
        }
        // Third instruction text, styled the same way as the two above.
        SpannableString(ResourceUtils.getString(R.string.b4)).let {
            val content = ResourceUtils.getString(R.string.c4)
            val contentIndex = ResourceUtils.getString(R.string.b4).indexOf(content)
            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.i)),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                contentIndex,
                contentIndex + content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.thirdText.text = it
        }
    }

    override fun provideFragment(): Fragment {
        return this
    }

    /**
     * This page returns 3 from goNext and 0 from goForward, against 2 and -1 from the first guide
     * page.
     */
    override fun goNext(): Int {
        return 3
    }

    override fun goForward(): Int {
        return 0
    }

    /**
     * Inflates the binding with no parent, so it is not attached here.
     */
    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentInstallEsimGuide2Binding {
        return FragmentInstallEsimGuide2Binding.inflate(layoutInflater)
    }

}
