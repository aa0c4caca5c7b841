/*
 * Builds a popup dialog that lists tappable rows next to a screen position and grows it into place
 * with an animation. Callers chain addItem and setLocation before the dialog renders. renderView
 * then inflates one row per item in insertion order and styles it from the item's colour and
 * drawable fields. It then hands binding.holder to relayoutList, which waits for a measured width,
 * clamps a horizontal position around location[4] to the window and animates the holder's layout
 * bounds. Tapping a row runs its listener and then dismisses the dialog.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.databinding.Custom2dialogBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.MyTextView

class CustomDialogBuilder2(context: Context) : DialogLayoutInflater<Custom2dialogBinding>(context) {

    private val mItems = ArrayList<Builder2Item>()
    /**
     * Six-slot position array; relayoutList reads x from index 4 and y from index 1.
     */
    private var location = intArrayOf(0, 0, 0, 0, 0, 0)


    fun addItem(builder2Item: Builder2Item): CustomDialogBuilder2 {
        mItems.add(builder2Item)
        return this
    }


    fun setLocation(location: IntArray): CustomDialogBuilder2 {
        // Stores the caller's array reference itself, so changes the caller makes to it before
        // rendering are still seen.
        this.location = location
        return this
    }

    override fun provideView(inflater: LayoutInflater): Custom2dialogBinding {
        return Custom2dialogBinding.inflate(inflater)
    }

    override fun renderView(binding: Custom2dialogBinding, dialog: CustomDialog) {
        // A tap that no row consumes reaches the root and dismisses the dialog.
        binding.root.setOnClickListener { dialog.dismiss() }
        val holder = binding.list
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.getDimenInPixel(R.dimen.N))
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mItems.forEachIndexed { i, item ->
            val inflate = systemService.inflate(R.layout.T, null)
            val view = inflate.findViewById<MyTextView>(R.id.A1)!!
            if (item.isRed) {
                view.setTextColor(ResourceUtils.getColor(R.color.C))
            }

            // Runs after the isRed check, so a non-zero textColor overrides the red colour; 0
            // means no override.
            if (item.textColor != 0) {
                view.setTextColor(item.textColor)
            }

            // A background colour of 0 is treated as unset.
            if (item.backgroundColor != 0) {
                view.setSolid(item.backgroundColor)
            }

            if (item.drawableId != -1) {
                val drawble = ResourceUtils.getDrawble(item.drawableId)
                val width = drawble.intrinsicWidth
                val height = drawble.intrinsicHeight
                if (width > height) {
                    // Scales the drawable to G keeping its aspect ratio, e.g. 200x100 intrinsic
                    // with G = 24 px gives width 48; the left padding becomes K minus half the
                    // extra width, K - 12.
                    val customWidth = width * 1f / height * ResourceUtils.getDimenInPixel(R.dimen.G)

                    view.setDrawableWidth(customWidth)
                    view.setDrawablePaddingLeft(ResourceUtils.getDimenInPixel(R.dimen.K) - (customWidth - ResourceUtils.getDimenInPixel(R.dimen.G)) / 2)
                } else if (height > width) {
                    // A taller drawable only gets its height scaled; a square one gets neither
                    // width nor height set.
                    val customHeight = height * 1f / width * ResourceUtils.getDimenInPixel(R.dimen.G)

                    view.setDrawableHeight(customHeight)
                }
                view.setPadding(ResourceUtils.getDimenInPixel(R.dimen.z), 0, 0, 0)
                view.setDrawable(drawble)

                view.setShowState(true)
            } else {
                view.setShowState(false)
            }


            view.text = item.text
            view.setOnClickListener {
                // The item's listener runs before the dialog is dismissed.
                item.clickListener.event(it)
                dialog.dismiss()
            }
            holder.addView(inflate, params)

        }

        // Positions binding.holder, not the list the rows were added to, so the holder's measured
        // width is what is centred.
        relayoutList(location, binding.holder)
    }


    private fun relayoutList(location: IntArray, holder: View) {
        // The width is 0 until measured, so this retries on roughly the next frame (16 ms) until a
        // width exists, or until a layout pass has left it at 0.
        if (holder.measuredWidth == 0) {
            if (!holder.isLaidOut) holder.postOnAnimationDelayed({
                relayoutList(location, holder)
            }, 16)
        } else {

            val statusBarHeight = ViewUtils.statusBarHeight
            val customWidth = holder.measuredWidth
            val gap = ResourceUtils.getDimenInPixel(R.dimen.R)

            val realSizeWindow = ViewUtils.realSizeWindow

            // Centres on location[4] and clamps to the window: with width 300 in a 1080 px window,
            // location[4] = 100 gives x = 0, 1000 gives 780, and 500 gives 350.
            val x = if (location[4] - customWidth / 2 < 0) {  //超过左边界
                0
            } else {
                if (location[4] + customWidth / 2 > realSizeWindow[0]) { //超过右边界
                    realSizeWindow[0] - customWidth
                } else {  //居中
                    location[4] - customWidth / 2
                }
            }
            // The top is location[1] minus gap and the status bar height, floored at 0.
            val y = if (location[1] - gap - statusBarHeight < 0) {
                0
            } else {
                location[1] - gap - statusBarHeight
            }

            // Over the keyframes the width grows from 0 around the fixed centre while the top
            // rises from y + gap to y; the bottom stays at y + gap, so the final height is gap.
            ValueAnimator.ofFloat(0f, 0.05f, 0.92f, 1f).apply {
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    val nowCenterX = x + customWidth / 2
                    val nowHalfWidth = customWidth * fraction / 2
                    holder.layout((nowCenterX - nowHalfWidth).toInt(), (y + gap * (1 - fraction)).toInt(), (nowCenterX + nowHalfWidth).toInt(), y + gap)
                }
                start()
            }
        }


    }
}
