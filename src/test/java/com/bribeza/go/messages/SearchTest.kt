/*
 * Opens the search screen from the Messages tab's search icon and checks its clear button, which
 * shows only while the field holds text and empties the field when tapped.
 */
package com.bribeza.go.messages

import android.view.View
import com.bribeza.go.ui.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search screen from the Messages tab; its model is empty, so it keeps a field and its clear button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchTest : MessagesTest() {

    @Test
    fun theSearchFieldClearsWithItsButton() {
        signIn()
        val tab = messagesTab()
        tab.mBinding.headBar.searchImage.performClick()
        val search = open(tab.requireActivity(), SearchActivity::class.java)
        // Before any typing the field is empty, so the clear button starts hidden.
        assertEquals(View.GONE, search.mBinding.searchButton.visibility)
        search.mBinding.searchInput.setText("lunch")
        assertEquals(View.VISIBLE, search.mBinding.searchButton.visibility)
        picture(search, "search-1")
        // After the clear the field is empty again, so the button hides once more, as it was at
        // the start.
        search.mBinding.searchButton.performClick()
        assertEquals("", search.mBinding.searchInput.text.toString())
        assertEquals(View.GONE, search.mBinding.searchButton.visibility)
    }
}
