/*
 * Hosts the call screen, which has a recent-calls tab and a recordings tab that is open only to
 * VIP users, and places banner and native ads around them. Tab clicks add, show or hide a
 * RecentFragment or RecordingFragment in fragment_container through the activity's fragment
 * manager. They cap the hidden tab at STARTED and let the visible one reach RESUMED, and onPause
 * and onShown repeat that capping for the tab recorded in mIndex. getData decides, from the
 * profile's VIP flag, what the recordings tab does when clicked. initAd adds or removes the banner
 * and loads or drops the native ad that it hands to RecentFragment.
 */
package com.bribeza.go.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.SubVipEvent
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.CellBannerAdViewBinding
import com.bribeza.go.databinding.FragmentCallLayoutBinding
import com.bribeza.go.event.CheckShowContactIcon
import com.bribeza.go.event.LoadAdEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.presenter.CallPresenter
import com.bribeza.go.ui.activity.ContactListActivity
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.SearchActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SimpleAdListener
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.HamburgerPopupWindow

import io.reactivex.Observable

import kotlin.math.floor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import logging.Logger2

/**
 * Subscribes to EventBus from onInit until onDestroy, so the three handlers below run on the main
 * thread only during that window.
 */
class CallFragment : BaseMvpFragment<CallPresenter, FragmentCallLayoutBinding>(), BaseView {

    /**
     * Created lazily by the first recent-tab click and reused after that; it receives the native
     * ad through setAdResource.
     */
    var mRecentFragment: RecentFragment? = null
    /**
     * Created on the first recordings-tab click, which only the VIP branch of getData allows.
     */
    private var mRecordingFragment: RecordingFragment? = null
    private lateinit var mFragmentManager: FragmentManager

    /**
     * Selected tab: -1 before any click, 0 for recent calls, 1 for recordings; onPause, onShown
     * and getData branch on it.
     */
    private var mIndex = -1

    /**
     * Holds at most one loaded native ad; it is destroyed before being replaced and again in
     * onDestroy.
     */
    var mNativeAd: NativeAd? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifySubVipEvent(event: SubVipEvent) {
        // Re-reads the profile so a change in membership re-enables or locks the recordings tab.
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheckShowContactIcon(event: CheckShowContactIcon) {
        showIcon(GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableContacts)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLoadAdEvent(event: LoadAdEvent) {
        // Safe to repeat, because initAd skips a banner that is already attached and skips loading
        // while a native ad is held.
        initAd()
    }

    override fun createPresenter(): CallPresenter {
        return CallPresenter(mActivity).apply {
            attachView(this@CallFragment)
        }
    }

    override fun getLayoutBinding(inflater: LayoutInflater): FragmentCallLayoutBinding
            = FragmentCallLayoutBinding.inflate(inflater)

    override fun initListener() {
        mBinding.headBar.searchIcon.setOnClickListener {
            SearchActivity.start(mActivity)
        }

        mBinding.headBar.contactsIcon.setOnClickListener {
            ContactListActivity.start(mActivity, ContactListActivity.Type.Display)
        }

        // Switches to the recent tab: it restyles both tabs, hides the recordings fragment and
        // caps it at STARTED, then adds or re-shows the recent fragment.
        mBinding.labelView.setOnClickListener {
            mBinding.valueView.setTextColor(ResourceUtils.getColor(R.color.tab_text_selected))
            mBinding.labelView.setTextColor(ResourceUtils.getColor(R.color.tab_text_normal))
            mBinding.valueView.background = ResourceUtils.getDrawble(R.color.tab_background_selected)
            mBinding.labelView.background = ResourceUtils.getDrawble(R.drawable.tab_background_normal)
            if (mRecordingFragment != null) {
                mFragmentManager.beginTransaction().hide(mRecordingFragment!!).commit()
                // Capping the hidden fragment at STARTED keeps it from staying resumed while out
                // of sight.
                mFragmentManager.beginTransaction().setMaxLifecycle(mRecordingFragment!!, Lifecycle.State.STARTED).commit()
            }
            if (mRecentFragment == null) {
                mRecentFragment = RecentFragment().also {
                    // The listener toggles iconView, which shows only when the recent list reports
                    // that it is empty.
                    it.setDataLoadFinishedListener(object : RecentFragment.OnDataLoadFinishedListener {
                        override fun isEmpty(empty: Boolean) {
                            if (empty) {
                                mBinding.iconView.visibility = View.VISIBLE
                            } else {
                                mBinding.iconView.visibility = View.GONE
                            }
                        }
                    })
                    // Later clicks take the else branch and re-show this same instance instead of
                    // adding another.
                    mFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
                }
            } else {
                mFragmentManager.beginTransaction().show(mRecentFragment!!).commit()
                // Shown fragments do not get a fresh lifecycle callback, so this call is what
                // signals the re-show to the child.
                mRecentFragment!!.dispatchInitAndShown()
                mFragmentManager.beginTransaction().setMaxLifecycle(mRecentFragment!!, Lifecycle.State.RESUMED).commit()
            }
            mIndex = 0
            // bottomFrame is visible only on the recent tab; the recordings branch in getData
            // hides it.
            mBinding.bottomFrame.visibility = View.VISIBLE
        }

        mBinding.titleView.setOnClickListener {
            DialerActivity.start(mActivity, null)
        }

        mBinding.headBar.menuIcon.setOnClickListener {
            MyPopupWindow.showWin(HamburgerPopupWindow(mActivity))
        }
    }

    override fun initView() {
        super.initView()
        mBinding.headBar.title.text = ResourceUtils.getString(R.string.call_page_title)
        // The activity's manager, not childFragmentManager, so the tab fragments are added to the
        // activity.
        mFragmentManager = mActivity.supportFragmentManager
    }

    override fun onInit() {
        super.onInit()
        EventBus.getDefault().register(this)
        // Registration comes before the first load so that a later SubVipEvent reaches this
        // fragment.
        getData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The banner is found by the tag set in initAd; the native ad is destroyed separately
        // because it lives outside the view tree.
        mBinding.bodyLayout.findViewWithTag<AdView>("BANNER_AD")?.destroy()
        mNativeAd?.destroy()
        mNativeAd = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears references left from an earlier view so that the click below adds a fresh
        // RecentFragment to the new container.
        mRecentFragment = null
        mRecordingFragment = null
        // Simulates the user's click so that the recent tab is always the starting tab.
        mBinding.labelView.performClick()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the contacts icon each time the fragment resumes, in case the cached handshake
        // config has changed.
        showIcon(GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableContacts)
    }

    override fun onPause() {
        // Lowers only the tab in use to STARTED, matching onShown below; with mIndex at -1 nothing
        // happens.
        if (mIndex == 0 && mRecentFragment != null) {
            mFragmentManager.beginTransaction().setMaxLifecycle(mRecentFragment!!, Lifecycle.State.STARTED).commit()
        } else if (mIndex == 1 && mRecordingFragment != null) {
            mFragmentManager.beginTransaction().setMaxLifecycle(mRecordingFragment!!, Lifecycle.State.STARTED).commit()
        }
        super.onPause()
    }

    override fun onShown() {
        super.onShown()
        mActivity.setStatusBar(true)
        // Each showing re-checks whether ads are allowed and which units are configured.
        initAd()
        if (mIndex == 0 && mRecentFragment != null) {
            mFragmentManager.beginTransaction().setMaxLifecycle(mRecentFragment!!, Lifecycle.State.RESUMED).commit()
        } else if (mIndex == 1 && mRecordingFragment != null) {
            mFragmentManager.beginTransaction().setMaxLifecycle(mRecordingFragment!!, Lifecycle.State.RESUMED).commit()
        }
    }

    /**
     * The success callback re-binds the recordings tab's click handler every call, so the latest
     * profile always decides what a click does; the failure callback leaves the previous handler
     * in place.
     */
    private fun getData() {
        mActivity.observer("getProfileInCall", GoApplication.mApp.domain.getProfile(), {
            if (it.membership.isVip) {
                mBinding.valueView.alpha = 1f
                // VIP path: the mirror of the labelView handler, which hides the recent tab and
                // shows the recordings tab, creating it on first use.
                mBinding.valueView.setOnClickListener {
                    mBinding.labelView.setTextColor(ResourceUtils.getColor(R.color.tab_text_selected))
                    mBinding.valueView.setTextColor(ResourceUtils.getColor(R.color.tab_text_normal))
                    mBinding.labelView.background = ResourceUtils.getDrawble(R.color.tab_background_selected)
                    mBinding.valueView.background = ResourceUtils.getDrawble(R.drawable.tab_background_normal)
                    if (mRecentFragment != null) {
                        mFragmentManager.beginTransaction().hide(mRecentFragment!!).commit()
                        mFragmentManager.beginTransaction().setMaxLifecycle(mRecentFragment!!, Lifecycle.State.STARTED).commit()
                    }
                    if (mRecordingFragment == null) {
                        mRecordingFragment = RecordingFragment().also {
                            mFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
                        }
                    } else {
                        mFragmentManager.beginTransaction().show(mRecordingFragment!!).commit()
                        mRecordingFragment!!.dispatchInitAndShown()
                        mFragmentManager.beginTransaction()
                            .setMaxLifecycle(mRecordingFragment!!, Lifecycle.State.RESUMED)
                            .commit()
                    }
                    mIndex = 1
                    mBinding.bottomFrame.visibility = View.GONE
                }
            } else {
                // Dims the tab to mark it locked; a click opens an upsell dialog instead of
                // switching tabs.
                mBinding.valueView.alpha = 0.6f

                mBinding.valueView.setOnClickListener {
                    CustomDialogImageBuilder(mActivity)
                        .setImage(R.mipmap.vip_dialog_image)
                        .setTitle(R.string.vip_dialog_title)
                        .setMessage(R.string.vip_dialog_message)
                        .setNegativeButton(R.string.vip_dialog_cancel)
                        .setPositiveButton(R.string.vip_dialog_confirm) { dialog, _ ->
                            dialog?.dismiss()
                            // The confirm button closes the dialog and then opens the member
                            // center; the negative button only closes it.
                            MemberCenterActivity.start(mActivity)
                        }
                        .setMenuOrientation(LinearLayout.HORIZONTAL)
                        .create()
                        .show()
                }

                // A user who lost VIP while viewing recordings is moved back to the recent tab.
                if (mIndex == 1) mBinding.labelView.performClick()
            }
        }, {
            //fail
        })
    }

    private fun showIcon(show: Boolean) {
        if (show) {
            mBinding.headBar.contactsIcon.visibility = View.VISIBLE
        } else {
            mBinding.headBar.contactsIcon.visibility = View.GONE
        }
    }

    /**
     * Runs on the main coroutine dispatcher. The observable emits whether the user is not ad-free,
     * and the map step fills tag1 with the banner unit ID and tag2 with the native unit ID only
     * when ads are allowed. Otherwise both tags stay as ZipVO left them, and the onNext step
     * treats them as empty and removes any ads.
     */
    private fun initAd() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                mActivity.observer("iniCallAd", Observable.create<Boolean> {
                    it.onNext(!GoApplication.mApp.userSessionManager.queryUser().isAdFree())

                }.map {
                    ZipVO().apply {
                        if (it) {
                            val handShakingConfig = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
                            this.tag1 = handShakingConfig.adUnits.callsTabBannerId
                            this.tag2 = handShakingConfig.adUnits.callsTabNativeAndroidId
                        }
                    }
                }, onNext = {
                    val lastChild = mBinding.bodyLayout.getChildAt(mBinding.bodyLayout.childCount - 1)
                    if (!StringUtil.isEmpty(it.tag1)) {
                        if (lastChild.tag == null || lastChild.tag !is String || lastChild.tag != "BANNER_HOLDER_TAG") {
                            //广告未创建
                            val binding = CellBannerAdViewBinding.inflate(LayoutInflater.from(mActivity))
                            // The holder stays hidden until onAdLoaded makes it visible, so a
                            // failed load never shows an empty slot.
                            binding.root.visibility = View.GONE//加载成功之后再显示
                            mBinding.bodyLayout.addView(binding.root, mBinding.bodyLayout.childCount, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getDimenInPixel(R.dimen.banner_ad_height)))
                            val adView = AdView(mActivity).apply {
                                tag = "BANNER_AD"
                            }
                            binding.root.addView(adView, 0, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).also { layoutParams ->
                                layoutParams.setMargins(0, 0, ResourceUtils.getDimenInPixel(R.dimen.banner_ad_margin_end), 0)
                            })
                            // The height keeps the holder's shape at a 300-wide ad size: with a
                            // 150px holder, a first realSizeWindow value of 1080 and a 60px
                            // margin, the result is floor(300*150/1020) = floor(44.1) = 44, so
                            // AdSize(300, 44).
                            adView.adSize = AdSize(300, floor((300f * ResourceUtils.getDimenInPixel(R.dimen.banner_ad_height) / (ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.banner_ad_margin_end))).toDouble()).toFloat().toInt())
                            adView.adUnitId = it.tag1
                            adView.adListener = object : SimpleAdListener() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    super.onAdFailedToLoad(adError)
                                    // On failure the whole holder is removed, so the next initAd
                                    // finds no holder and tries again.
                                    mBinding.bodyLayout.removeView(binding.root)
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    binding.root.visibility = View.VISIBLE
                                }
                            }
                            // A request is sent only when a unit ID exists and ActivityUtil
                            // provides a non-null request; otherwise the holder stays attached but
                            // hidden.
                            if (!StringUtil.isEmpty(adView.adUnitId)) {
                                val adRequest: AdRequest? = ActivityUtil.provideAdRequest()
                                if (adRequest != null) {
                                    adView.loadAd(adRequest)
                                }
                            }
                            binding.vipEntry.setOnClickListener {
                                MemberCenterActivity.start(mActivity)
                            }
                        }
                    } else {
                        // No banner ID means ads are off or not configured, so any existing holder
                        // is paused, destroyed and removed.
                        if (lastChild.tag != null && lastChild.tag is String && lastChild.tag == "BANNER_HOLDER_TAG") {
                            val adView = lastChild.findViewWithTag<AdView>("BANNER_AD")
                            if (adView != null) {
                                adView.pause()
                                adView.destroy()
                            }
                            mBinding.bodyLayout.removeView(lastChild)
                        }
                    }
                    if (!StringUtil.isEmpty(it.tag2) && mNativeAd == null) {
                        // Loading is skipped while mNativeAd is held, so repeated calls do not
                        // stack requests.
                        val builder = AdLoader.Builder(mActivity, it.tag2)
                        val adLoader = builder.forNativeAd { nativeAd ->
                            mNativeAd?.destroy()
                            mNativeAd = nativeAd
                            // mRecentFragment may still be null here; in that case the ad is only
                            // kept in mNativeAd.
                            mRecentFragment?.setAdResource(mNativeAd)
                        }.withAdListener(object : SimpleAdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                // Clearing the reference lets the next initAd try again.
                                mNativeAd = null
                            }
                        }).build()
                        val adRequest: AdRequest? = ActivityUtil.provideAdRequest()
                        if (adRequest != null) {
                            adLoader.loadAd(adRequest)
                        }
                    } else if (StringUtil.isEmpty(it.tag2)) {
                        // No native ID clears the ad here and in the recent list as well.
                        mNativeAd?.destroy()
                        mNativeAd = null
                        mRecentFragment?.setAdResource(null)
                    }
                }, onError = {
                    Logger2.logThrowable(it)
                })
            } catch (e: Exception) {
                // Only exceptions thrown while setting up the stream are caught here; errors
                // inside the stream go to the onError logger.
                Logger2.logMessage("CallFragment init ad exception: " + e.message)
            }
        }
    }
}
