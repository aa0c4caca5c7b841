/*
 * Shows the user's invite code and invitation stats, lets them copy the code, and lets them share
 * it either as plain text or as a generated PNG card. onRevive fetches the invite data and the
 * profile through GoApplication.mApp.domain, caches the invite data in mData and fills the labels.
 * The rule-text dialog depends on that cache, so nothing can be shared until the first fetch
 * succeeds. The image path draws every element onto one Canvas inside an Observable, writes the
 * bitmap to a file in a "share" folder, and passes a share Intent to the result consumer, which
 * opens the system chooser; lineFeed is the recursive helper that wraps the description text on
 * that card.
 */
package com.bribeza.go.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.InviteCodeVO
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.databinding.ActivityReferFriendLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import logging.Logger2

/**
 * Every view is reached through mBinding, which comes from getLayoutBinding; the only state kept
 * between callbacks is mData.
 */
class ReferFriendActivity : BaseViewBindingActivity<ActivityReferFriendLayoutBinding>() {

    companion object {
        /**
         * Opens this screen through the caller's activityStartForResult, so the caller is the one
         * that would receive any result.
         */
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, ReferFriendActivity::class.java))
        }
    }

    /**
     * Latest invite-code response, null until getInviteCode succeeds. The rule-text click returns
     * early while it is null, and both dialog buttons dereference it with !!, relying on that
     * guard having passed.
     */
    private var mData: InviteCodeVO? = null

    override fun getTitleText(): CharSequence = ResourceUtils.getString(R.string.Q9)

    override fun initListener() {
        super.initListener()
        // Copies whatever the button currently shows, which onRevive sets to the invite code; an
        // empty text is skipped so the clipboard is not overwritten with nothing.
        mBinding.inviteButton.setOnClickListener {
            val text = mBinding.inviteButton.text.toString()
            if (StringUtil.isEmpty(text)) return@setOnClickListener
            // Uses the application context for the clipboard service, and shows the U4 toast only
            // after the clip has been set.
            val clipboard = GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
            ActivityUtil.ToastMessage(R.string.U4)
        }
        mBinding.ruleText.setOnClickListener {
            if (mData == null) return@setOnClickListener

            // Two-button dialog: the positive action shares mData.tip as plain text, and the
            // negative one renders and shares the invite card image through sendImage.
            CustomDialogImageBuilder(this)
                .setImage(R.mipmap.c3)
                .setTitle(R.string.J4)
                .setPositiveButton(R.string.zd) { dialog, which ->
                    dialog?.dismiss()
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_TEXT, mData!!.tip)
                    // Checks that some app can handle the send intent before opening the chooser;
                    // when none can, only an empty error entry is logged and the user gets no
                    // feedback.
                    if (ActivityUtil.hasApplication(share)) {
                        startActivity(Intent.createChooser(share, title))
                    } else {
                        Logger2.logError("")
                    }
                }
                .setNegativeButton(R.string.yd) { dialog, which ->
                    dialog?.dismiss()
                    sendImage(mData!!.inviteCode)
                }
                .setNegativeTextColor(R.color.k)
                .setMenuOrientation(LinearLayout.HORIZONTAL)
                .create().show()
        }
    }

    /**
     * Both requests are issued again each time onRevive runs, so the labels are refreshed from the
     * server instead of kept from an earlier visit.
     */
    override fun onRevive() {
        super.onRevive()
        LoadingProgressDialog.show(this)
        // The loading dialog shown above is hidden in both the success and the error consumer of
        // this request; the profile request below is not tied to it.
        observer("getInviteCode", GoApplication.mApp.domain.getInviteCode(), Consumer<InviteCodeVO> {
            LoadingProgressDialog.hide(this)
            mData = it
            mBinding.inviteButton.setText(it.inviteCode)
            // The description and hint use different templates but both are filled with the same
            // inviteReward value.
            mBinding.descriptionText.text =
                String.format(ResourceUtils.getString(R.string.X4), it.inviteReward)
            mBinding.hintText.text =
                String.format(ResourceUtils.getString(R.string.c5), it.inviteReward)
            val countLabelText = String.format(
                ResourceUtils.getString(R.string.u4),
                it.invitedCount,
                it.inviteLimit
            )
            val countLabelSpannable = SpannableString(countLabelText)
            // The size and bold spans run from ": " up to, but not including, "/", so the template
            // must produce ": " followed later by "/". For "Invited: 3/10" the start is 7 and the
            // end 10, styling ": 3". If either marker is missing, indexOf gives -1, which setSpan
            // rejects.
            val countLabelIndex = countLabelText.indexOf(": ")
            countLabelSpannable.setSpan(
                AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.f)),
                countLabelIndex,
                countLabelText.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The INCLUSIVE/EXCLUSIVE flags only matter when text is inserted at a span edge,
            // which a SpannableString does not allow, so both spans behave the same here.
            countLabelSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                countLabelIndex,
                countLabelText.indexOf("/"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.countLabel.text = countLabelSpannable

            // Unlike the count label, this span runs from ": " to the end of the text. For
            // "Earned: 250" it covers index 6 to 11, ": 250". The template must contain ": ".
            val rewardLabelText = String.format(ResourceUtils.getString(R.string.R2), it.earnedCoins)
            val rewardLabelSpannable = SpannableString(rewardLabelText)
            val rewardLabelIndex = rewardLabelText.indexOf(": ")
            rewardLabelSpannable.setSpan(
                AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.f)),
                rewardLabelIndex,
                rewardLabelText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rewardLabelSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                rewardLabelIndex,
                rewardLabelText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.rewardLabel.text = rewardLabelSpannable
        }, Consumer<Throwable> {
            LoadingProgressDialog.hide(this)
        })

        // A failed profile fetch is ignored, and the share button keeps whatever text it already
        // had.
        observer("getProfile", GoApplication.mApp.domain.getProfile(), Consumer<ProfileVO> {
            mBinding.shareButton.text =
                String.format(ResourceUtils.getString(R.string.C4), it.name)
        }, Consumer<Throwable> { })
    }

    /**
     * Draws the card for the given code, reading only inviteReward from mData. Shows the loading
     * dialog, which each of the two consumers hides again.
     */
    private fun sendImage(code: String) {
        LoadingProgressDialog.show(this)
        // Everything below runs inside Observable.create, so any exception thrown while drawing or
        // writing the file goes to the Throwable consumer instead of the Intent consumer.
        observer("createImage", Observable.create<Intent> {
            val width = ResourceUtils.getDimenInPixel(R.dimen.Q)
            // The canvas height is dimen x plus twice dimen P. Every later position is an offset
            // from 0, from width or from this height.
            val height =
                ResourceUtils.getDimenInPixel(R.dimen.x) + 2 * ResourceUtils.getDimenInPixel(R.dimen.P)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val textPaint = TextPaint() // 设置画笔
            textPaint.setTextSize(ResourceUtils.getDimenInPixel(R.dimen.f).toFloat()) // 字体大小
            textPaint.setColor(ResourceUtils.getColor(R.color.i))
            textPaint.setStyle(Paint.Style.FILL)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL

            // This rect first covers the whole canvas for the background fill and is then reused
            // for the text bounds and image targets, so the background must be drawn before the
            // first getTextBound call overwrites it.
            val rect = Rect(0, 0, width, height)
            paint.setColor(ResourceUtils.getColor(R.color.G))
            canvas.drawRect(rect, paint)

            //Title
            val inviteReward = mData?.inviteReward ?: 10
            // Both reward fallbacks, 10 here and 0 for the description, apply only when mData is
            // null, which the shown caller rules out by dereferencing mData before calling this
            // method.
            var text = String.format(ResourceUtils.getString(R.string.n5), inviteReward)
            ViewUtils.getTextBound(text, textPaint, rect)
            // Distance from the baseline to the middle of the font's top-to-bottom box, usually
            // negative. With top -30 and bottom 8 it is 8 - 38/2 = -11, so a baseline at centre +
            // 11 spans centre-19 to centre+19.
            val titleTextPaintBaseline =
                textPaint.fontMetrics.bottom - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2
            // Centres the title on half the measured text height, then shifts it down by dimen q.
            // Horizontal centring uses the measured width from rect.
            val titleTextBaseline =
                rect.height() / 2 - titleTextPaintBaseline
            canvas.drawText(
                text,
                (width - rect.width()) / 2f,
                titleTextBaseline + ResourceUtils.getDimenInPixel(R.dimen.q),
                textPaint
            )

            //Invite Code
            paint.setColor(ResourceUtils.getColor(R.color.l))
            // The invite-code box is inset by dimen N on both sides, spans dimen v to v + r
            // vertically, and has corner radius K. The colour l is set just before it.
            canvas.drawRoundRect(
                RectF(
                    ResourceUtils.getDimenInPixel(R.dimen.N).toFloat(),
                    ResourceUtils.getDimenInPixel(R.dimen.v).toFloat(),
                    width.toFloat() - ResourceUtils.getDimenInPixel(R.dimen.N),
                    ResourceUtils.getDimenInPixel(R.dimen.v)
                        .toFloat() + ResourceUtils.getDimenInPixel(R.dimen.r)
                ),
                ResourceUtils.getDimenInPixel(R.dimen.K).toFloat(),
                ResourceUtils.getDimenInPixel(R.dimen.K).toFloat(),
                paint
            )

            textPaint.setTextSize(ResourceUtils.getDimenInPixel(R.dimen.l).toFloat()) // 字体大小
            ViewUtils.getTextBound(code, textPaint, rect)
            val inviteCodeTextPaintBaseline =
                textPaint.fontMetrics.bottom - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2
            // Subtracting the offset from zero and adding dimen C puts the code's vertical centre
            // on y = C, intended to lie inside the rounded box drawn above.
            val inviteCodeTextBaseline = -inviteCodeTextPaintBaseline
            canvas.drawText(
                code,
                (width - rect.width()) / 2f,
                inviteCodeTextBaseline + ResourceUtils.getDimenInPixel(R.dimen.C),
                textPaint
            )

            // The description is drawn at text size b, starting at y = dimen I, and is wrapped by
            // lineFeed within the canvas width minus dimen r.
            textPaint.setTextSize(ResourceUtils.getDimenInPixel(R.dimen.b).toFloat()) // 字体大小
            text = String.format(
                ResourceUtils.getString(R.string.Xa),
                mData?.inviteReward ?: 0
            )
            lineFeed(
                canvas,
                text,
                textPaint,
                ResourceUtils.getDimenInPixel(R.dimen.I),
                width.toFloat()
            )

            //Top
            var bitmap2 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.R))
            // The top banner image fills from (G, L) to (width - 3, O + 3L).
            rect.set(
                ResourceUtils.getDimenInPixel(R.dimen.G),
                ResourceUtils.getDimenInPixel(R.dimen.L),
                width - 3,
                ResourceUtils.getDimenInPixel(R.dimen.O) + 3 * ResourceUtils.getDimenInPixel(R.dimen.L)
            )
            // Passing null as the source rect draws the whole bitmap, scaled to fit the
            // destination rect.
            canvas.drawBitmap(bitmap2, null, rect, paint)

            //Bottom
            bitmap2 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.S))
            rect.set(
                0,
                height - ResourceUtils.getDimenInPixel(R.dimen.J) + ResourceUtils.getDimenInPixel(R.dimen.o),
                width,
                height
            )
            canvas.drawBitmap(bitmap2, null, rect, paint)

            // From here on the paint changes for the lower section, first colour H at size c for
            // the Y4 label, then colour G at size b for the remaining lines, so this order of
            // setter calls decides which text gets which style.
            textPaint.color = ResourceUtils.getColor(R.color.H)
            textPaint.textSize = ResourceUtils.getDimenInPixel(R.dimen.c).toFloat()

            ViewUtils.getTextBound(ResourceUtils.getString(R.string.Y4), textPaint, rect)
            val titleBottomPaint =
                textPaint.fontMetrics.bottom - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2
            val titleBottomBaseline = -titleBottomPaint
            //Title BG
            val titleBackground = RectF(
                ResourceUtils.getDimenInPixel(R.dimen.K).toFloat(),
                (height - ResourceUtils.getDimenInPixel(R.dimen.I)).toFloat(),
                (rect.width() + ResourceUtils.getDimenInPixel(R.dimen.s)).toFloat(),
                (height - ResourceUtils.getDimenInPixel(R.dimen.A) - ResourceUtils.getDimenInPixel(R.dimen.N)).toFloat()
            )
            paint.color = ResourceUtils.getColor(R.color.G)
            canvas.drawRoundRect(
                titleBackground,
                ResourceUtils.getDimenInPixel(R.dimen.G).toFloat(),
                ResourceUtils.getDimenInPixel(R.dimen.G).toFloat(),
                paint
            )
            var bitmap3 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.M1))
            // Each icon on the left column spans x from dimen N to dimen S; its vertical position
            // is measured upward from the bottom edge of the canvas.
            rect.set(
                ResourceUtils.getDimenInPixel(R.dimen.N),
                height - ResourceUtils.getDimenInPixel(R.dimen.H) - ResourceUtils.getDimenInPixel(R.dimen.T),
                ResourceUtils.getDimenInPixel(R.dimen.S),
                height - ResourceUtils.getDimenInPixel(R.dimen.E) - ResourceUtils.getDimenInPixel(R.dimen.T)
            )
            canvas.drawBitmap(bitmap3, null, rect, paint)
            ViewUtils.getTextBound(ResourceUtils.getString(R.string.Y4), textPaint, rect)
            // Every left-column label starts at x = dimen q, to the right of its icon.
            canvas.drawText(
                ResourceUtils.getString(R.string.Y4),
                ResourceUtils.getDimenInPixel(R.dimen.q).toFloat(),
                height - ResourceUtils.getDimenInPixel(R.dimen.H)
                    .toFloat() + ResourceUtils.getDimenInPixel(R.dimen.o) + titleBottomBaseline,
                textPaint
            )

            bitmap3 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.J1))
            rect.set(
                ResourceUtils.getDimenInPixel(R.dimen.N),
                height - ResourceUtils.getDimenInPixel(R.dimen.D) - ResourceUtils.getDimenInPixel(R.dimen.T),
                ResourceUtils.getDimenInPixel(R.dimen.S),
                height - ResourceUtils.getDimenInPixel(R.dimen.B) + ResourceUtils.getDimenInPixel(R.dimen.T)
            )
            canvas.drawBitmap(bitmap3, null, rect, paint)
            textPaint.color = ResourceUtils.getColor(R.color.G)
            textPaint.textSize = ResourceUtils.getDimenInPixel(R.dimen.b).toFloat()

            val text1 = ResourceUtils.getString(R.string.Z4)
            ViewUtils.getTextBound(text1, textPaint, rect)
            val text1TextPaintBaseline =
                textPaint.fontMetrics.bottom - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2
            // This baseline offset is measured at size b and reused for the a5 and b5 lines, which
            // are drawn with the same paint size; the Y4 line has its own offset because it uses
            // size c.
            val text1TextBaseline = -text1TextPaintBaseline
            canvas.drawText(
                text1,
                ResourceUtils.getDimenInPixel(R.dimen.q).toFloat(),
                height - ResourceUtils.getDimenInPixel(R.dimen.C)
                    .toFloat() + text1TextBaseline,
                textPaint
            )


            bitmap3 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.Q1))
            rect.set(
                ResourceUtils.getDimenInPixel(R.dimen.N),
                height - ResourceUtils.getDimenInPixel(R.dimen.w),
                ResourceUtils.getDimenInPixel(R.dimen.S),
                height - ResourceUtils.getDimenInPixel(R.dimen.t)
            )
            canvas.drawBitmap(bitmap3, null, rect, paint)
            var text2 = ResourceUtils.getString(R.string.a5)
            canvas.drawText(
                text2,
                ResourceUtils.getDimenInPixel(R.dimen.q).toFloat(),
                height
                        - ResourceUtils.getDimenInPixel(R.dimen.u) - ResourceUtils.getDimenInPixel(R.dimen.T)
                    .toFloat() + text1TextBaseline,
                textPaint
            )

            bitmap3 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.x3))
            rect.set(
                ResourceUtils.getDimenInPixel(R.dimen.N),
                height - ResourceUtils.getDimenInPixel(R.dimen.q) - ResourceUtils.getDimenInPixel(R.dimen.T),
                ResourceUtils.getDimenInPixel(R.dimen.S),
                height - ResourceUtils.getDimenInPixel(R.dimen.R) - ResourceUtils.getDimenInPixel(R.dimen.T)
            )
            canvas.drawBitmap(bitmap3, null, rect, paint)
            text2 = ResourceUtils.getString(R.string.b5)
            canvas.drawText(
                text2,
                ResourceUtils.getDimenInPixel(R.dimen.q).toFloat(),
                height
                        - ResourceUtils.getDimenInPixel(R.dimen.p).toFloat() + text1TextBaseline,
                textPaint
            )

            bitmap3 = ResourceUtils.getBitmap(ResourceUtils.getDrawble(R.mipmap.P1))
            // The last icon sits in the bottom-right corner, between width - A and width - K.
            rect.set(
                width - ResourceUtils.getDimenInPixel(R.dimen.A),
                height - ResourceUtils.getDimenInPixel(R.dimen.E),
                width - ResourceUtils.getDimenInPixel(R.dimen.K),
                height - ResourceUtils.getDimenInPixel(R.dimen.q)
            )
            canvas.drawBitmap(bitmap3, null, rect, paint)
            text2 = ResourceUtils.getString(R.string.Ea)
            ViewUtils.getTextBound(text2, textPaint, rect)
            // This label is centred horizontally on x = width - r by subtracting half its measured
            // width.
            canvas.drawText(
                text2,
                width - ResourceUtils.getDimenInPixel(R.dimen.r) - (rect.width() / 2f),
                height - ResourceUtils.getDimenInPixel(R.dimen.O).toFloat(),
                textPaint
            )

            // The card is written under FileUtil.getFilePath2() in a "share" subfolder, which is
            // created along with any missing parents.
            val path: File = File(FileUtil.getFilePath2(), "share")
            if (!path.exists()) {
                path.mkdirs()
            }
            val text3 = ResourceUtils.getString(R.string.te)
            val screenshot = File(path, "${text3}_Invitation.png")
            // createNewFile returns false if the file already exists, but FileOutputStream
            // truncates it anyway, so each share replaces the previous image of the same name.
            screenshot.createNewFile()
            // PNG is lossless, so the quality value 100 has no effect; use closes the stream even
            // if compress throws.
            FileOutputStream(screenshot).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.flush()
            }
            // Emits exactly one share Intent and completes, so the Intent consumer runs once per
            // tap.
            it.onNext(ActivityUtil.shareFile("image/png", screenshot, "$text3 Invite Code"))
            it.onComplete()
        }, Consumer<Intent> {
            LoadingProgressDialog.hide(this)
            val share = it
            // Same handler check as the text share; with no matching app, only an empty warning is
            // logged.
            if (ActivityUtil.hasApplication(share)) {
                startActivity(Intent.createChooser(share, title))
            } else {
                Logger2.logWarning("")
            }
        }, Consumer<Throwable> {
            // Any drawing or file failure ends here: the dialog is hidden and the throwable is
            // logged, and no chooser is shown.
            LoadingProgressDialog.hide(this)
            Logger2.logThrowable(it)
        })
    }

    // Draws the text centred, wrapping it onto further lines when it is wider than the given width
    private fun lineFeed(canvas: Canvas, text: String, textPaint: TextPaint, y: Int, width: Float) {
        // With measureForwards true, breakText returns how many leading characters fit within the
        // width minus dimen r. Wrapping can break inside a word, because it counts characters
        // rather than looking for spaces.
        val p =
            textPaint.breakText(
                text,
                0,
                text.length,
                true,
                width - ResourceUtils.getDimenInPixel(R.dimen.r),
                null
            )
        val t = text.substring(0, p)
        val rect = Rect()
        ViewUtils.getTextBound(t, textPaint, rect)
        val titleTextPaintBaseline =
            textPaint.fontMetrics.bottom - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2
        // Puts the line's visual centre at y plus the centre of its measured bounds; those bounds
        // are relative to the baseline, so centerY is normally negative.
        val titleTextBaseline =
            rect.centerY() - titleTextPaintBaseline
        canvas.drawText(t, (width - rect.width()) / 2f, y + titleTextBaseline, textPaint)
        val remainText = text.substring(p, text.length)
        if (remainText.isNotEmpty()) {
            // Each recursive call draws the next chunk one line height plus 10 px lower. It ends
            // when the remainder is empty, which requires each call to consume at least one
            // character. Empty input draws an empty string and stops.
            lineFeed(canvas, remainText, textPaint, y + rect.height() + 10, width)
        }
    }

    /**
     * Inflates the view binding that the base class exposes as mBinding.
     */
    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityReferFriendLayoutBinding =
        ActivityReferFriendLayoutBinding.inflate(layoutInflater)
}
