/*
 * Builds a shareable image of an eSIM QR code: initView fills the inflated layout with the QR
 * drawable, an ICCID line, a label-name line and four instruction steps whose highlight phrases
 * are bold and recoloured, and createImage then measures, lays out and draws the view into a
 * fixed-size bitmap. Call initView before createImage, or the bitmap shows unfilled views. Sizes
 * come from dimension resources rather than a parent, so the view can be rendered while detached.
 */
package com.bribeza.go.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.databinding.ShareEsimQrCodeLayoutBinding
import com.bribeza.go.utils.ResourceUtils

/**
 * The label and ICCID lines are built by concatenating literal prefixes, which is what this lint
 * check would flag.
 */
@SuppressLint("SetTextI18n")
class ShareEsimQrCodeView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Both shorter constructors funnel into the three-argument one with a null attribute set and
     * zero default style, so the inflation in init runs on every path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Binding over the inflated children, created once in init and used by initView to reach each
     * text and image view.
     */
    private val mLayout: ShareEsimQrCodeLayoutBinding

    private val IMAGE_WIDTH = ResourceUtils.getDimenInPixel(R.dimen.share_esim_image_width)
    /**
     * Image height is twice the vertical padding plus the content height; for example, 24 px
     * padding and 600 px content give 648 px.
     */
    private val IMAGE_HEIGHT =
        ResourceUtils.getDimenInPixel(R.dimen.share_esim_image_padding_vertical) * 2 + ResourceUtils.getDimenInPixel(R.dimen.share_esim_image_content_height)

    init {
        // Inflating with this as root attaches the layout's children directly to this LinearLayout
        // and returns it, so the binding is bound to the view itself.
        mLayout = ShareEsimQrCodeLayoutBinding.bind(View.inflate(
            context,
            R.layout.share_esim_qr_code_layout,
            this
        )
        )
    }

    /**
     * Forcing EXACTLY specs of the fixed size and then calling layout gives every child real
     * bounds even without a parent; without these two steps draw has no sizes to render. In the
     * ARGB_8888 bitmap, areas with no background stay transparent.
     */
    fun createImage(): Bitmap {
        this.measure(
            MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY)
        )
        this.layout(
            0, 0, IMAGE_WIDTH, IMAGE_HEIGHT
        )
        val bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.draw(canvas)
        return bitmap
    }

    /**
     * Each highlight phrase is found with indexOf, so only its first occurrence is styled, and the
     * first three highlights must occur in their step texts, since indexOf would otherwise give -1
     * as the span start. Only the fourth highlight is checked with contains.
     */
    fun initView(cardId: String, labelName: String, codeDrawable: Drawable) {
        mLayout.qrCodeImage.setImageDrawable(codeDrawable)

        val sixthTextContent = "${ResourceUtils.getString(R.string.share_esim_label_name)}: $labelName"
        val fifthTextContent = "ICCID: $cardId"
        mLayout.fifthText.text = fifthTextContent
        mLayout.sixthText.text = sixthTextContent

        val firstTextContent = ResourceUtils.getString(R.string.share_esim_step_first)
        val secondTextContent = ResourceUtils.getString(R.string.share_esim_step_second)
        val thirdTextContent = ResourceUtils.getString(R.string.share_esim_step_third)
        val fourthTextContent = ResourceUtils.getString(R.string.share_esim_step_fourth)

        val firstBoldColorText = ResourceUtils.getString(R.string.share_esim_step_first_highlight)
        val secondBoldColorText1 = ResourceUtils.getString(R.string.share_esim_step_second_highlight_first)
        val secondBoldColorText2 = ResourceUtils.getString(R.string.share_esim_step_second_highlight_second)
        val thirdBoldColorText = ResourceUtils.getString(R.string.share_esim_step_third_highlight)
        val fourthBoldColorText = ResourceUtils.getString(R.string.share_esim_step_fourth_highlight)

        // 第一个文本
        SpannableString(firstTextContent).let {
            // Unlike the other steps, the first step's bold and colour run from the highlight's
            // start to the end of the string, so any text after the phrase is styled too.
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                firstTextContent.indexOf(firstBoldColorText),
                firstTextContent.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            //变色
            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.highlight_text)),
                firstTextContent.indexOf(firstBoldColorText),
                firstTextContent.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            mLayout.firstText.text = it

        }

        // 第二个文本
        SpannableString(secondTextContent).let {
            // The second step has two separate highlight phrases, each styled over exactly its own
            // length.
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                secondTextContent.indexOf(secondBoldColorText1),
                secondTextContent.indexOf(secondBoldColorText1) + secondBoldColorText1.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            it.setSpan(
                StyleSpan(Typeface.BOLD),
                secondTextContent.indexOf(secondBoldColorText2),
                secondTextContent.indexOf(secondBoldColorText2) + secondBoldColorText2.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            //变色
            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.highlight_text)),
                secondTextContent.indexOf(secondBoldColorText1),
                secondTextContent.indexOf(secondBoldColorText1) + secondBoldColorText1.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.highlight_text)),
                secondTextContent.indexOf(secondBoldColorText2),
                secondTextContent.indexOf(secondBoldColorText2) + secondBoldColorText2.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            mLayout.secondText.text = it

        }

        //第三个文本
        SpannableString(thirdTextContent).let {
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                thirdTextContent.indexOf(thirdBoldColorText),
                thirdTextContent.indexOf(thirdBoldColorText) + thirdBoldColorText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            //变色
            it.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.highlight_text)),
                thirdTextContent.indexOf(thirdBoldColorText),
                thirdTextContent.indexOf(thirdBoldColorText) + thirdBoldColorText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The fourth step's highlight phrase is also styled inside the third step when that
            // text contains it; the fourth step text gets it separately below.
            if (thirdTextContent.contains(fourthBoldColorText)) {
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    thirdTextContent.indexOf(fourthBoldColorText),
                    thirdTextContent.indexOf(fourthBoldColorText) + fourthBoldColorText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                //变色
                it.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.highlight_text)),
                    thirdTextContent.indexOf(fourthBoldColorText),
                    thirdTextContent.indexOf(fourthBoldColorText) + fourthBoldColorText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            mLayout.thirdText.text = it

        }

        // When the fourth step text lacks its highlight it is shown unstyled, so no span gets a -1
        // start.
        if (fourthTextContent.contains(fourthBoldColorText)) {
            //第四个文本
            SpannableString(fourthTextContent).let {
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    fourthTextContent.indexOf(fourthBoldColorText),
                    fourthTextContent.indexOf(fourthBoldColorText) + fourthBoldColorText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                //变色
                it.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.highlight_text)),
                    fourthTextContent.indexOf(fourthBoldColorText),
                    fourthTextContent.indexOf(fourthBoldColorText) + fourthBoldColorText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                mLayout.fourthText.text = it

            }
        } else {
            mLayout.fourthText.text = fourthTextContent
        }
    }

}
