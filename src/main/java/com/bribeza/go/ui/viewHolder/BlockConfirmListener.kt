/*
 * Puts a confirmation step in front of blocking a call record. A tap builds an image dialog on the
 * holder's activity with side-by-side buttons. The negative button gets no action here. The
 * positive button dismisses the dialog and then calls the listener's onBlock with a fixed 0 and
 * the record.
 */
package com.bribeza.go.ui.viewHolder

import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class BlockConfirmListener constructor(private val holder: HistoryCallViewHolder, private val listener: OnDeleteOrBlockListener<CallHistoryItemVO>, private val vo: CallHistoryItemVO) :
    OnMyClickListener {
    override fun event(view: View?) {
        CustomDialogImageBuilder(holder.mActivity)
            .setImage(R.mipmap.L2)
            .setTitle(R.string.t0)
            .setMessage(R.string.s0)
            .setNegativeButton(R.string.we)
            .setPositiveButton(R.string.q0) { dialog, _ ->
                dialog?.dismiss()
                listener.onBlock(0,vo)
            }
            .setPositiveTextColor(R.color.C)
            .setMenuOrientation(LinearLayout.HORIZONTAL)
            .create().show()
    }
}
