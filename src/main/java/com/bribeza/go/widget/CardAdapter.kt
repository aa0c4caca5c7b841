/*
 * Supplies a card count and a possibly null view for each position.
 */
package com.bribeza.go.widget

import android.view.View

interface CardAdapter {
    fun getCount(): Int
    fun getCardViewAt(position: Int): View?
}
