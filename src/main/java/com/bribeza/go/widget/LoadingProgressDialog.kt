/*
 * Shows one shared loading dialog through the companion's show and hide, which keep the current
 * dialog in mInstance. show skips destroyed activities and dismisses any visible dialog.
 * newInstance then reuses the stored dialog for the same activity or builds a new one, and shows
 * it. The dialog's own lifecycle starts the indicator in onStart and stops it in onStop.
 */
package com.bribeza.go.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.bribeza.go.databinding.LoadingLayoutBinding

class LoadingProgressDialog(context: Context) : Dialog(context) {
    /**
     * Holds the owning context; newInstance compares its hashCode with the activity's to decide
     * whether to reuse this dialog.
     */
    var ctx: Context? = context
    private val mView: LoadingLayoutBinding = LoadingLayoutBinding.inflate(LayoutInflater.from(context))

    companion object {
        private var mInstance: LoadingProgressDialog? = null

        private fun newInstance(activity: Activity, cancelable: Boolean): LoadingProgressDialog {
            mInstance?.let {
                if (it.isShowing) it.dismiss()
            }
            // Reuse the current dialog only if it belongs to the same activity
            if (mInstance?.ctx?.hashCode() == activity.hashCode()) {
                mInstance?.sowLoad()
            } else {
                mInstance = LoadingProgressDialog(activity)
                mInstance?.setCancelable(cancelable)
            }
            return mInstance!!
        }

        @Synchronized
        fun hide(activity: Activity) {
            try {
                mInstance?.let {
                    if (it.isShowing) it.dismiss()
                }
            } catch (e: Exception) {
            }
        }

        @Synchronized
        fun show(activity: Activity) {
            show(activity, true)
        }

        @Synchronized
        fun show(activity: Activity, cancelable: Boolean) {
            if (activity.isDestroyed) return
            hide(activity)
            newInstance(activity, cancelable).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView below, or the window throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        // A transparent background with zero dim leaves only the indicator visible over the
        // activity.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
        setContentView(mView.root)

        mView.loadingIndicator.indicator = LoadingIndicator()
        // Taps outside never dismiss it; only back can, and only when the dialog was created
        // cancelable.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        mView.loadingIndicator.show()
    }

    override fun onStop() {
        super.onStop()
        mView.loadingIndicator.hide()
    }

    /**
     * Animates the indicator in when the stored dialog is shown again for the same activity.
     */
    fun sowLoad() {
        mView.loadingIndicator.smoothToShow()
    }
}
