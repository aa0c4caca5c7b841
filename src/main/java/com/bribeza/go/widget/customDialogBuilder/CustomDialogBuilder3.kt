/*
 * Builds a popup dialog of fixed-size tappable rows placed beside a screen position and revealed
 * with an animation. Callers chain addItem and setLocation, then renderView inflates one row per
 * item in order. It styles each row's colours and drawable, and rounds only the outer corners of
 * the first and last rows. relayoutList then waits for the list's measured height and picks a
 * side: left or right of location[4], and above location[5] or near the midpoint of location[1]
 * and location[3]. It animates the list's bounds growing from the edge or centre nearest that
 * position. Row taps run the item listener and dismiss.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.coorchice.library.SuperTextView
import com.bribeza.go.R
import com.bribeza.go.databinding.Custom3dialogBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.CustomDialog

class CustomDialogBuilder3(context: Context) : DialogLayoutInflater<Custom3dialogBinding>(context) {


    private val mItems = ArrayList<Builder2Item>()
    /**
     * Six-slot position array; relayoutList reads all six indices.
     */
    private var location = intArrayOf(0, 0, 0, 0, 0, 0)

    fun addItem(builder2Item: Builder2Item): CustomDialogBuilder3 {
        mItems.add(builder2Item)
        return this
    }

    fun setLocation(location: IntArray): CustomDialogBuilder3 {
        this.location = location
        return this
    }

    override fun provideView(inflater: LayoutInflater): Custom3dialogBinding {
        return Custom3dialogBinding.inflate(inflater)
    }

    override fun renderView(binding: Custom3dialogBinding, dialog: CustomDialog) {
        binding.root.setOnClickListener { dialog.dismiss() }
        val holder = binding.list
        // Every row gets the same fixed width C and height S.
        val params = LinearLayout.LayoutParams(ResourceUtils.getDimenInPixel(R.dimen.C), ResourceUtils.getDimenInPixel(R.dimen.S))
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mItems.forEachIndexed { i, item ->
            val inflate = systemService.inflate(R.layout.V, null)
            val view = inflate.findViewById<SuperTextView>(R.id.A1)!!;

            if (item.isRed) {
                view.setTextColor(ResourceUtils.getColor(R.color.C))
            }

            // Applied after isRed, so a non-zero textColor wins; 0 means unset.
            if (item.textColor != 0) {
                view.setTextColor(item.textColor)
            }

            if (item.backgroundColor != 0) {
                view.setSolid(item.backgroundColor)
            }

            if (item.drawableId != -1) {
                val drawble = ResourceUtils.getDrawble(item.drawableId)
                val width = drawble.intrinsicWidth
                val height = drawble.intrinsicHeight
                if (width > height) {
                    // Same aspect scaling as the sibling builder: 200x100 with G = 24 px gives
                    // width 48 and left padding K - 12.
                    val customWidth = width * 1f / height * ResourceUtils.getDimenInPixel(R.dimen.G)

                    view.setDrawableWidth(customWidth)
                    view.setDrawablePaddingLeft(ResourceUtils.getDimenInPixel(R.dimen.K) - (customWidth - ResourceUtils.getDimenInPixel(R.dimen.G)) / 2)
                } else if (height > width) {
                    val customHeight = height * 1f / width * ResourceUtils.getDimenInPixel(R.dimen.G)

                    view.setDrawableHeight(customHeight)
                }
                view.setPadding(ResourceUtils.getDimenInPixel(R.dimen.z), 0, 0, 0)
                view.setDrawable(drawble)

                view.setShowState(true)
            } else {
                view.setShowState(false)
            }



            // First row rounds its top corners and last row its bottom corners, so a single row
            // rounds all four; rows in between get corner 0.
            if (i == 0) {
                view.setRightTopCornerEnable(true)
                view.setLeftTopCornerEnable(true)

                if (i == mItems.size - 1) {
                    view.setRightBottomCornerEnable(true)
                    view.setLeftBottomCornerEnable(true)
                }

            } else {
                view.setRightTopCornerEnable(false)
                view.setLeftTopCornerEnable(false)
                if (i == mItems.size - 1) {
                    view.setRightBottomCornerEnable(true)
                    view.setLeftBottomCornerEnable(true)
                } else {
                    view.setCorner(0f)
                }

            }


            view.text = item.text
            view.setOnClickListener {
                // Listener runs first, then the dialog is dismissed.
                item.clickListener.event(it)
                dialog.dismiss()
            }
            holder.addView(inflate, params)
        }

        relayoutList(location, binding.list)
        // Requests a redraw after the rows are added; the animated placement happens later, from
        // the retry or the animator.
        holder.invalidate()
    }

    private fun relayoutList(location: IntArray, list: LinearLayout) {
        // Retries each ~16 ms frame until the list has a measured height, while the list is attached.
        if (list.childCount == 0) return
        if (list.measuredHeight == 0) {
            list.postDelayed({
                relayoutList(location, list)
            }, 16)
        } else {

            val statusBarHeight = ViewUtils.statusBarHeight


            val gap = ResourceUtils.getDimenInPixel(R.dimen.G)
            val customWidth = list.measuredWidth
            val customHeight = list.measuredHeight

            val realSizeWindow = ViewUtils.realSizeWindow

            val startX: Int
            var leftPlace = false
            // Tries left of location[4], then right, then the midpoint of location[0] and
            // location[2]. E.g. location[4] = 500, width 300 and gap 20 give startX = 180 on the
            // left; location[4] = 200 fails left (200 - 320 < 0) and gives 220 on the right in a
            // 1080 px window.
            if (location[4] - customWidth - gap >= 0) { //左边
                leftPlace = true
                startX = location[4] - customWidth - gap
            } else if (location[4] + customWidth + gap < realSizeWindow[0]) { //右边
                startX = location[4] + gap

            } else { //居中
                startX = (location[0] + location[2]) / 2
                leftPlace = true
            }

            val startY: Int
            var topPlace = false
            // Places the list above location[5] if it fits below the status bar offset, e.g.
            // location[5] = 900, height 400 and status bar 60 give startY = 440. Otherwise it ends
            // at the midpoint of location[1] and location[3], or falls back to top 0 with topPlace
            // false.
            if (location[5] - customHeight - statusBarHeight < 0) {
                if ((location[1] + location[3]) / 2 - customHeight - statusBarHeight < 0) {
                    startY = 0
                } else { //居中
                    topPlace = true
                    startY = (location[1] + location[3]) / 2 - customHeight - statusBarHeight
                }
            } else { //上方
                topPlace = true
                startY = location[5] - customHeight - statusBarHeight
            }



            // Keyframes 0, 0.15, 0.85 and 1 drive fraction from 0 to 1.
            ValueAnimator.ofFloat(0f, 0.15f, 0.85f, 1F).apply {
                addUpdateListener {
                    val nowWidth: Int
                    val nowX: Int
                    val nowTop: Int
                    val nowBottom: Int

                    val fraction = it.animatedValue as Float
                    // When leftPlace is set, the right edge stays at startX + customWidth and the
                    // left edge slides out from it; otherwise the left edge stays at startX and
                    // the right edge grows. nowWidth holds a right coordinate, not a width.
                    if (leftPlace) {
                        nowWidth = startX + customWidth
                        nowX = (startX + customWidth * (1 - fraction)).toInt()
                    } else {
                        nowX = startX
                        nowWidth = (nowX + customWidth * fraction).toInt()
                    }

                    // When topPlace is set, the bottom stays fixed and the top rises to startY.
                    // Otherwise both edges spread out from the vertical midpoint of location[1]
                    // and location[3] to startY and startY + customHeight.
                    if (topPlace) {
                        nowTop = (startY + customHeight * (1 - fraction)).toInt()
                        nowBottom = startY + customHeight
                    } else {
                        val originCenterY = (location[1] + location[3]) / 2
                        nowBottom = (originCenterY + (startY + customHeight - originCenterY) * fraction).toInt()
                        nowTop = (originCenterY - (originCenterY - startY) * fraction).toInt()
                    }
                    list.layout(nowX, nowTop, nowWidth, nowBottom)
                }
                start()
            }
        }

    }
}
