/*
 * Builds the profile screen from a ProfileVO: name, phone, avatar or initial letter, balance,
 * membership state, bonus tiles, app version and an optional banner ad. Each time the fragment is
 * shown it asks the presenter for the profile. onGetProfileSuccess fills the views, starts the
 * avatar download and only then requests the ad config, whose callback loads the banner. The last
 * profile is kept in mData so the edit buttons can pass it on. The click listeners only open other
 * activities or a popup menu.
 */
package com.bribeza.go.ui.fragment

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.bean.AdConfigVO
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.databinding.FragmentProfileLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.ProfileContract
import com.bribeza.go.mvpframework.presenter.ProfilePresenter
import com.bribeza.go.ui.activity.BillingActivity
import com.bribeza.go.ui.activity.DataBillingActivity
import com.bribeza.go.ui.activity.EditProfileActivity
import com.bribeza.go.ui.activity.HistoryListActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.RedeemActivity
import com.bribeza.go.ui.activity.ReferFriendActivity
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.download.FileDownloadTask
import com.bribeza.go.utils.download.FileType
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import com.bribeza.go.utils.imageLoadUtil.SimpleProgressListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.HamburgerPopupWindow
import logging.Logger2
import java.io.File

/**
 * Binding is created by getLayoutBinding and the presenter by createPresenter; the base class
 * exposes them as mBinding and mPresenter, along with the host mActivity.
 */
class ProfileFragment : BaseMvpFragment<ProfilePresenter, FragmentProfileLayoutBinding>(), ProfileContract.View {
    /**
     * Stays null until the first successful profile load, so both edit-profile clicks do nothing
     * before then.
     */
    private var mData: ProfileVO? = null

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentProfileLayoutBinding {
        return FragmentProfileLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        // Sets up the shared header: title text, share and back hidden, right button shown, and
        // the title, menu and right icons all tinted with the same colour.
        val titleRes = R.string.ff
        mBinding.headBar.titleText.text = ResourceUtils.getString(titleRes)
        mBinding.headBar.shareIcon.visibility = View.GONE
        mBinding.headBar.backButton.visibility = View.GONE
        mBinding.headBar.rightButton.visibility = View.VISIBLE
        mBinding.headBar.menuButton.setDrawableTint(ResourceUtils.getColor(R.color.G))
        mBinding.headBar.titleText.setTextColor(ResourceUtils.getColor(R.color.G))
        mBinding.headBar.rightButton.setDrawableTint(ResourceUtils.getColor(R.color.G))
        // The drawable is drawn square at 14/15 of dimen G; for a 30 px dimen that is 28 px wide
        // and high.
        mBinding.fansText.setDrawableWidth(ResourceUtils.getDimenInPixel(R.dimen.G)*14f/15f)
        mBinding.fansText.setDrawableHeight(ResourceUtils.getDimenInPixel(R.dimen.G)*14f/15f)
        // Hidden by default; only onGetProfileSuccess makes it visible, when the inviter feature
        // is on and the user has not redeemed yet.
        mBinding.likesText.visibility = View.GONE
    }

    override fun onInit() {
        super.onInit()
        showLoading()
    }

    override fun onShown() {
        super.onShown()
        mActivity.setStatusBar(false)
        // Runs on every show, so the profile is reloaded whenever the user returns to this tab;
        // the safe call skips it if no presenter exists.
        mPresenter?.getProfile()
    }

    override fun initListener() {
        mBinding.headBar.rightButton.setOnClickListener {
            mData?.let {
                EditProfileActivity.start(mActivity, it)
            }
        }

        mBinding.editButton.setOnClickListener {
            RechargeActivity.start(mActivity)
        }

        mBinding.settingsButton.setOnClickListener {
            //subscription management
            MemberCenterActivity.start(mActivity)
        }

        mBinding.shareButton.setOnClickListener {
            ReferFriendActivity.start(mActivity)
        }

        // A new popup instance is built on each tap.
        mBinding.headBar.menuButton.setOnClickListener {
            val popupWindow = HamburgerPopupWindow(mActivity)
            MyPopupWindow.showWin(popupWindow)
        }

        mBinding.signatureText.setOnClickListener {//call history
            HistoryListActivity.start(mActivity,HistoryListActivity.Type.Call)
        }

        mBinding.messageButton.setOnClickListener {//messaging
            HistoryListActivity.start(mActivity,HistoryListActivity.Type.Sms)
        }

        mBinding.wealthButton.setOnClickListener {//subscription
            HistoryListActivity.start(mActivity,HistoryListActivity.Type.Subscription)
        }

        mBinding.nameText.setOnClickListener {
            BillingActivity.start(mActivity)
        }

        mBinding.fansText.setOnClickListener {
            DataBillingActivity.start(mActivity)
        }

        // Opens the same edit screen as the header's right button and needs the cached profile in
        // the same way.
        mBinding.followButton.setOnClickListener {//checkin
            mData?.let {
                EditProfileActivity.start(mActivity, it)
            }
        }

        mBinding.likesText.setOnClickListener {//redeem
            // The reward value comes from the cached handshake config at tap time, not from the
            // loaded profile.
            RedeemActivity.start(mActivity, GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().setInviterReward,true)
        }
    }

    override fun onGetProfileSuccess(result: ProfileVO) {
        mData = result

        mBinding.birthdayText.text = result.name
        // Drops the first telCode.length characters of phone, so phone must start with the code
        // digits: telCode "44" and phone "447700900123" give "@(+44)7700900123". A phone shorter
        // than the code makes substring throw.
        mBinding.schoolText.text = "@(+" + result.telCode + ")" + result.phone.substring(result.telCode.length)
        if (GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableSetInviter && !UserSettingsSharedPreferences.getHasRedeem()) {//no redeem
            mBinding.likesText.visibility = View.VISIBLE
        }
        try {
            // The avatar URL's hashCode, as a string, is the download key, so the same URL always
            // maps to the same key. The catch below only covers exceptions thrown while starting
            // the download, not those raised later in the callbacks.
            DownloadManager.getInstance(mActivity).downloadFile(FileType.TYPE_IMAGE, result.avatar.hashCode().toString(), result.avatar, object : OnDownloadingListener {
                override fun onDownloadFailed(task: FileDownloadTask?, errorType: Int, msg: String) {
                    Logger2.log("onDownload Failed errorType:$errorType msg:$msg")
                    // Fallback when the download fails: the first character of the name,
                    // upper-cased, stands in for the avatar ("alice" gives "A"). An empty name
                    // hides the placeholder.
                    if (result.name.isNotEmpty()) {
                        mBinding.locationText.visibility = View.VISIBLE
                        mBinding.locationText.text = result.name[0].uppercaseChar().toString()
                    } else {
                        mBinding.locationText.visibility = View.GONE
                    }
                }

                override fun onDownloadSucc(task: FileDownloadTask?, outFile: File) {
                    // The downloaded file is loaded with no cache. Only a non-null drawable
                    // replaces the cover and hides the initial-letter placeholder.
                    GoApplication.mApp.imageLoader.loadImageWithProgressNoCache(outFile.absolutePath, object : SimpleProgressListener() {
                        override fun onGetResource(resource: Drawable?, width: Int, height: Int) {
                            if (resource != null) {
                                mBinding.coverImage.setImageDrawable(resource)
                                mBinding.locationText.visibility = View.GONE
                            }
                        }
                    })
                }
            })
        } catch (e: Exception) {
            Logger2.log("ProfileFragment DownloadManager downloadFile exception " + e.message)
        }
        mBinding.followText.text = StringUtil.formatFloat2(result.balance)
        if (!result.membership.isVip) {//no member
            mBinding.collectCountText.text = ResourceUtils.getString(R.string.h0)
            val sb = StringBuffer()
            // Benefit titles are joined with ", " and cut off after index 1 in other languages or
            // index 2 in Chinese. From A, B, C, D that gives "A, B" or "A, B, C". Shorter lists
            // are joined whole, and an empty list yields an empty string.
            val benefits = StringUtil.transformMembershipDescList(result.membership.membershipDescList)
            val isChinese = PinYinUtil.isChinese()
            for (i in benefits.indices) {
                if (i != 0) {
                    sb.append(", ")
                }
                sb.append(benefits[i].title)
                if ((!isChinese && i==1)||(isChinese && i==2)) {
                    break
                }
            }
            mBinding.likeCountText.text = String.format(ResourceUtils.getString(R.string.Qd),sb.toString())
            mBinding.likeCountText.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.settingsButton.text = ResourceUtils.getString(R.string.hd)
            mBinding.badgeIcon.setImageResource(R.drawable.g)

        } else {
            mBinding.collectCountText.text = ResourceUtils.getString(R.string.pd)
            // A manageStatus of 1 shows the start date in colour b; any other value shows the
            // expiry date in colour C with a different button label.
            if (result.membership.manageStatus == 1) {
                mBinding.likeCountText.setTextColor(ResourceUtils.getColor(R.color.b))
                mBinding.likeCountText.text = String.format(ResourceUtils.getString(R.string.m6), result.membership.startDate)
                mBinding.settingsButton.text = ResourceUtils.getString(R.string.Y5)
            } else {
                mBinding.likeCountText.setTextColor(ResourceUtils.getColor(R.color.C))
                mBinding.likeCountText.text = String.format(ResourceUtils.getString(R.string.l6), result.membership.expireDate)
                mBinding.settingsButton.text = ResourceUtils.getString(R.string.ga)
            }
            mBinding.badgeIcon.setImageResource(R.drawable.t)
        }
        // Only the check-in icon follows the server flag; the check-in tile colours further down
        // follow the local preference instead.
        if(result.bonus.isAllowCheckIn){
            mBinding.followButton.setDrawable2(R.mipmap.I2)
        }else{
            mBinding.followButton.setDrawable2(R.mipmap.H2)
        }
        // All three bonus amounts use the same format string, filled with the value's toString().
        mBinding.levelText.text = String.format(ResourceUtils.getString(R.string.Sd),result.bonus.checkInBonus.toString())
        mBinding.videoBonusText.text = String.format(ResourceUtils.getString(R.string.Sd),result.bonus.videoBonus.toString())
        mBinding.occupationText.text = String.format(ResourceUtils.getString(R.string.Sd),result.bonus.referFriendsBonus.toString())

        // The video tile is highlighted (colours i and s) while the server allows the bonus and
        // dimmed to b otherwise.
        if(result.bonus.isAllowVideoBonus){
            mBinding.moreButton.setTextColor(ResourceUtils.getColor(R.color.i))
            mBinding.moreButton.setDrawable(R.mipmap.c4)
            mBinding.videoBonusText.setTextColor(ResourceUtils.getColor(R.color.s))
        }else {
            mBinding.moreButton.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.moreButton.setDrawable(R.mipmap.d4)
            mBinding.videoBonusText.setTextColor(ResourceUtils.getColor(R.color.b))
        }

        // Highlighted until the local preference records a check-in, regardless of the server's
        // isAllowCheckIn.
        if (!UserSettingsSharedPreferences.hasCheckIn()) {
            mBinding.idText.setTextColor(ResourceUtils.getColor(R.color.i))
            mBinding.idText.setDrawable(R.mipmap.N1)
            mBinding.levelText.setTextColor(ResourceUtils.getColor(R.color.s))
        } else {
            mBinding.idText.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.idText.setDrawable(R.mipmap.O1)
            mBinding.levelText.setTextColor(ResourceUtils.getColor(R.color.b))
        }

        // Same highlight rule as check-in, driven by the local refer-friends preference.
        if (!UserSettingsSharedPreferences.hasReferFriends()) {
            mBinding.shareButton.setTextColor(ResourceUtils.getColor(R.color.i))
            mBinding.shareButton.setDrawable(R.mipmap.s3)
            mBinding.occupationText.setTextColor(ResourceUtils.getColor(R.color.s))
        } else {
            mBinding.shareButton.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.shareButton.setDrawable(R.mipmap.t3)
            mBinding.occupationText.setTextColor(ResourceUtils.getColor(R.color.b))
        }
        mBinding.postCountText.text = ResourceUtils.getString(R.string.xd)+" "+result.version

        // The ad config is requested only after a successful profile load, so the banner never
        // appears if the profile fails. Exceptions thrown while making the request are logged and
        // do not undo the views already filled.
        try {
            mPresenter?.getAdConfig()
        } catch (e: Exception) {
            Logger2.log("ProfileFragment getAdConfig exception " + e.message)
        }
    }

    override fun onGetAdConfigSuccess(result: AdConfigVO) {
        // An empty picture URL hides the banner; otherwise it stays in its current visibility
        // until an image arrives.
        if (!StringUtil.isEmpty(result.bannerAdsPictureUrl)) {
            val simpleProgressListener: SimpleProgressListener = object : SimpleProgressListener() {
                override fun onGetResource(resource: Drawable?, width: Int, height: Int) {
                    if (resource != null) {
                        mBinding.avatarImage.visibility = View.VISIBLE
                        mBinding.avatarImage.setImageDrawable(resource)
                        // The cast requires the banner's parent to be a LinearLayout.
                        val params = mBinding.avatarImage.layoutParams as LinearLayout.LayoutParams
                        // Keeps the image's aspect ratio at a width of
                        // ViewUtils.realSizeWindow[0]; a 600×200 image with 1080 gives 200 / 600 ×
                        // 1080 = 360 px.
                        params.height = (height * 1.0f / width * ViewUtils.realSizeWindow[0]).toInt()
                        mBinding.avatarImage.layoutParams = params
                        // The click listener is attached only once an image has loaded, so a
                        // banner that never loads never opens the browser.
                        mBinding.avatarImage.setOnClickListener { ActivityUtil.openBrowser(mActivity, result.bannerAdsRedirectUrl) }
                    }
                }
            }
            GoApplication.mApp.imageLoader.loadImageWithProgressNoCache(result.bannerAdsPictureUrl, simpleProgressListener)
        } else {
            mBinding.avatarImage.visibility = View.GONE
        }
    }


    override fun createPresenter(): ProfilePresenter {
        // The view is attached right away so presenter callbacks such as onGetProfileSuccess reach
        // this fragment.
        return ProfilePresenter(mActivity).apply {attachView(this@ProfileFragment)}
    }
}
