/*
 * Shows an information screen for an invite bonus. The bonus is passed in through the intent
 * extras. Tapping the information text opens a dialog with two buttons side by side. The negative
 * button only leaves the screen. The positive button opens RedeemActivity with the same bonus,
 * then leaves.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityImportantInformationLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class ImportantInformationActivity : BaseViewBindingActivity<ActivityImportantInformationLayoutBinding>() {

    companion object {
        /**
         * Key used both by start to store the bonus and by the positive button to read it back, so
         * the two sides must keep using this constant.
         */
        const val BONUS = "_BONUS_"

        fun start(activity: BaseActivity, inviteBonus: Float) {
            val intent = Intent(activity, ImportantInformationActivity::class.java)
            val bundle = Bundle()
            bundle.putFloat(BONUS, inviteBonus)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.P4)
    }

    override fun initListener() {
        super.initListener()

        mBinding.informationText.setOnClickListener {
            CustomDialogImageBuilder(this@ImportantInformationActivity)
                .isSuccess(true)
                .setTitle(R.string.F1)
                .setMessage(R.string.G1)
                .setNegativeButton(R.string.v5) { dialog, _ ->
                    dialog.dismiss()
                    onBackPressed()
                }.setPositiveButton(R.string.P9) { dialog, _ ->
                    dialog.dismiss()
                    // The redeem screen is launched before onBackPressed closes this one, so it
                    // starts from a still-live activity with the float stored under BONUS.
                    RedeemActivity.start(
                        this@ImportantInformationActivity,
                        provideBundle().getFloat(BONUS)
                    )
                    onBackPressed()
                }.setMenuOrientation(LinearLayout.HORIZONTAL)
                .create().show()

        }

    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityImportantInformationLayoutBinding {
        return ActivityImportantInformationLayoutBinding.inflate(layoutInflater)
    }
}
