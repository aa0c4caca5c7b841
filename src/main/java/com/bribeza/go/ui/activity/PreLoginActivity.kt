/*
 * Landing screen shown before login: a banner pager plus two buttons that open LoginActivity in
 * login or in register mode. A page listener records the page the pager settles on. When request
 * 254 returns result code 257, this screen closes as well.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityPreLoginLayoutBinding
import com.bribeza.go.ui.adapter.LoginPagerAdapter

class PreLoginActivity : BaseViewBindingActivity<ActivityPreLoginLayoutBinding>() {

    private val mAdapter = LoginPagerAdapter(this)

    override fun initListener() {
        super.initListener()
        mBinding.loginText.setOnClickListener {
            // The boolean picks the LoginActivity mode: true for the login button, false for the
            // register button.
            LoginActivity.start(this, true)
        }
        mBinding.registerText.setOnClickListener {
            LoginActivity.start(this, false)
        }
    }

    override fun initView() {
        super.initView()
        mBinding.bannerPager.adapter = mAdapter
        mBinding.bannerPager.offscreenPageLimit = 1
        mBinding.bannerPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // A zero offset in both fractions and pixels means the pager is resting on a page,
                // so only then is that position stored in mIndex.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    mIndex = position
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 254 with result code 257 closes this screen; any other result is ignored.
        if (requestCode == 254 && resultCode == 257) {
            onBackPressed()
        }
    }

    private var mIndex = 0

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityPreLoginLayoutBinding {
        return ActivityPreLoginLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, PreLoginActivity::class.java).apply {
                // Copies the launching activity's own intent extras onto this screen's intent;
                // nothing is added when it has none.
                activity.intent.extras?.let {
                    putExtras(it)
                }
            })
        }
    }
}
