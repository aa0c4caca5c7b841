/*
 * Shows one page per eSIM card in a ViewPager and exposes each page's card view through
 * CardAdapter. instantiateItem inflates a page and styles its icons, status label and buttons from
 * the card's carStatus. It also wires the clicks to InstallationGuideActivity and records the
 * page's card view in mViews under its position. destroyItem removes both the page and that entry.
 * setData replaces the whole list, and because getItemPosition answers POSITION_NONE, every
 * existing page is destroyed and instantiated again.
 */
package com.bribeza.go.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.bean.esim.EsimCardStatus
import com.bribeza.go.databinding.ItemEsimCardLayoutBinding
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.CardAdapter

class EsimCardAdapter(private val mActivity: BaseActivity) : PagerAdapter(), CardAdapter {
    private var mData: EsimCardListVO? = null
    /**
     * Holds only the pages that are currently attached, keyed by adapter position; getCardViewAt
     * returns null for any position not yet instantiated or already destroyed.
     */
    private var mViews: HashMap<Int, View> = HashMap()
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        if (view is View) {
            container.removeView(view)
            // Keeps mViews in step with the pager so getCardViewAt does not return a page that has
            // been removed.
            mViews.remove(position)
        }
    }

    override fun getCardViewAt(position: Int): View? {
        return if (mViews.containsKey(position)) mViews[position] else null
    }

    override fun getCount(): Int {
        // Zero when no data or no list has been set, so the pager shows no pages before setData.
        return if (mData != null && mData!!.list != null) mData!!.list!!.size else 0
    }

    // always recreate pages when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; the root is added to the container further down.
        val binding = ItemEsimCardLayoutBinding.inflate(LayoutInflater.from(mActivity))

        // Relies on the pager requesting only positions below getCount.
        val item = mData!!.list!![position]
        val disableColor = Color.parseColor("#92969D")
        binding.g.text = item.name
        when (item.carStatus) {
            // A preparing card has its b icon and e button disabled, e's show state turned off and
            // f hidden.
            EsimCardStatus.preparing -> {
                binding.b.setImageResource(R.mipmap.A)
                binding.b.isEnabled = false
                binding.c.setImageResource(R.mipmap.g2)
                binding.h.text =
                    ResourceUtils.getString(R.string.M2)
                binding.h.setTextColor(disableColor)
                binding.i.setImageDrawable(ColorDrawable(disableColor))
                binding.e.setTextColor(disableColor)
                binding.e.isEnabled = false
                binding.e.setShowState(false)
                binding.e.setDrawableTint(disableColor)
                binding.h.setSolid(Color.parseColor("#F2F3F3"))
                binding.f.visibility = View.GONE

            }

            EsimCardStatus.needToInstall -> {
                binding.b.setImageResource(R.mipmap.z)
                binding.c.setImageResource(R.mipmap.f2)
                binding.h.text =
                    ResourceUtils.getString(R.string.K2)
                val warningColor = Color.parseColor("#EA3840")

                binding.h.setTextColor(warningColor)
                binding.i.setImageDrawable(ColorDrawable(warningColor))
                binding.e.setTextColor(warningColor)
                binding.e.setDrawableTint(warningColor)
                binding.h.setSolid(ResourceUtils.getColor(R.color.D))
                binding.f.setDrawableTint(ResourceUtils.getColor(R.color.C))
            }

            // Enabled cards keep e in the disabled color while the status label uses its own
            // color.
            EsimCardStatus.enable -> {
                binding.b.setImageResource(R.mipmap.y)
                binding.c.setImageResource(R.mipmap.e2)
                binding.h.text = ResourceUtils.getString(R.string.F2)
                val enableColor = Color.parseColor("#38CA6A")
                binding.h.setTextColor(enableColor)
                binding.i.setImageDrawable(ColorDrawable(enableColor))
                binding.e.setTextColor(disableColor)
                binding.e.setDrawableTint(disableColor)
                binding.h.setSolid(ResourceUtils.getColor(R.color.m))
            }

            EsimCardStatus.disable -> {
                binding.b.setImageResource(R.mipmap.x)
                binding.c.setImageResource(R.mipmap.d2)
                binding.h.text =
                    ResourceUtils.getString(R.string.E2)
                val warningColor = Color.parseColor("#E7B200")
                binding.h.setTextColor(warningColor)
                binding.i.setImageDrawable(ColorDrawable(warningColor))
                binding.e.setTextColor(Color.parseColor("#92969D"))
                binding.e.setDrawableTint(disableColor)
                binding.h.setSolid(Color.parseColor("#FFF7DD"))
            }

            EsimCardStatus.error -> {
                binding.b.setImageResource(R.mipmap.z)
                binding.c.setImageResource(R.mipmap.f2)
                binding.h.text = ResourceUtils.getString(R.string.G2)
                val warningColor = Color.parseColor("#EA3840")
                binding.h.setTextColor(warningColor)
                binding.i.setImageDrawable(ColorDrawable(warningColor))
                binding.h.setSolid(ResourceUtils.getColor(R.color.D))
                binding.e.setTextColor(warningColor)
                binding.e.setDrawableTint(warningColor)
                binding.f.setDrawableTint(ResourceUtils.getColor(R.color.C))
            }
        }
        // e opens the installation guide for this card; b opens it with the extra argument 6.
        binding.e.setOnClickListener { InstallationGuideActivity.start(mActivity, item) }
        binding.b.setOnClickListener {
            InstallationGuideActivity.start(mActivity, item, 6)
        }
        container.addView(binding.root)
        // Stores binding.d rather than the root, so getCardViewAt returns that inner view.
        mViews[position] = binding.d
        binding.root.tag = position
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are matched by identity with the root that instantiateItem returned.
        return view == `object`
    }

    fun setData(data: EsimCardListVO) {
        mData = data
        // Together with POSITION_NONE, this makes the pager recreate every page.
        notifyDataSetChanged()
    }
}
