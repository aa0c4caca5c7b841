/*
 * Contract for eSIM guide fragments: navigation values, the fragment, its title and close-button
 * visibility.
 */
package com.bribeza.go.ui.fragment.esimGuide

import androidx.fragment.app.Fragment

interface GuideFragmentBehavior {

    fun goNext(): Int

    fun goForward(): Int

    fun provideFragment(): Fragment

    fun provideTitle(): String

    /**
     * Defaults to true, so implementers override it only to hide the close button.
     */
    fun shouldShowCloseButton(): Boolean = true

}
