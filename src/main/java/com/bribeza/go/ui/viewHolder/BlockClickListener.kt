/*
 * Forwards a tap on its menu item straight to the listener's onBlock for the bound call record,
 * passing a fixed 0 and asking no confirmation.
 */
package com.bribeza.go.ui.viewHolder

import android.view.View
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.OnMyClickListener

class BlockClickListener constructor(val listener: OnDeleteOrBlockListener<CallHistoryItemVO>, private val vo: CallHistoryItemVO) :
    OnMyClickListener {
    override fun event(view: View?) {
        listener.onBlock(0,vo)
    }
}
