package com.bribeza.go.ui.fragment.esimGuide

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.FragmentInstallEsimGuide3Binding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.ShareEsimQrCodeView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logging.Logger2

/**
 * Page of the eSIM install guide that fetches install data for cardId and lets the user copy the
 * activation code or share the QR code as a PNG.
 */
class InstallationGuideFragment3(
    private val mOnNextListener: OnMyClickListener,
    private val cardId: String
) : BaseFragment<FragmentInstallEsimGuide3Binding>(), GuideFragmentBehavior {

    /**
     * -1 means no tab chosen yet, so the first click on either tab always applies its styling.
     */
    private var index = -1

    private var mLabelName = ""
    private var mCodeDrawable: Drawable? = null

    override fun initListener() {

        // Tab 0 shows footerLayout, tab 1 shows sectionLayout; the guard skips restyling when the
        // tab is already active.
        mBinding.titleText.setOnClickListener {
            if (index != 0) {
                index = 0
                mBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.G))
                mBinding.titleText.setSolid(ResourceUtils.getColor(R.color.k))
                mBinding.stepText.setTextColor(ResourceUtils.getColor(R.color.k))
                mBinding.stepText.setSolid(ResourceUtils.getColor(R.color.F))
                mBinding.sectionLayout.visibility = View.GONE
                mBinding.footerLayout.visibility = View.VISIBLE
            }
        }

        mBinding.stepText.setOnClickListener {
            if (index != 1) {
                index = 1
                mBinding.stepText.setTextColor(ResourceUtils.getColor(R.color.G))
                mBinding.stepText.setSolid(ResourceUtils.getColor(R.color.k))
                mBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.k))
                mBinding.titleText.setSolid(ResourceUtils.getColor(R.color.F))
                mBinding.sectionLayout.visibility = View.VISIBLE
                mBinding.footerLayout.visibility = View.GONE
            }
        }

        mBinding.descriptionText.setOnClickListener(mOnNextListener::event)

        mBinding.subtitleText.setOnClickListener {
            val appInfo = mBinding.noteText.text.toString()

            // Nothing is copied while noteText is still empty.
            if (!StringUtil.isEmpty(appInfo)) {
                val cmb =
                    GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                cmb.setPrimaryClip(ClipData.newPlainText("text", appInfo))

                ActivityUtil.ToastMessage(R.string.P1)
            }
        }

        mBinding.skipText.setOnClickListener {
            val shareView = ShareEsimQrCodeView(mActivity)
            // Sharing does nothing until onShown has loaded both the label and the QR drawable.
            if (!StringUtil.isEmpty(mLabelName) && mCodeDrawable != null) {
                shareView.initView(cardId, mLabelName, mCodeDrawable!!)
                val bitmapImg = shareView.createImage()

                val base =
                    File(FileUtil.getFilePath2(), "share")


                if (!base.exists()) {
                    base.mkdirs()
                }

                val txt = ResourceUtils.getString(R.string.te)

                // The name is fixed, so every share writes to the same file.
                val f = File(base, "$txt" + "_EsimQrCode.png")

                // createNewFile returns false if the file already exists; FileOutputStream then
                // truncates it, so older content is replaced.
                f.createNewFile()
                //字节输出流写文件
                try {
                    FileOutputStream(f).use { fos ->
                        //位图磁盘压缩输出
                        bitmapImg.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        //字节流关闭
                        fos.flush()
                    }
                } catch (e: IOException) {
                    Logger2.log("Failed to write share image")
                    return@setOnClickListener
                }
                //返回intent
                val intent = ActivityUtil.shareFile(
                    "image/png",
                    f,
                    "$txt Esim Qr Code"
                )
                // Without any app to handle the share intent, the click only logs.
                if (ActivityUtil.hasApplication(intent)) {
                    startActivity(
                        Intent.createChooser(
                            intent,
                            mActivity.title
                        )
                    )
                } else {
                    Logger2.log("没有可分享的app")
                }
            }
        }

    }

    override fun initView() {
        super.initView()

        val dimen = ResourceUtils.getDimenInPixel(R.dimen.L)
        // Icon edge is the sum of dimens L and F in pixels, used for both width and height.
        val size =
            (dimen + ResourceUtils.getDimenInPixel(R.dimen.F)).toFloat()
        mBinding.nextButton.setDrawableWidth(size)
        mBinding.nextButton.setDrawableHeight(size)

        mBinding.guideImage.setImageResource(
            when (StringUtil.getLanguage()) {
                LanguageEnum.EN -> {
                    R.mipmap.n4
                }
                LanguageEnum.CN -> {
                    R.mipmap.m4
                }
                LanguageEnum.TW -> {
                    R.mipmap.o4
                }
                else -> {
                    R.mipmap.n4
                }
            }
        )


    }

    override fun onInit() {
        super.onInit()
        // Reset to -1 so the titleText click below passes its guard and restores tab 0 each time
        // the page is set up.
        index = -1
        mBinding.titleText.performClick()


    }

    override fun onShown() {
        super.onShown()
        // Data is requested again on every show; the dialog is hidden on both success and failure.
        LoadingProgressDialog.show(mActivity)
        mActivity.observer(
            "installEsim",
            GoApplication.mApp.domain.installEsim(cardId),
            {
                val data = it
                mLabelName = data.name
                // The same drawable is shown on nextButton and drawn into the shared image.
                mCodeDrawable = ResourceUtils.getDrawble(ResourceUtils.base64ToBitmap(data.qrcode))
                mBinding.nextButton.setDrawable(mCodeDrawable)
                // Gives the form 1$<smdpAddress>$<activationCode>, e.g. smdp "host" and code
                // "AB12" become "1$host$AB12"; a lone $ before $ or a digit is a literal in
                // Kotlin.
                mBinding.noteText.text =
                    "1$${data.smdpAddress}$${data.activationCode}"
                LoadingProgressDialog.hide(mActivity)
            },
            {
                LoadingProgressDialog.hide(mActivity)
            }
        )
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentInstallEsimGuide3Binding {
        return FragmentInstallEsimGuide3Binding.inflate(layoutInflater)
    }

    override fun goNext() = 4

    override fun goForward() = 0

    override fun provideFragment(): Fragment {
        return this
    }

    override fun provideTitle(): String {
        return ResourceUtils.getString(R.string.A9)
    }
}
