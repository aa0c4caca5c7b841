/*
 * Hosts three eSIM pages behind three tab views and swaps them in the container R.id.B1: a profile
 * page, a detail web page and an FAQ web page. index records the page shown; thirdView selects 0
 * (profile), firstView selects 1 (detail) and secondView selects 2 (FAQ). initView adds the
 * profile page built from mCardData. onInit then clicks thirdView so the tab styling matches that
 * page; since index is already 0, the click replaces nothing. The detail and FAQ pages are built
 * the first time they are picked and reused afterwards.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.graphics.Color
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.databinding.FragmentEsimDataBinding
import com.bribeza.go.utils.ResourceUtils

class DataDetailFragment(
    private val mCardData: EsimCardItem,
) : BaseFragment<FragmentEsimDataBinding>(), GuideFragmentBehavior {
    private lateinit var mFragmentManager: FragmentManager
    /**
     * These are kept after first creation, so going back to a tab reuses the same page instance.
     */
    private var mDetail: EsimDetailFragment? = null
    private var mFaq: EsimFAQFragment? = null
    private var mProfile: EsimProfileFragment? = null

    /**
     * 0: profile
     * 1: detail
     * 2: faq
     */
    private var index = 0

    private fun initFragment() {
        val target = when (index) {
            // This relies on initView having set mProfile; the !! throws if it runs earlier.
            0 -> mProfile!!
            1 -> {
                if (mDetail == null) {
                    mDetail = EsimDetailFragment()
                }
                mDetail!!
            }
            2 -> {
                if (mFaq == null) {
                    mFaq = EsimFAQFragment()
                }
                mFaq!!
            }
            else -> throw IllegalArgumentException("$index out of range")
        }
        // The activity's fragment manager is used, not a child manager, and replace removes
        // whatever page is in R.id.B1 before adding the target.
        mFragmentManager
            .beginTransaction()
            .replace(R.id.B1, target)
            .commit()
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentEsimDataBinding {
        return FragmentEsimDataBinding.inflate(layoutInflater)
    }

    override fun goForward(): Int {
        return -1
    }

    override fun goNext(): Int {
        return 99
    }

    /**
     * Each listener gives its own tab text color k and background o, and resets the other two tabs
     * to #7C8189 text on color G.
     */
    override fun initListener() {
        mBinding.thirdView.setOnClickListener {
            mBinding.thirdView.setTextColor(ResourceUtils.getColor(R.color.k))
            mBinding.firstView.setTextColor(Color.parseColor("#7C8189"))
            mBinding.secondView.setTextColor(Color.parseColor("#7C8189"))
            mBinding.thirdView.setBackgroundResource(R.drawable.o)
            mBinding.firstView.setBackgroundResource(R.color.G)
            mBinding.secondView.setBackgroundResource(R.color.G)
            // The styling above runs on every tap, but the guard skips the transaction when the
            // tapped tab is already shown.
            if (index != 0) {
                index = 0
                initFragment()
            }
        }
        mBinding.firstView.setOnClickListener {
            mBinding.firstView.setTextColor(ResourceUtils.getColor(R.color.k))
            mBinding.thirdView.setTextColor(Color.parseColor("#7C8189"))
            mBinding.secondView.setTextColor(Color.parseColor("#7C8189"))
            mBinding.firstView.setBackgroundResource(R.drawable.o)
            mBinding.thirdView.setBackgroundResource(R.color.G)
            mBinding.secondView.setBackgroundResource(R.color.G)
            if (index != 1) {
                index = 1
                initFragment()
            }
        }
        mBinding.secondView.setOnClickListener {
            mBinding.secondView.setTextColor(ResourceUtils.getColor(R.color.k))
            mBinding.firstView.setTextColor(Color.parseColor("#7C8189"))
            mBinding.thirdView.setTextColor(Color.parseColor("#7C8189"))
            mBinding.secondView.setBackgroundResource(R.drawable.o)
            mBinding.firstView.setBackgroundResource(R.color.G)
            mBinding.thirdView.setBackgroundResource(R.color.G)
            if (index != 2) {
                index = 2
                initFragment()
            }
        }
    }

    override fun initView() {
        super.initView()
        mFragmentManager = mActivity.supportFragmentManager
        mProfile = EsimProfileFragment(mCardData)
        mFragmentManager
            .beginTransaction()
            .add(R.id.B1, mProfile!!)
            .commit()
    }

    override fun onInit() {
        super.onInit()
        mBinding.thirdView.performClick()
    }

    override fun provideFragment(): Fragment {
        return this
    }

    override fun provideTitle(): String {
        return ResourceUtils.getString(R.string.D2)
    }

    override fun shouldShowCloseButton(): Boolean {
        return false
    }
}
