/*
 * Hosts two tabs that swap child fragments in fragment_container through the child fragment
 * manager: dataText shows a NumberFragment and numberText shows an OtpMainFragment. The hidden
 * child is capped at STARTED while the shown one is raised to RESUMED. mSelectedIndex is shared by
 * the click handlers, onShown, onPause, onResume and the event subscriber to decide which child to
 * act on. onViewCreated clears old children and selects the dataText tab, and onShown then picks a
 * first-use popup from saved preferences. TabChangeEvents with index 20 are retried every 100 ms
 * until a tab is selected.
 */
package com.bribeza.go.ui.fragment

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.databinding.FragmentNumberAndDataLayoutBinding
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.ui.activity.ChooseNumberActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.loopSetImage
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.GetNewServerPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.HamburgerPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OTPNewUserFirstTimePopWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OtpNewFunctionPopWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.OtpNewGuideProp
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NumberAndDataFragment : BaseFragment<FragmentNumberAndDataLayoutBinding>() {

    /**
     * -1 means no tab is selected, 0 means the dataText tab (NumberFragment) and 1 means the
     * numberText tab (OtpMainFragment); code that forces a reselection must reset it to -1 first,
     * because the click handlers ignore a click on the current tab.
     */
    private var mSelectedIndex = -1

    /**
     * Both children are created lazily on the first selection of their tab, reused afterwards and
     * set to null in onViewCreated.
     */
    private var mNumberFragment: NumberFragment? = null
    private var mOtpFragment: OtpMainFragment? = null
    private lateinit var mFragmentManager: FragmentManager

    /**
     * Lets checkAndShowFirstPop switch to the numberText tab at most once per fragment instance.
     */
    private var hasdoTagSwitch = false

    override fun initListener() {
        // The title is read once, and both handlers derive the numberText label from it.
        val tag2title = ResourceUtils.getString(R.string.number_tab_title)

        mBinding.dataText.setOnClickListener {
            if (mSelectedIndex == 0) return@setOnClickListener
            mSelectedIndex = 0

            mBinding.dataText.solid = ResourceUtils.getColor(R.color.accent)
            mBinding.numberText.solid = ResourceUtils.getColor(R.color.on_accent)
            mBinding.dataText.setTextColor(ResourceUtils.getColor(R.color.on_accent))
            mBinding.numberText.setTextColor(ResourceUtils.getColor(R.color.accent))
            // The marker image stays until checkNShowNewFunctionProp2 has saved its second flag.
            if (!UserSettingsSharedPreferences.hasShowNumberDataFragPop2()) {
                // Replace the "*" marker in the title with an image until the new-function popup was shown
                val clsp =
                    tag2title.loopSetImage("*", mActivity, R.mipmap.ic_new_mark)
                mBinding.numberText.text = clsp
            } else {
                // Removes every "* " occurrence, taking the marker and the space after it out of
                // the title.
                mBinding.numberText.text = tag2title.replace("* ", "")
            }

            // The hidden child is capped at STARTED so it is not left resumed while invisible; the
            // hide and the cap go in two separate transactions.
            mOtpFragment?.let {
                mFragmentManager.beginTransaction().hide(it).commit();//隐藏
                mFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.STARTED)
                    .commit()
            }

            if (mNumberFragment == null) {
                mNumberFragment = NumberFragment()

                mNumberFragment?.let {

                    // leftPanel is visible only while the child reports empty data.
                    it.setEmptyListener(object : OnDataEmptyListener {
                        override fun isEmpty(e: Boolean) {
                            if (e) {
                                mBinding.leftPanel.visibility = View.VISIBLE
                            } else {
                                mBinding.leftPanel.visibility = View.GONE

                            }
                        }

                    })

                    // On the first add no max lifecycle is set, so the child moves up with this
                    // fragment's own state.
                    mFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
                }
            } else {
                mNumberFragment?.let {
                    mFragmentManager.beginTransaction().show(it).commit()

                    // dispatchInitAndShown runs only when a reused child is shown again, not on
                    // its first add.
                    it.dispatchInitAndShown()
                    mFragmentManager.beginTransaction()
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED).commit()
                }
            }

            // The right header text appears only on this tab, and its click listener is replaced
            // on every selection.
            mBinding.headBar.rightText.visibility = View.VISIBLE
            mBinding.headBar.rightText.text = ResourceUtils.getString(R.string.choose_number)
            mBinding.headBar.rightText.setOnClickListener {
                ChooseNumberActivity.start(mActivity, false)
            }

        }


        mBinding.numberText.setOnClickListener {

            if (mSelectedIndex == 1) return@setOnClickListener
            mSelectedIndex = 1

            mBinding.numberText.solid = ResourceUtils.getColor(R.color.accent)
            mBinding.dataText.solid = ResourceUtils.getColor(R.color.on_accent)
            mBinding.numberText.setTextColor(ResourceUtils.getColor(R.color.on_accent))
            mBinding.dataText.setTextColor(ResourceUtils.getColor(R.color.accent))

            // Mirrors the dataText handler, with the two children and colours swapped.
            mNumberFragment?.let {
                mFragmentManager.beginTransaction().hide(it).commit()//隐藏
                mFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.STARTED)
                    .commit()
            }
            // Selecting this tab always drops the marker from the title, whether or not the popup
            // was shown.
            mBinding.numberText.text = tag2title.replace("* ", "")
            if (mOtpFragment == null) {
                mOtpFragment = OtpMainFragment()
                mOtpFragment?.let {
                    mFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
                }
            } else {
                mOtpFragment?.let {
                    mFragmentManager.beginTransaction().show(it).commit();
                    it.dispatchInitAndShown()
                    mFragmentManager.beginTransaction()
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED).commit()
                }
            }
            mBinding.headBar.rightText.visibility = View.GONE
            // Runs after the switch, so the new-function popup appears over the tab it describes.
            checkNShowNewFunctionProp2()
        }

        mBinding.headBar.menuIcon.setOnClickListener {
            MyPopupWindow.showWin(HamburgerPopupWindow(mActivity))
        }
    }

    /**
     * With no caller ID and no saved flag, the flag is saved and the first-time popup opens with
     * number and OTP callbacks. With a caller ID, guide step 1 and then step 2 are shown once.
     * With no caller ID but the flag already saved, the view switches once to the numberText tab.
     */
    fun checkAndShowFirstPop() {
        var userS = UserSettingsSharedPreferences.getUserSettingsInfo()
        if (userS.MY_CALLER_ID.isEmpty() && !UserSettingsSharedPreferences.getHasSubSmsCode()) {
            // The flag is saved before the popup opens, so it never appears again even if the user
            // closes it.
            UserSettingsSharedPreferences.saveHasSubSmsCode(true)
            MyPopupWindow.showWin(OTPNewUserFirstTimePopWindow(mActivity,  object : OnMyClickListener {
                override fun event(v: View?) {
                    showNewNumberServerPop()
                }
            },object : OnMyClickListener {
                override fun event(v: View?) {
                    showNewOtpServerPop()
                }
            }))
        } else if (userS.MY_CALLER_ID.isNotEmpty() ) {
            // The flag is saved before showing, so the two-step guide appears once, and step 2
            // opens only from step 1's callback.
            if(!UserSettingsSharedPreferences.hasShowNumberDataFragPop()) {
                UserSettingsSharedPreferences.saveShowNumberDataFragPop()
                MyPopupWindow.showWin(OtpNewGuideProp(mActivity, 1, object : OnMyClickListener {
                    override fun event(v: View?) {
                        MyPopupWindow.showWin(OtpNewGuideProp(mActivity, 2))
                    }
                }))
            }
        }else {
            if(!hasdoTagSwitch) {
                hasdoTagSwitch = true
                mBinding.numberText.performClick()
            }

        }
    }

    /**
     * Shows only after the guide flag from checkAndShowFirstPop is saved, and only once, because
     * its own flag is saved before the popup opens.
     */
    fun checkNShowNewFunctionProp2() {
        if (UserSettingsSharedPreferences.hasShowNumberDataFragPop()
            &&
            !UserSettingsSharedPreferences.hasShowNumberDataFragPop2()
        ) {
            UserSettingsSharedPreferences.saveShowNumberDataFragPop2()
            MyPopupWindow.showWin(OtpNewFunctionPopWindow(mActivity))
        }
    }

    override fun initView() {
        super.initView()
        mBinding.headBar.titleText.text = ResourceUtils.getString(R.string.number_and_data_title)
        mBinding.headBar.titleText.setTextColor(ResourceUtils.getColor(R.color.on_accent))
        mBinding.headBar.menuIcon.setDrawableTint(ResourceUtils.getColor(R.color.on_accent))
        mBinding.headBar.endIcon.setDrawableTint(ResourceUtils.getColor(R.color.on_accent))
        mBinding.headBar.startIcon.setDrawableTint(ResourceUtils.getColor(R.color.on_accent))
        mBinding.headBar.rightText.visibility = View.VISIBLE
        mBinding.headBar.rightText.setTextColor(ResourceUtils.getColor(R.color.on_accent))
        // The footer is made visible here and is not hidden again anywhere in this class.
        mBinding.footerLayout.visibility = View.VISIBLE

        // Children go to this fragment's own manager, so fragment_container is looked up in this
        // layout (the call tab has one too); this fragment sets their max lifecycle in onShown and onPause.
        mFragmentManager = childFragmentManager


    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentNumberAndDataLayoutBinding =
        FragmentNumberAndDataLayoutBinding.inflate(layoutInflater)

    /**
     * Raises only the selected child back to RESUMED; while the index is -1 no child is touched,
     * but the popup check still runs.
     */
    override fun onShown() {
        super.onShown()
        mActivity.setStatusBar(false)
        if (mSelectedIndex == 0) {
            mNumberFragment?.let {
                mFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    .commit()
            }
        } else if (mSelectedIndex == 1) {
            mOtpFragment?.let {
                mFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    .commit()
            }
        }
        checkAndShowFirstPop()
    }


    /**
     * Caps the selected child at STARTED before super.onPause, so it pauses along with this
     * fragment.
     */
    override fun onPause() {
        if (mSelectedIndex == 0) {
            mNumberFragment?.let {
                mFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.STARTED)
                    .commit()
            }
        } else if (mSelectedIndex == 1) {
            mOtpFragment?.let {
                mFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.STARTED)
                    .commit()
            }
        }
        super.onPause()
    }

    /**
     * If the index names a tab whose child is null, the index is reset to -1 and the tab is
     * clicked again so the handler rebuilds the child.
     */
    override fun onResume() {
        super.onResume()
        if (mSelectedIndex == 0 && mNumberFragment == null) {
            mSelectedIndex = -1
            mBinding.dataText.performClick()
        }
        if (mSelectedIndex == 1 && mOtpFragment == null) {
            mSelectedIndex = -1
            mBinding.numberText.performClick()
        }
    }

    /**
     * After signup, the popup's callback switches the view to the numberText (OTP) tab.
     */
    fun showNewOtpServerPop() {
        val readyGetNewServer =
            GetNewServerPopupWindow(mActivity, GetNewServerPopupWindow.Type.GetNewOTp,object:OnMyClickListener{
                override fun event(v: View?) {
                    mBinding.numberText.performClick()
                }
            })
        readyGetNewServer.afterSignUp = true
        MyPopupWindow.showWin(readyGetNewServer)


    }

    /**
     * Unregisters here because onInit registered this instance with the default EventBus.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onInit() {
        super.onInit()
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun notifyFragmentChangeEvent(event: TabChangeEvent) {
        // Only index 20 is handled here; any subIndex other than 0 or 1 is ignored.
        if (event.index != 20) return
        // Until onViewCreated selects a tab, the event is re-posted 100 ms later on a
        // Choreographer frame callback, repeating until a tab is selected.
        if (mSelectedIndex == -1) {
            Choreographer.getInstance().postFrameCallbackDelayed({
                notifyFragmentChangeEvent(event)
            }, 100);
            return
        }

        if (event.subIndex == 0) {
            mBinding.dataText.performClick()
        } else if (event.subIndex == 1) {
            // checkPlan runs before the click, so when the OTP child was never created
            // mOtpFragment is null and the argument is dropped.
            if (!StringUtil.isEmpty(event.arg)) {
                mOtpFragment?.checkPlan(event.arg)
            }
            mBinding.numberText.performClick()


        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("NumberAndDataFragment onViewCreated")
        // A new view needs new children in its container, so any earlier children are removed, both
        // are dropped and the dataText tab is selected by default.
        val removeOld = childFragmentManager.beginTransaction()
        // Only children placed in fragment_container are removed; all are removed in a single
        // transaction.
        childFragmentManager.fragments.filter { it.id == R.id.fragment_container }
            .forEach { removeOld.remove(it) }
        removeOld.commit()
        mNumberFragment = null
        mOtpFragment = null
        // mSelectedIndex is not reset here; when it is still 0 from an earlier view, the click
        // returns at once and no new child is added until onResume sees the null child.
        mBinding.dataText.performClick()

    }

    /**
     * Unlike showNewOtpServerPop, no callback is passed, so no tab switch follows this popup.
     */
    fun showNewNumberServerPop() {
        val readyGetNewServer =
            GetNewServerPopupWindow(mActivity, GetNewServerPopupWindow.Type.GetNewNumber)
        readyGetNewServer.afterSignUp = true
        MyPopupWindow.showWin(readyGetNewServer)
    }

    /**
     * NumberFragment calls isEmpty to report whether it has data; the handler above toggles
     * leftPanel in response.
     */
    interface OnDataEmptyListener {
        public fun isEmpty(e: Boolean);
    }
}
