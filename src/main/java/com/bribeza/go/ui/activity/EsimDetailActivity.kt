/*
 * Shows the details of one eSIM card. The start method packs the card into the intent extras as a
 * Parcelable under CARD. initView reads it back from provideBundle and hosts it in a
 * DataDetailFragment placed in container D1. A launch without the card extra ends in an
 * IllegalArgumentException, not an empty screen.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.databinding.ActivityInsideFragmentLayoutBinding
import com.bribeza.go.ui.fragment.esimGuide.DataDetailFragment
import com.bribeza.go.utils.ResourceUtils

class EsimDetailActivity :BaseViewBindingActivity<ActivityInsideFragmentLayoutBinding>() {

    companion object {
        const val CARD = "_CARD_"

        /**
         * Launches through BaseActivity.activityStartForResult, so the caller is started for a
         * result rather than with a plain startActivity.
         */
        fun start(activity: BaseActivity, card: EsimCardItem) {
            val intent = Intent(activity, EsimDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(CARD, card)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DataDetailFragment takes its card through its constructor, so it is not restored from a
        // saved state: initView adds it again from the intent.
        super.onCreate(null)
    }

    override fun initView() {
        super.initView()

        // API 33 added the class-typed getParcelable and older releases need the untyped call with
        // a nullable cast; either branch yields null when the CARD extra is absent.
        val data = if (Build.VERSION.SDK_INT >= 33) provideBundle().getParcelable(CARD, EsimCardItem::class.java) else provideBundle().getParcelable(CARD) as EsimCardItem?

        if (data == null) throw IllegalArgumentException("not found card data!")

        val fragment = DataDetailFragment(data)

        // replace rather than add, so any fragment already in D1 is swapped out instead of stacked
        // under the new one.
        this.supportFragmentManager
            .beginTransaction()
            .replace(R.id.D1, fragment)
            .commit()
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.D2)
    }

    /**
     * Returns true so the base class handles the launch bundle; initView relies on provideBundle
     * holding the CARD extra.
     */
    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityInsideFragmentLayoutBinding {
        return ActivityInsideFragmentLayoutBinding.inflate(layoutInflater)
    }
}
