/*
 * Holds one dialog entry: a label, taken as text or looked up from a string resource, and its
 * click listener, plus a red-text flag.
 */
package com.bribeza.go.widget.customDialogBuilder

import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class Builder2Item(
    val text: String,
    val clickListener: OnMyClickListener
) {

    constructor(id: Int, clickListener: OnMyClickListener) : this(
        ResourceUtils.getString(id),
        clickListener
    )

    val drawableId: Int = -1
    val textColor = 0
    val backgroundColor = 0
    var isRed = false

    /**
     * Returns this so the flag can be set in the same expression as construction.
     */
    fun setIsRed(isRed: Boolean): Builder2Item{
        this.isRed = isRed
        return this
    }
}
