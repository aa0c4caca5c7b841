/*
 * Hosts a DataFragment in container m3 under a recolored head bar with a visible action text.
 * initView must run before initListener, because it assigns mFragmentManager. initListener reuses
 * a DataFragment that the fragment manager already holds in m3, or creates and adds a new one. The
 * fragment's empty callback toggles leftPanel. onPause and onResume cap the fragment's maximum
 * lifecycle at STARTED and RESUMED, so it never runs ahead of the activity. The action text opens
 * DataInformationActivity, and the presenter is created and attached to this view.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.base.BaseView
import com.bribeza.go.databinding.FragmentNumberAndDataLayoutBinding
import com.bribeza.go.mvpframework.presenter.EsimFragmentPresenter
import com.bribeza.go.ui.fragment.DataFragment
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import com.bribeza.go.utils.ResourceUtils

class EsimFragmentActivity : BaseMvpActivity<EsimFragmentPresenter, FragmentNumberAndDataLayoutBinding>(), BaseView {

    companion object {

        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, EsimFragmentActivity::class.java))
        }
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Stays null until initListener runs, so onPause and onResume skip their lifecycle
     * transactions before then.
     */
    private var mDataFragment: DataFragment? = null

    override fun initView() {
        super.initView()

        mBinding.headBar.titleText.text = ResourceUtils.getString(R.string.g2)
        mBinding.headBar.titleText.setTextColor(ResourceUtils.getColor(R.color.G))

        mBinding.headBar.backIcon.setDrawableTint(ResourceUtils.getColor(R.color.G))
        mBinding.headBar.rightIcon.setDrawableTint(ResourceUtils.getColor(R.color.G))
        mBinding.headBar.moreIcon.setDrawableTint(ResourceUtils.getColor(R.color.G))
        mBinding.headBar.actionText.visibility = View.VISIBLE
        mBinding.headBar.actionText.setTextColor(ResourceUtils.getColor(R.color.G))

        mFragmentManager = supportFragmentManager

        mBinding.footerLayout.visibility = View.GONE

        mBinding.headBar.backIcon.setDrawable(R.mipmap.F1)

        // The cast only holds while bottomPanel sits in a LinearLayout; any other parent makes it
        // throw ClassCastException.
        val layoutParams = mBinding.bottomPanel.layoutParams as LinearLayout.LayoutParams

        layoutParams.height = ResourceUtils.getDimenInPixel(R.dimen.A)

        // The params object is assigned back and a layout requested so the new height of dimen A
        // takes effect.
        mBinding.bottomPanel.layoutParams = layoutParams
        mBinding.bottomPanel.requestLayout()
    }

    override fun initListener() {
        super.initListener()
        mBinding.headBar.backIcon.setOnClickListener{
            onBackPressed()
        }

        // Guards against a second initListener call attaching another listener or adding a second
        // fragment.
        if (mDataFragment == null) {

            // After recreation the fragment manager may already hold the earlier DataFragment in
            // m3; reusing it avoids two overlapping instances.
            val restoredFragment = mFragmentManager.findFragmentById(R.id.m3) as? DataFragment
            mDataFragment = restoredFragment ?: DataFragment()
            // The listener is set on a restored instance and on a new one alike, so leftPanel
            // follows whichever fragment is in m3.
            mDataFragment!!.setEmptyListener(object :
                NumberAndDataFragment.OnDataEmptyListener {
                override fun isEmpty(e: Boolean) {

                    // An empty state (e true) shows leftPanel; any data hides it.
                    if (e) mBinding.leftPanel.visibility = View.VISIBLE
                    else  mBinding.leftPanel.visibility = View.GONE
                }

            })

            // Only a newly created fragment is added; a restored one is already attached to m3.
            if (restoredFragment == null) {
                mFragmentManager.beginTransaction()
                    .add(R.id.m3, mDataFragment!!)
                    .commit()
            }
        }

        //关于当前eSIM的 相关说明
        mBinding.headBar.actionText.setText(ResourceUtils.getString(R.string.m))
        mBinding.headBar.actionText.setOnClickListener {

            DataInformationActivity.start(this)
        }
    }



    override fun onPause() {

        // The cap drops to STARTED before super.onPause, so the fragment leaves RESUMED while the
        // activity is pausing.
        if (mDataFragment != null) {
            mFragmentManager
                .beginTransaction()
                .setMaxLifecycle(mDataFragment!!, Lifecycle.State.STARTED)
                .commit()
        }

        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        setStatusBar(false)

        // Raising the cap back to RESUMED lets the fragment resume along with the activity.
        if (mDataFragment != null) {
            mFragmentManager
                .beginTransaction()
                .setMaxLifecycle(mDataFragment!!, Lifecycle.State.RESUMED)
                .commit()
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentNumberAndDataLayoutBinding {
        return FragmentNumberAndDataLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EsimFragmentPresenter {
        // The presenter gets this view both in its constructor and through attachView.
        return EsimFragmentPresenter(this).also {
            it.attachView(this)
        }
    }
}
