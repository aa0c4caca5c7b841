/*
 * Supplies the four pages of a tabbed main screen and the tab views that label them. getItem maps
 * positions 0 to 3 to fragments that are created once per adapter, so the same instance comes back
 * for a position on every call. returnTab builds a tab for the same position with an icon and a
 * caption. getCount reports itemCount, so itemCount, the getItem branches and the returnTab
 * branches must change together.
 */
package com.bribeza.go.ui.adapter

import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.ItemBottomTabLayoutBinding
import com.bribeza.go.ui.fragment.CallFragment
import com.bribeza.go.ui.fragment.MessageFragment
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import com.bribeza.go.ui.fragment.ProfileFragment
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.MyFragmentPagerAdapter

class MainFragmentPagerAdapter(activity: BaseActivity, onUpdateFinishedListener: MyFragmentPagerAdapter.OnUpdateFinishedListener) : MyFragmentPagerAdapter(activity.supportFragmentManager, onUpdateFinishedListener) {
    /**
     * item数量
     */
    override fun getCount(): Int {
        return itemCount
    }

    /**
     * Positions outside 0 to 3 throw IllegalArgumentException rather than returning a fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> messageFragment
            1 -> callFragment
            2 -> numberFragment
            3 -> profileFragment
            else -> throw IllegalArgumentException("out of range")
        }
    }

    /**
     * Inflates a new binding on every call, so each tab owns its own view. A position outside 0 to
     * 3 matches no branch and leaves the icon and caption as the layout inflates them.
     */
    fun returnTab(tabLayout: TabLayout, position: Int): TabLayout.Tab {


        val tab = tabLayout.newTab()
        // The stored activity is the inflater's context, and the view is inflated with no parent.
        val tabLayoutBinding = ItemBottomTabLayoutBinding.inflate(LayoutInflater.from(mActivity))
        when (position) {
            0 -> {
                tabLayoutBinding.tabIcon.setImageDrawable(ResourceUtils.getDrawble(R.drawable.ic_tab_message))
                tabLayoutBinding.tabSubtitle.setText(ResourceUtils.getString(R.string.tab_message))
            }
            1 -> {
                tabLayoutBinding.tabIcon.setImageDrawable(ResourceUtils.getDrawble(R.drawable.ic_tab_call))
                tabLayoutBinding.tabSubtitle.setText(ResourceUtils.getString(R.string.tab_call))
            }
            2 -> {
                tabLayoutBinding.tabIcon.setImageDrawable(ResourceUtils.getDrawble(R.drawable.ic_tab_number))
                tabLayoutBinding.tabSubtitle.setText(ResourceUtils.getString(R.string.tab_number))
            }
            3 -> {
                tabLayoutBinding.tabIcon.setImageDrawable(ResourceUtils.getDrawble(R.drawable.ic_tab_profile))
                tabLayoutBinding.tabSubtitle.setText(ResourceUtils.getString(R.string.tab_profile))
            }
        }
        // The inflated root becomes the tab's custom view in place of the default tab content.
        tab.customView = tabLayoutBinding.root

        return tab


    }

    private val mActivity: BaseActivity = activity
    /**
     * Must equal the number of getItem branches, because getCount returns this value.
     */
    val itemCount = 4
    private val messageFragment = MessageFragment()
    private val callFragment = CallFragment()
    private val numberFragment = NumberAndDataFragment()
    private val profileFragment = ProfileFragment()

}
