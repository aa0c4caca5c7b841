/*
 * Binds one plan item into a selectable card. It builds the price text with a bold, resized net
 * amount and, when there is a discount, a smaller struck-through original price on a second line.
 * It also sets the data and days status line, marks the selection with the outline colour and
 * sends clicks to the listener. It then picks a background colour and which of the title, subtitle
 * and feature labels to show from the bestSeller and haveDiscount flags. When both flags are set,
 * adjustTextSize runs after layout and swaps the title for the subtitle if the feature text wraps.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.esim.EsimProduceItemVO
import com.bribeza.go.databinding.ItemEsimPlanLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnMyClickListener

class EsimPlanViewHolder(activity: BaseActivity, view: ItemEsimPlanLayoutBinding) :
        BaseViewHolder<ItemEsimPlanLayoutBinding>(activity, view) {
    /**
     * Both callbacks are kept in fields so that init can cancel the exact instances posted by an
     * earlier bind of this recycled holder.
     */
    private val adjustFrameCallback = Choreographer.FrameCallback { adjustTextSize() }
    private val adjustRunnable = Runnable { adjustTextSize() }

    fun init(produceItem: EsimProduceItemVO, isSelected: Boolean, l: OnMyClickListener) {
        // Cancel any adjustment still pending from a previous item, so it cannot change the labels
        // of the item bound now.
        Choreographer.getInstance().removeFrameCallback(adjustFrameCallback)
        mItemView.featureText.removeCallbacks(adjustRunnable)
        // Reset all three labels to hidden first; the final else branch relies on this and leaves
        // them hidden.
        mItemView.titleText.visibility = View.GONE
        mItemView.subtitleText.visibility = View.GONE
        mItemView.featureText.visibility = View.GONE
        val noteContent = "${
            StringUtil.formatFloat2(produceItem.price - produceItem.discount)
        } ${ResourceUtils.getString(R.string.Lc)}${
            if (produceItem.discount == 0f) "" else "\n${
                StringUtil.formatFloat2(produceItem.price)
            } ${ResourceUtils.getString(R.string.Lc)}"
        }"
        val spannableString = SpannableString(noteContent)
        // Re-formatting the net price gives the length of just the number. For example, if
        // formatFloat2 gives "8.00", the bold and size spans cover only those 4 characters and not
        // the space or the R.string.Lc text after them.
        val netLength = StringUtil.formatFloat2(produceItem.price - produceItem.discount).length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0,
                netLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(
                R.dimen.f)), 0,
                netLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // This matches the condition that added the "\n" line, so indexOf finds it. The spans run
        // from the newline to the end, covering the whole original-price line.
        if (produceItem.discount != 0f) {
            val startPos = noteContent.indexOf("\n")
            spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(
                    R.dimen.b)), startPos, noteContent.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StrikethroughSpan(), startPos, noteContent.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mItemView.noteText.text = spannableString
        // The format string receives the plan's data value first and its days second.
        mItemView.statusText.text = String.format(ResourceUtils.getString(R.string.B2), produceItem.data, produceItem.days)
        if (isSelected) {
            // R.color.k marks the selected card and R.color.e an unselected one; both branches set
            // a colour, so no stale outline stays after recycling.
            mItemView.operationHolder.setStrokeColor(ResourceUtils.getColor(R.color.k))
        } else {
            mItemView.operationHolder.setStrokeColor(ResourceUtils.getColor(R.color.e))
        }
        // A new listener is set on each bind and replaces the one from the previous item.
        mItemView.operationHolder.setOnClickListener {
            l.event(it)
        }
        // The combined case must be tested first; otherwise the single-flag branches below would
        // catch it.
        if (produceItem.bestSeller && produceItem.haveDiscount) {
            mItemView.planImage.setImageDrawable(ColorDrawable(ResourceUtils.getColor(R.color.H)))
            mItemView.titleText.visibility = View.VISIBLE
            mItemView.featureText.visibility = View.VISIBLE
            mItemView.subtitleText.visibility = View.GONE
            // Wait for layout before checking whether the feature text wraps
            Choreographer.getInstance().postFrameCallbackDelayed(adjustFrameCallback, 24L)
        } else if (produceItem.bestSeller) {
            mItemView.planImage.setImageDrawable(ColorDrawable(ResourceUtils.getColor(R.color.H)))
            mItemView.titleText.visibility = View.VISIBLE
            mItemView.subtitleText.visibility = View.GONE
            mItemView.featureText.visibility = View.GONE
        } else if (produceItem.haveDiscount) {
            mItemView.planImage.setImageDrawable(ColorDrawable(ResourceUtils.getColor(R.color.C)))
            mItemView.titleText.visibility = View.GONE
            mItemView.subtitleText.visibility = View.GONE
            mItemView.featureText.visibility = View.VISIBLE
        } else {
            mItemView.planImage.setImageDrawable(ColorDrawable(ResourceUtils.getColor(R.color.k)))
        }


    }

    private fun adjustTextSize() {
        // Not measured or laid out yet, so retry on a later frame, or once the view is attached
        // again; this repeats until the text has been laid out.
        if (mItemView.featureText.measuredWidth == 0 || mItemView.featureText.lineCount == 0) {
            if (mItemView.featureText.isAttachedToWindow) {
                Choreographer.getInstance().postFrameCallbackDelayed(adjustFrameCallback, 25L)
            } else {
                mItemView.featureText.post(adjustRunnable)
            }
            return
        }
        // This only ever hides the title and shows the subtitle. It never reverses that, so the
        // reset in init is what restores the layout for the next item.
        if (mItemView.featureText.lineCount > 1) {
            mItemView.titleText.visibility = View.GONE
            mItemView.subtitleText.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): EsimPlanViewHolder {
            val inflater = LayoutInflater.from(activity)
            // Inflating against the parent without attaching gives the root the parent's layout
            // params, and the adapter attaches the view itself.
            val viewBinding = ItemEsimPlanLayoutBinding.inflate(inflater, parent, false)

            return EsimPlanViewHolder(activity, viewBinding)
        }
    }

}
