/*
 * Shows the chat list screen. It asks the presenter for SMS conversations, fills a MessageAdapter
 * with the result, and handles the block, delete and unread-count callbacks that come back from
 * the adapter. Each successful list load also re-evaluates ads: for non-members whose handshake
 * config supplies unit ids, it appends a banner holder to the end of contentLayout and fetches a
 * native ad for the adapter. The fragment registers with EventBus in onInit and unregisters in
 * onDestroy, so events can trigger data reloads, ad setup or the contacts icon check. After a load
 * it may also show a popup offering an eSIM plan, at most once per threshold, based on stored
 * notice flags.
 */
package com.bribeza.go.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.CellBannerAdViewBinding
import com.bribeza.go.databinding.FragmentMessageLayoutBinding
import com.bribeza.go.event.CheckShowContactIcon
import com.bribeza.go.event.LoadAdEvent
import com.bribeza.go.event.NewMessageNotifyEvent
import com.bribeza.go.event.ReCheckMessageEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.MessageContract
import com.bribeza.go.mvpframework.presenter.MessagePresenter
import com.bribeza.go.ui.activity.ContactListActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.NewMessageActivity
import com.bribeza.go.ui.activity.SearchActivity
import com.bribeza.go.ui.adapter.MessageAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SimpleAdListener
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.GetNewServerPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.HamburgerPopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.Logger2
import io.reactivex.Observable

class MessageFragment : BaseMvpFragment<MessagePresenter, FragmentMessageLayoutBinding>(), MessageContract.View {

    /**
     * Both lateinit fields are set in initView. initAd and onGetSmsListSuccess use mAdapter, so
     * initView must have run before either is called.
     */
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager

    private lateinit var mAdapter: MessageAdapter

    /**
     * The native ad currently handed to the adapter. It is null when none is loaded, after a load
     * failure, after the ad was opened, or when ads are turned off. It is destroyed before being
     * replaced or dropped.
     */
    private var mNativeAd: NativeAd? = null

    /**
     * Reloads the chat list using the date stored in preferences. The presenter answers through
     * onGetSmsListSuccess, which in turn reruns initAd.
     */
    private fun getData(){
        mPresenter?.searchSMS(UserSettingsSharedPreferences.getLastGetChatListByDate())
    }

    private fun initAd(){
        // Runs on the main dispatcher because the result lambda adds and removes views. The try
        // only catches what is thrown while the observer call is being set up; errors that reach
        // the Throwable lambda are logged there instead.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                mActivity.observer("initMessageAd",
                    Observable.create<Boolean> { emitter ->
                        emitter.onNext(!GoApplication.mApp.userSessionManager.queryUser().isMember())
                        emitter.onComplete()
                    }.map { showAds ->
                        ZipVO().apply {
                            // When showAds is false, neither tag is assigned. The teardown
                            // branches below run whenever a tag is empty.
                            if (showAds) {
                                val handShakingConfig =
                                    GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
                                tag1 = handShakingConfig.adUnits.messagesTabBannerId
                                tag2 = handShakingConfig.adUnits.messageTabNatieAndroidId
                            }
                        }
                    }, { zip ->
                    val bannerHolderView = mBinding.contentLayout.getChildAt(
                        mBinding.contentLayout.childCount - 1
                    )
                    // A banner holder is only ever appended as the last child of contentLayout, so
                    // the last child is inspected to decide whether one is already there.
                    if (!StringUtil.isEmpty(zip.tag1)) {
                        // A holder is added only if the last child is not tagged as one. It starts
                        // GONE and becomes visible only once the banner actually loads.
                        if (bannerHolderView.tag !is String || bannerHolderView.tag != "BANNER_HOLDER_TAG") {
                            val cellBannerAdViewBinding = CellBannerAdViewBinding.inflate(
                                LayoutInflater.from(mActivity)
                            )
                            cellBannerAdViewBinding.root.visibility = View.GONE
                            // Appending at childCount keeps the holder last, which is where both
                            // the check above and the teardown branch look for it.
                            mBinding.contentLayout.addView(
                                cellBannerAdViewBinding.root,
                                mBinding.contentLayout.childCount,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ResourceUtils.getDimenInPixel(R.dimen.p)
                                )
                            )
                            // The AdView is tagged so that the teardown branch and onDestroy can
                            // find it with findViewWithTag.
                            val adView = AdView(mActivity)
                            adView.tag = "BANNER_AD"
                            val layoutParams =
                                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            // The right margin matches the amount subtracted from the width below,
                            // so the ad size is computed for the space the view actually gets.
                            layoutParams.setMargins(
                                0,
                                0,
                                ResourceUtils.getDimenInPixel(R.dimen.s),
                                0
                            )
                            cellBannerAdViewBinding.root.addView(adView, 0, layoutParams)
                            // Height of a 300-wide ad size, scaled from the holder's height and the available width
                            val width =
                                ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.s)
                            // Worked example: with a holder height of 150 px and a width of 1050
                            // px, 150 * 300 / 1050 = 42.86, which floors to 42 and gives
                            // AdSize(300, 42).
                            val height = Math.floor(
                                (ResourceUtils.getDimenInPixel(R.dimen.p) * 300f / width).toDouble()
                            ).toFloat()
                            adView.adSize = AdSize(300, height.toInt())
                            adView.adUnitId = zip.tag1
                            adView.adListener = object : SimpleAdListener() {
                                // A failed banner removes its holder entirely rather than leaving
                                // an empty strip, and it increments the application's ad failure
                                // count.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    super.onAdFailedToLoad(adError)
                                    mBinding.contentLayout.removeView(cellBannerAdViewBinding.root)
                                    GoApplication.mApp.addLoadAdFailCount()
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    cellBannerAdViewBinding.root.visibility = View.VISIBLE
                                }
                            }
                            // The request is sent only when the unit id is set and
                            // provideAdRequest returns a non-null request; otherwise the holder
                            // stays hidden.
                            if (!StringUtil.isEmpty(adView.adUnitId)) {
                                ActivityUtil.provideAdRequest()?.let {
                                    adView.loadAd(it)
                                }
                            }
                            // The holder's member center button opens MemberCenterActivity.
                            cellBannerAdViewBinding.memberCenterButton.setOnClickListener {
                                MemberCenterActivity.start(mActivity)
                            }
                        }
                    } else {
                        // With no banner id, a holder found as the last child has its AdView
                        // paused and destroyed before the holder view is removed.
                        if (bannerHolderView.tag is String && bannerHolderView.tag == "BANNER_HOLDER_TAG") {
                            val adView = bannerHolderView.findViewWithTag<AdView>("BANNER_AD")
                            if (adView != null) {
                                adView.pause()
                                adView.destroy()
                            }
                            mBinding.contentLayout.removeView(bannerHolderView)
                        }
                    }
                    if (!StringUtil.isEmpty(zip.tag2)) {
                        // A new load starts only while no native ad is held. mNativeAd stays null
                        // until the first ad arrives, so two quick calls can both start loads.
                        // Destroying the previous ad before replacing it keeps only the newest one
                        // alive.
                        if (mNativeAd == null) {
                            AdLoader.Builder(mActivity, zip.tag2).forNativeAd { nativeAd ->
                                mNativeAd?.destroy()
                                // The adapter receives the same instance that is held here, so the
                                // two stay in step.
                                mNativeAd = nativeAd
                                mAdapter.setAdResource(mNativeAd)
                            }.withAdListener(object : SimpleAdListener() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    super.onAdFailedToLoad(adError)
                                    // Clearing the field on failure lets the next initAd call try
                                    // again.
                                    mNativeAd = null
                                    GoApplication.mApp.addLoadAdFailCount()
                                }

                                // Once opened, the ad is taken out of the list and destroyed. With
                                // mNativeAd null again, the next initAd call loads a fresh one.
                                override fun onAdOpened() {
                                    super.onAdOpened()
                                    mAdapter.setAdResource(null)
                                    mNativeAd?.destroy()
                                    mNativeAd = null
                                }
                            }).build().also { adLoader ->
                                ActivityUtil.provideAdRequest()?.let {
                                    adLoader.loadAd(it)
                                }
                            }
                        }
                    } else {
                        // With no native id, for example for a member, any held ad is destroyed
                        // and the adapter is told to drop it.
                        mNativeAd?.destroy()
                        mNativeAd = null
                        mAdapter.setAdResource(null)
                    }
                }, { throwable ->
                    Logger2.logError(throwable)
                }
                )
            }catch (e:Exception){
                Logger2.logMessage("MessageFragment initAd exception: ${e.message}")
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the header frees the icon's space when contacts are
     * disabled.
     */
    private fun showIcon(show: Boolean){
        if (show){
            mBinding.headBar.contactsImage.visibility = View.VISIBLE
        }else{
            mBinding.headBar.contactsImage.visibility = View.GONE
        }
    }

    /**
     * Header clicks open search, the contact list in display mode, or the hamburger menu popup;
     * tapping the title starts a new message.
     */
    override fun initListener() {
        mBinding.headBar.searchImage.setOnClickListener{
            SearchActivity.start(mActivity)
        }
        mBinding.headBar.contactsImage.setOnClickListener {
            ContactListActivity.start(mActivity, ContactListActivity.Type.Display)
        }
        mBinding.titleText.setOnClickListener {
            NewMessageActivity.start(mActivity)
        }
        mBinding.headBar.menuImage.setOnClickListener {
            MyPopupWindow.showWin(HamburgerPopupWindow(mActivity))
        }
    }

    override fun initView() {
        super.initView()
        mBinding.headBar.headTitle.text = ResourceUtils.getString(R.string.te)
        mLayoutManager = WrapContentLinearLayoutManager(mActivity)
        // The adapter reports unread counts, which are broadcast as NewMessageNotifyEvent, and it
        // forwards block and delete requests to the presenter.
        mAdapter = MessageAdapter(mActivity, object : MessageAdapter.OnMessageListener {
            override fun onGetMissMessageCount(count: Int) {
                EventBus.getDefault().post(NewMessageNotifyEvent(count))
            }

            override fun onBlock(position: Int, m: Sms) {
                // Acts as a toggle: a blocked number is removed from the blacklist and any other
                // number is added. The presenter answers through onBlockSuccess.
                if (m.isBlock){
                    mPresenter?.delBlacklist(m.otherFullNumber)
                }else{
                    mPresenter?.addBlacklist(m.otherFullNumber)
                }
            }

            override fun onDelete(position: Int, m: Sms) {
                // The position goes to the presenter and comes back in onDeleteChatSuccess, so the
                // right row is removed.
                mPresenter?.deleteChat(m.otherFullNumber, m.ownFullNumber, position)
            }
        })
        mBinding.messageList.layoutManager = mLayoutManager
        // Tells the RecyclerView that its own size does not depend on adapter content, so item
        // changes need no full relayout.
        mBinding.messageList.setHasFixedSize(true)
        mBinding.messageList.adapter = mAdapter
    }


    /**
     * All three subscribers run on the main thread because each one touches views or the adapter.
     * They only receive events between onInit and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheckShowContactIcon(event: CheckShowContactIcon){
        // Same check as in onResume, so a config change shows up without waiting for the next
        // resume.
        showIcon(GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableContacts)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLoadAdEvent(event: LoadAdEvent){
        initAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyReCheckMessageEvent(event: ReCheckMessageEvent){
        getData()
    }

    /**
     * Refetches the list so the changed block state is shown.
     */
    override fun onBlockSuccess(result: VerificationVO) {
        getData()
    }

    override fun onDeleteChatSuccess(result: VerificationVO, position: Int) {
        // Removes the row at once for immediate feedback, then reloads to match the stored data.
        mAdapter.deleteItem(position)
        getData()
    }

    override fun onDestroy() {
        // Unregistering first stops events such as LoadAdEvent from starting new ad work while the
        // ads are being released.
        EventBus.getDefault().unregister(this)
        // Releases any held native and banner ads along with the fragment.
        mNativeAd?.destroy()
        mBinding.contentLayout.findViewWithTag<AdView>("BANNER_AD")?.destroy()
        super.onDestroy()
    }

    override fun onGetSmsListSuccess(result: ListDataVO<Sms>) {
        // initAd runs on every successful load, so ad visibility follows membership changes each
        // time the list is refreshed.
        hideLoading()
        initAd()
        mPresenter?.getSubCodeNumberList(StringUtil.getCurrentTimeYYYYMM())
        mAdapter.setData(result.list)
        // The background image is shown only when there are no conversations.
        if (result.list.isEmpty()){
            mBinding.backImage.visibility = View.VISIBLE
        }else{
            mBinding.backImage.visibility = View.GONE
        }
        val noticeBuyEsimDataInfo = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
        // Popups are considered only if no data plan was bought and data access is not forbidden
        // in user settings. Three tiers follow, and each is shown at most once because its flag is
        // saved before the popup appears.
        if (!noticeBuyEsimDataInfo.hasBought && !UserSettingsSharedPreferences.getUserSettingsInfo().FORBIDDEN_ACCESS_DATA) {
            // A tier fires only when no other popup is open. If one is open, the tier's flag stays
            // false and it is retried on a later load. Example: a new user who was never notified
            // and already has 40 texts gets the new-user popup on this load, the 15-text popup on
            // the next load, and the 35-text popup on the one after, because the first two tiers
            // return.
            if (noticeBuyEsimDataInfo.isNewUser && !noticeBuyEsimDataInfo.hasNotice && noticeBuyEsimDataInfo.userTextList.size >= 1) {
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    // The flag is saved before showing, so the popup is not repeated even if this
                    // fragment reloads right away.
                    noticeBuyEsimDataInfo.hasNotice = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(
                        noticeBuyEsimDataInfo
                    )
                    MyPopupWindow.showWin(
                        GetNewServerPopupWindow(
                            mActivity,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan
                        )
                    )
                    return
                }
            }
            if (!noticeBuyEsimDataInfo.hasNoticeFirstRound && noticeBuyEsimDataInfo.userTextList.size >= 15) {
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    noticeBuyEsimDataInfo.hasNoticeFirstRound = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(
                        noticeBuyEsimDataInfo
                    )
                    MyPopupWindow.showWin(
                        GetNewServerPopupWindow(
                            mActivity,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan
                        )
                    )
                    return
                }
            }
            // This is the last tier, so no return is needed after showing.
            if (!noticeBuyEsimDataInfo.hasNoticeSecondRound && noticeBuyEsimDataInfo.userTextList.size >= 35) {
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    noticeBuyEsimDataInfo.hasNoticeSecondRound = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(
                        noticeBuyEsimDataInfo
                    )
                    MyPopupWindow.showWin(
                        GetNewServerPopupWindow(
                            mActivity,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan
                        )
                    )
                }
            }
        }
    }

    /**
     * showLoading here is undone by hideLoading in onGetSmsListSuccess, and the registration here
     * pairs with the unregister in onDestroy.
     */
    override fun onInit() {
        super.onInit()
        showLoading()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The contacts icon's visibility comes from the cached handshake config's enableContacts
        // flag.
        showIcon(GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableContacts)
    }

    /**
     * Each time the fragment is shown, the status bar is set and the list is reloaded.
     */
    override fun onShown() {
        super.onShown()
        mActivity.setStatusBar(true)
        getData()
    }

    override fun createPresenter(): MessagePresenter {
        // Attaching the view lets the presenter deliver results such as onGetSmsListSuccess back
        // to this fragment.
        return MessagePresenter(mActivity).also {
            it.attachView(this)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentMessageLayoutBinding {
        return FragmentMessageLayoutBinding.inflate(layoutInflater)
    }
}
