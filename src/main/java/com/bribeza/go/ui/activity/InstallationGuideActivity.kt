/*
 * Hosts a seven-page eSIM installation guide in a single fragment container, with index choosing
 * the visible page. start puts the card and the starting page into the extras. provideBundle reads
 * them into mCardData and index, which initView needs before it builds the pages from them and
 * adds the page at index. Each page reports its targets through goNext and goForward, where -1
 * means none. OnNextListener, the back button and the first page's callback change index, and
 * initFragment then swaps the page and refreshes the toolbar title and close button.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.databinding.ActivityInstallEsimGuideBinding
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.ui.fragment.esimGuide.DataDetailFragment
import com.bribeza.go.ui.fragment.esimGuide.GuideFragmentBehavior
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideDeviceFragment
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment1
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment2
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment3
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment4
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment5
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener
import org.greenrobot.eventbus.EventBus
import logging.Logger2

class InstallationGuideActivity : BaseViewBindingActivity<ActivityInstallEsimGuideBinding>() {

    companion object {
        const val CARD_DATA = "-CARD_DATA-"

        const val PAGE_INDEX = "-PAGE_INDEX-"

        fun start(activity: BaseActivity, data: EsimCardItem) {
            // Opens the guide at the first page, index 0.
            start(activity, data, 0)
        }

        fun start(activity: BaseActivity, data: EsimCardItem?, index: Int) {
            val intent = Intent(activity, InstallationGuideActivity::class.java)
            val bundle = Bundle()
            // A null card leaves CARD_DATA out, so provideBundle reads null and the back button
            // then always leaves the screen.
            if (data != null) {
                bundle.putParcelable(CARD_DATA, data)
            }

            bundle.putInt(PAGE_INDEX, index)

            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }

    private val mFragmentManager: FragmentManager = supportFragmentManager

    private var mShowingFragment: Fragment? = null

    private var mCardData: EsimCardItem? = null

    /**
     * Built in initView; a page's position here is the index that goNext, goForward and the first
     * page's callback return, e.g. 0 is fragment1 and 6 is DataDetailFragment.
     */
    private lateinit var mFragments: Array<GuideFragmentBehavior>

    /**
     * Current page; OnNextListener checks its target against mFragments.size, while the back
     * button and the first page's callback assign their value as given.
     */
    private var index: Int = 0

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityInstallEsimGuideBinding {
        return ActivityInstallEsimGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages take their card and listeners through their constructors, so none is restored
        // from a saved state: initView builds them again from the intent.
        super.onCreate(null)
    }

    private fun initFragment() {
        // Replace removes whatever page is in the container before adding the new one, so only one
        // page is shown at a time.
        mFragmentManager.beginTransaction()
            .replace(R.id.A1, mFragments[index].provideFragment())
            .commit()

        initToolBar()
    }

    private fun initToolBar() {
        mBinding.toolbarBar.title.setText(mFragments[index].provideTitle())
        if (mFragments[index].shouldShowCloseButton()) {
            mBinding.toolbarBar.closeButton.visibility = View.VISIBLE
        } else {
            mBinding.toolbarBar.closeButton.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.toolbarBar.backButton.setOnClickListener {
            // If the current page returns 2, index becomes 2 and the third page is shown; -1, or a
            // missing card, leaves the activity instead.
            val goForward: Int = mFragments[index].goForward()
            if (goForward == -1 || mCardData == null) {
                onBackPressed()
            } else {
                index = goForward
                initFragment()
            }
        }

        mBinding.toolbarBar.closeButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initView() {
        super.initView()
        // Pages get an empty EsimCardItem when no card was passed, so none of them receives null.
        val data = mCardData ?: EsimCardItem()

        val onNextListener = OnNextListener()

        // The first page can jump straight to any page: passing value 5 shows fragment6, the
        // InstallationGuideFragment5 instance.
        val fragment1 = InstallationGuideFragment1(
            data,
            onNextListener,
            object : OnItemClickListener<Int> {
                override fun onClick(value: Int, position: Int): Int {
                    index = value
                    initFragment()
                    return 0
                }
            }
        )
        val fragment2 = InstallationGuideDeviceFragment()

        // Each page may hold its own OnNextListener, but all of them read the shared index and
        // mFragments, so they act the same as onNextListener.
        val fragment3 = InstallationGuideFragment2(OnNextListener())
        val fragment4 = InstallationGuideFragment3(
            OnNextListener(),
            mCardData?._id ?: ""
        )
        val fragment5 =
            InstallationGuideFragment4(object : OnMyClickListener {
                override fun event(view: View?) {
                    EventBus.getDefault().post(TabChangeEvent(2, 1))
                    // The result code is set before going back so the starter receives 265 when
                    // this screen closes.
                    setResult(265)
                    onBackPressed()
                }
            })
        val fragment6 = InstallationGuideFragment5(mCardData ?: EsimCardItem(), OnNextListener())

        val fragment7 = DataDetailFragment(mCardData ?: EsimCardItem())

        mFragments = arrayOf(
            fragment1,
            fragment2,
            fragment3,
            fragment4,
            fragment5,
            fragment6,
            fragment7
        )

        mShowingFragment = mFragments[index].provideFragment()

        // Add is used for the first page because onCreate passes null and no page is restored, so
        // the container starts empty; later changes go through replace in initFragment.
        mFragmentManager.beginTransaction()
            .add(R.id.A1, mFragments[index].provideFragment())
            .commit()

        initToolBar()
    }

    inner class OnNextListener : OnMyClickListener {
        override fun event(view: View?) {
            // A page returning -1 keeps the guide where it is; a target past the end is ignored,
            // e.g. with seven pages a goNext of 7 does nothing.
            val goNext: Int = mFragments[index].goNext()
            if (goNext != -1) {
                if (mFragments.size > goNext) {
                    index = goNext
                    initFragment()
                }
            }
        }
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        try {
            // From API 33 the typed getParcelable is used, and older versions use the untyped one.
            // A missing key yields null. A read that throws is logged and replaced by an empty
            // card.
            mCardData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(CARD_DATA, EsimCardItem::class.java)
            } else {
                bundle.getParcelable(CARD_DATA)
            }
        } catch (e: Exception) {
            Logger2.log("InstallationGuideActivity provideBundle getParcelable data exception: ${e.message}")
            mCardData = EsimCardItem()
        }
        // Falls back to page 0 when no index was passed.
        index = bundle.getInt(PAGE_INDEX, 0)

    }
}
