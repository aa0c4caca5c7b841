/*
 * Gives empty bodies to the four AnimatorListener callbacks, so a subclass overrides only the ones
 * it needs.
 */
package com.bribeza.go.widget

import android.animation.Animator

open class SimpleAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
