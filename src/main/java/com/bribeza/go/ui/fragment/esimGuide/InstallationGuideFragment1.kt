/*
 * Shows the first page of an eSIM installation guide, whose labels, colours and click actions
 * depend on the card's status. The card item, a next-step listener and an operation listener come
 * in through the constructor. The status, and whether it is needToInstall, are fixed once when the
 * fragment is built. initView styles the page for that status, and for any status other than
 * needToInstall it hides the step layouts and shows a skip button. initListener sends taps either
 * to the next-step listener or to the operation listener as numeric codes.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.bean.esim.EsimCardStatus
import com.bribeza.go.databinding.FragmentInstallEsimGuide1Binding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener

class InstallationGuideFragment1(
    private val mCardData: EsimCardItem,
    private val mOnNextListener: OnMyClickListener,
    private val mOperationListener: OnItemClickListener<Int>
) :  BaseFragment<FragmentInstallEsimGuide1Binding>(), GuideFragmentBehavior {

    /**
     * Read once at construction, so initView and every click listener work from the same status
     * value.
     */
    private val mCardStatus = mCardData.carStatus

    /**
     * True only for needToInstall; every other status, including preparing and unmatched values,
     * takes the short path in initView and the operation-listener path in the click handlers.
     */
    private val isFullProcess = mCardStatus == EsimCardStatus.needToInstall

    override fun provideTitle(): String {
        return ""
    }

    override fun initListener() {
        // In the full process the tap advances through the next-step listener. Otherwise enable
        // and disable send code 4, error sends code 5, and any other status, such as preparing,
        // does nothing. The second argument is 0 for every code sent here.
        mBinding.bottomButton.bottomText.setOnClickListener{
            if (isFullProcess) {
                mOnNextListener.event(it)
            } else {
                when(mCardStatus) {
                    EsimCardStatus.enable, EsimCardStatus.disable -> mOperationListener.onClick(4, 0)
                    EsimCardStatus.error -> mOperationListener.onClick(5, 0)
                    else -> {}
                }
            }
        }
        // Outside the full process this sends 5, the same code the bottom text sends for the error
        // status.
        mBinding.stepOneText.setOnClickListener {
            if (isFullProcess) {
                mOperationListener.onClick(1, 0)
            } else {
                mOperationListener.onClick(5, 0)
            }
        }
        // Steps two to four send fixed codes 2, 3 and 4 whatever the status.
        mBinding.stepTwoText.setOnClickListener {
            mOperationListener.onClick(2, 0)
        }
        mBinding.stepThreeText.setOnClickListener {
            mOperationListener.onClick(3, 0)
        }
        mBinding.stepFourText.setOnClickListener {
            mOperationListener.onClick(4, 0)
        }
    }

    override fun initView() {
        super.initView()
        val grayColor = Color.parseColor("#92969D")
        // Sets the default bottom label first; the error branch below and the enable/disable
        // branch of the short path overwrite it, so this call must stay ahead of them.
        mBinding.bottomButton.bottomText.setText(R.string.We)
        // Each matched status gets one label, one colour used for both the button text and the
        // guide image, and a separate solid background; unmatched statuses keep the layout
        // defaults.
        when(mCardStatus) {
            EsimCardStatus.needToInstall -> {
                mBinding.nextButton.setText(ResourceUtils.getString(R.string.K2))
                val blueColor = ResourceUtils.getColor(R.color.C)
                mBinding.nextButton.setTextColor(blueColor)
                mBinding.guideImage.setImageDrawable(ColorDrawable(blueColor))
                mBinding.nextButton.setSolid(ResourceUtils.getColor(R.color.D))
            }

            EsimCardStatus.enable -> {
                mBinding.nextButton.setText(ResourceUtils.getString(R.string.F2))
                val enableColor = Color.parseColor("#38CA6A")
                mBinding.nextButton.setTextColor(enableColor)
                mBinding.guideImage.setImageDrawable(ColorDrawable(enableColor))
                mBinding.nextButton.setSolid(ResourceUtils.getColor(R.color.m))
            }

            EsimCardStatus.disable -> {
                mBinding.nextButton.setText(ResourceUtils.getString(R.string.E2))
                val warningColor = Color.parseColor("#E7B200")
                mBinding.nextButton.setTextColor(warningColor)
                mBinding.guideImage.setImageDrawable(ColorDrawable(warningColor))
                mBinding.nextButton.setSolid(Color.parseColor("#FFF7DD"))
            }

            EsimCardStatus.error -> {
                mBinding.nextButton.setText(ResourceUtils.getString(R.string.a3))
                val blueColor = ResourceUtils.getColor(R.color.C)
                mBinding.nextButton.setTextColor(blueColor)
                mBinding.guideImage.setImageDrawable(ColorDrawable(blueColor))
                mBinding.nextButton.setSolid(ResourceUtils.getColor(R.color.D))
                // Error is the only status that replaces the bottom label in this block.
                mBinding.bottomButton.bottomText.setText(R.string.Cd)
            }

            EsimCardStatus.preparing -> {
                mBinding.nextButton.setText(ResourceUtils.getString(R.string.M2))
                mBinding.nextButton.setTextColor(grayColor)
                mBinding.guideImage.setImageDrawable(ColorDrawable(grayColor))
                mBinding.nextButton.setSolid(Color.parseColor("#F2F3F3"))
            }

            else -> {}
        }
        // Example: status enable hides the content frame and both step layouts, shows the skip
        // button and labels it with the device name.
        if (!isFullProcess) {
            mBinding.contentFrame.visibility = View.GONE
            mBinding.skipButton.visibility = View.VISIBLE
            when(mCardStatus) {
                EsimCardStatus.enable, EsimCardStatus.disable -> {
                    mBinding.bottomButton.bottomText.setText(ResourceUtils.getString(R.string.a))
                    mBinding.skipButton.setSolid(ResourceUtils.getColor(R.color.m))
                    mBinding.skipButton.setDrawable(R.mipmap.U1)
                    // Uses customName when deviceName is empty by StringUtil.isEmpty; customName
                    // is taken as it is, with no further check.
                    val deviceName = if (!StringUtil.isEmpty(mCardData.deviceInfo.deviceName)) {
                        mCardData.deviceInfo.deviceName
                    } else {
                        mCardData.deviceInfo.customName
                    }
                    // The resource string is a format pattern, and the chosen name fills its
                    // placeholder.
                    mBinding.skipButton.setText(String.format(ResourceUtils.getString(R.string.b3), deviceName))
                }
                EsimCardStatus.error -> {
                    mBinding.skipButton.setSolid(ResourceUtils.getColor(R.color.D))
                    mBinding.skipButton.setDrawable(R.mipmap.u3)
                    mBinding.skipButton.setText(R.string.J2)
                }

                else -> {}
            }
            mBinding.firstStepLayout.visibility = View.GONE
            mBinding.secondStepLayout.visibility = View.GONE
            mBinding.subtitleText.setText(R.string.H2)
            mBinding.titleText.setText(R.string.I2)
            mBinding.noteText.setText("2")
        } else {
            mBinding.firstStepLayout.visibility = View.VISIBLE
            mBinding.secondStepLayout.visibility = View.VISIBLE
        }
    }

    override fun provideFragment(): Fragment {
        return this
    }

    /**
     * Fixed values the host reads through GuideFragmentBehavior: 2 from goNext and -1 from
     * goForward.
     */
    override fun goNext(): Int {
        return 2
    }

    override fun goForward(): Int {
        return -1
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentInstallEsimGuide1Binding {
        return FragmentInstallEsimGuide1Binding.inflate(layoutInflater)
    }

}
