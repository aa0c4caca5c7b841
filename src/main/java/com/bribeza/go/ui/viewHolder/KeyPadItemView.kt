/*
 * Builds one cell of a 3x4 phone keypad from its grid position: positions 0–8 become digits 1–9
 * with their letter groups, 9 is *, 10 is 0 with +, and 11 is #. provideSpan styles the first
 * character as the large coloured digit and the rest as smaller letters. initData wires a
 * NumberClickListener or SignClickListener so that taps reach the shared OnKeyPadListener as
 * onClickNum or onClickSign. The outShow flag given to newInstance decides whether a long press on
 * 0 also sends "+".
 */
package com.bribeza.go.ui.viewHolder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemKeypadLayoutBinding
import com.bribeza.go.ui.adapter.KeyPadAdapter
import com.bribeza.go.utils.ResourceUtils

class KeyPadItemView(
    activity: BaseActivity,
    itemView: ItemKeypadLayoutBinding,
    outShow: Boolean
) :
    BaseViewHolder<ItemKeypadLayoutBinding>(activity, itemView) {
    /**
     * Read only in initData, for position 10.
     */
    private val isOutShow = outShow

    companion object {
        /**
         * Inflates without a parent view, so the caller is responsible for attaching the root.
         */
        fun newInstance(activity: BaseActivity, outShow: Boolean): KeyPadItemView {
            val binding: ItemKeypadLayoutBinding =
                ItemKeypadLayoutBinding.inflate(LayoutInflater.from(activity))
            return KeyPadItemView(activity, binding, outShow)
        }
    }

    /**
     * Character 0 gets the digit size and colour, and characters 1 to the end get the letter size.
     * For example, "2\nA B C" (length 7) has a digit span over 0..1 and a letter span over 1..7,
     * including the line break, while "*" gets only the digit spans. t must be non-empty, because
     * the span over 0..1 needs one character.
     */
    private fun provideSpan(t: String): SpannableString {
        var spannableString = SpannableString(t)
        spannableString.setSpan(
            AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.keypad_digit_text_size)), 0, 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (t.length > 1) {
            spannableString.setSpan(
                AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.keypad_letter_text_size)),
                1, t.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.keypad_digit_color)),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun initData(position: Int, onKeyPadListener: KeyPadAdapter.OnKeyPadListener) {
        mItemView.keypadText.text = ""
        // Returning false lets the touch continue to the normal click and long-click handling.
        mItemView.keypadText.setOnTouchListener { view, event -> return@setOnTouchListener false }
        // An empty listener makes the root clickable, so taps on it outside the key text are
        // consumed with no effect.
        mItemView.root.setOnClickListener { }
        when (position) {
            0 -> {
                // The two spaces give the 1 key a second line, like the keys with letters.
                mItemView.keypadText.text = provideSpan("1\n  ")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 1))
            }
            1 -> {
                mItemView.keypadText.text = provideSpan("2\nA B C")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 2))
            }

            2 -> {
                mItemView.keypadText.text = provideSpan("3\nD E F")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 3))
            }

            3 -> {
                mItemView.keypadText.text = provideSpan("4\nG H I")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 4))
            }

            4 -> {
                mItemView.keypadText.text = provideSpan("5\nJ K L")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 5))
            }

            5 -> {
                mItemView.keypadText.text = provideSpan("6\nM N O")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 6))
            }

            6 -> {
                mItemView.keypadText.text = provideSpan("7\nP Q R S")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 7))
            }

            7 -> {
                mItemView.keypadText.text = provideSpan("8\nT U V")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 8))
            }

            8 -> {
                mItemView.keypadText.text = provideSpan("9\nW X Y Z")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 9))
            }
            9 -> {
                mItemView.keypadText.text = provideSpan("*")
                mItemView.keypadText.setOnClickListener(SignClickListener(onKeyPadListener, "*"))
            }
            10 -> {
                mItemView.keypadText.text = provideSpan("0\n+")
                mItemView.keypadText.setOnClickListener(NumberClickListener(onKeyPadListener, 0))
                // Returning true consumes the long press, so releasing it does not also send the 0
                // click.
                if (isOutShow) {
                    mItemView.keypadText.setOnLongClickListener {
                        onKeyPadListener.onClickSign("+")
                        return@setOnLongClickListener true
                    }
                }
            }

            11 -> {
                mItemView.keypadText.text = provideSpan("#")
                mItemView.keypadText.setOnClickListener(SignClickListener(onKeyPadListener, "#"))
            }

            else -> {

            }
        }
    }

    /**
     * Holds the digit fixed at bind time and reports it on each click.
     */
    class NumberClickListener(
        private val onKeyPadListener: KeyPadAdapter.OnKeyPadListener,
        val num: Int
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            onKeyPadListener.onClickNum(num)
        }
    }

    /**
     * Works like NumberClickListener but reports a sign string instead of a digit.
     */
    class SignClickListener(
        private val onKeyPadListener: KeyPadAdapter.OnKeyPadListener,
        val sign: String
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            onKeyPadListener.onClickSign(sign)
        }
    }
}
