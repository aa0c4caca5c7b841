/*
 * Base for state-saving fragment pagers that resume only the visible page and tell the listener
 * once when the first update pass ends.
 */
package com.bribeza.go.widget

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@SuppressLint("WrongConstant")
abstract class MyFragmentPagerAdapter(fm: FragmentManager, private val mOnUpdateFinishedListener: OnUpdateFinishedListener) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var hasFinished = false
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // hasFinished lets the callback fire on the first finishUpdate only; later page changes
        // stay silent.
        if (hasFinished) return
        mOnUpdateFinishedListener.onUpdateFinished()
        hasFinished = true
    }

    interface OnUpdateFinishedListener {
        fun onUpdateFinished()
    }
}
