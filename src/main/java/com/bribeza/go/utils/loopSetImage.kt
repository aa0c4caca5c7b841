package com.bribeza.go.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Puts the image [resId] in place of every occurrence of [imageReplace] in this text, at its
 * natural size. Text without the marker comes back unchanged.
 */
fun String.loopSetImage(imageReplace: String, activity: Context, @DrawableRes resId: Int): SpannableString {
    val result = SpannableString(this)
    if (imageReplace.isEmpty()) return result
    var index = indexOf(imageReplace)
    while (index >= 0) {
        // One drawable per span: spans sharing a drawable would share its bounds and state.
        val drawable = ContextCompat.getDrawable(activity, resId) ?: return result
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        result.setSpan(ImageSpan(drawable), index, index + imageReplace.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = indexOf(imageReplace, index + imageReplace.length)
    }
    return result
}

/**
 * The same with the text as first argument, the form the OTP views call.
 */
@JvmName("loopSetImageIn")
fun loopSetImage(text: String, imageReplace: String, activity: Context, @DrawableRes resId: Int): SpannableString =
    text.loopSetImage(imageReplace, activity, resId)
