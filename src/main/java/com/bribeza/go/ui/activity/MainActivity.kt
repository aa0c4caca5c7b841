package com.bribeza.go.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.UpgradeVO
import com.bribeza.go.databinding.ActivityMainBinding
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.MainContract
import com.bribeza.go.mvpframework.presenter.MainPresenter
import com.bribeza.go.ui.adapter.MainFragmentPagerAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.MyFragmentPagerAdapter
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder1
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: four tabs (messages, calls, number & data, profile) over one pager. It bootstraps
 * the signed-in session (handshake, blacklist, numbers, payment methods) and receives the results of
 * the screens its tabs open.
 */
class MainActivity : BaseMvpActivity<MainPresenter, ActivityMainBinding>(), MainContract.View,
    MyFragmentPagerAdapter.OnUpdateFinishedListener {

    private lateinit var mAdapter: MainFragmentPagerAdapter

    override fun createPresenter(): MainPresenter = MainPresenter(this).apply { attachView(this@MainActivity) }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mAdapter = MainFragmentPagerAdapter(this, this)
        mBinding.viewPager.adapter = mAdapter
        mBinding.viewPager.offscreenPageLimit = mAdapter.itemCount
        for (position in 0 until mAdapter.itemCount) {
            mBinding.bottomNavigationView.addTab(mAdapter.returnTab(mBinding.bottomNavigationView, position))
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun initListener() {
        super.initListener()
        mBinding.bottomNavigationView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewPager.setCurrentItem(tab.position, false)
                currentFragment().dispatchInitAndShown()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onPostInitView() {
        super.onPostInitView()
        mPresenter?.apply {
            handShakingGetConfig()
            getBlacklist()
            getMyNList()
            getPaymentMethods()
            initBuyDataNotice()
        }
    }

    /** The first page is shown once the pager has made its fragments; a tab asked for by the intent then. */
    override fun onUpdateFinished() {
        currentFragment().dispatchInitAndShown()
        openTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openTab(intent)
    }

    /** "com.bribeza.go.ui.activity.MainPage" with mePage = true (the check-in notice) opens the profile tab. */
    private fun openTab(intent: Intent?) {
        if (intent?.extras?.getBoolean("mePage") == true) selectTab(3)
    }

    private fun selectTab(index: Int) {
        if (index !in 0 until mAdapter.itemCount) return
        mBinding.bottomNavigationView.getTabAt(index)?.select()
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentFragment(): BaseFragment<*> =
        mAdapter.getItem(mBinding.viewPager.currentItem) as BaseFragment<*>

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyTabChangeEvent(event: TabChangeEvent) {
        selectTab(event.index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // The account was deleted (EditProfileActivity): nothing is left to show here.
            250 -> {
                PreLoginActivity.start(this)
                finish()
            }
            // A redeem screen that the presenter opened after sign-up has closed.
            261 -> mPresenter?.handleInviteFriendProp()
            // Number bought, changed or managed: reload what the number tab shows.
            260, 262 -> mPresenter?.getMyNList()
        }
    }

    override fun onGetPaymentMethods(result: List<PaymentMethodsVO.Product>) {}

    /** A newer version: its tips, and the download page on confirm. */
    override fun onGetVersionInfoSuccess(result: UpgradeVO) {
        CustomDialogBuilder1(this).setMessage(result.tips.joinToString("\n"))
            .setPositiveButton { dialog, _ ->
                dialog.dismiss()
                WebViewActivity.start(this, result.downloadUrl, ResourceUtils.getString(R.string.cd))
            }
            .create().show()
    }

    override fun onHandShakingGetConfigSuccess(result: HandShakingVO) {
        GoApplication.mApp.initStripeConfig(result.stripePubKey)
        GoApplication.mApp.initAd()
        mPresenter?.handleInviteFriendProp()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, extras: Bundle?) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                extras?.let { putExtras(it) }
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
