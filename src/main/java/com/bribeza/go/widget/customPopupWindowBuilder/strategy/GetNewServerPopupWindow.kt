/*
 * A bottom-style popup whose body tells the user to get a new number, a new eSIM plan or a new
 * OTP, chosen by the Type passed in. initView fills the header title and the body's button text,
 * icon, description and title from string and image resources, and the icon also depends on the
 * current language. The body button either opens ChooseNumberActivity (passing afterSignUp), opens
 * DataInformationActivity, or forwards the click to the optional listener l, and then dismisses
 * the popup. initView reads mHeadView, so getPinHeadView must have run first; otherwise the
 * lateinit access throws UninitializedPropertyAccessException.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.databinding.PopupGetNewServerLayourBinding
import com.bribeza.go.ui.activity.ChooseNumberActivity
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class GetNewServerPopupWindow(
    activity: BaseActivity,
    private val mType: Type,
    val l: OnMyClickListener? = null
) : MyPopupWindowBuilder<PopupGetNewServerLayourBinding>(activity) {


    /**
     * Read only when the GetNewNumber button is tapped, so it can still be changed after
     * construction, up to that tap.
     */
    var afterSignUp = false

    /**
     * Set by getPinHeadView and read in initView.
     */
    private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding

    override fun getPinHeadView(layoutInflater: LayoutInflater): View {
        mHeadView = PopupDefaultDoneHeadViewBinding.inflate(layoutInflater)
        return mHeadView.root
    }

    override fun initView() {

        mHeadView.titleText.text = ResourceUtils.getString(R.string.v1)

        // Tapping the header title closes the popup without taking any action.
        mHeadView.titleText.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        with(mView) {

            // Every branch fills the same four views and the same button; only the resources and
            // the click action differ by mType.
            when (mType) {

                Type.GetNewNumber -> {

                    bottomButton.spacer.text = ResourceUtils.getString(R.string.S3)

                    // Used as an expression, this when must cover every LanguageEnum value, so
                    // adding a language needs a new image branch in each of the three Type cases.
                    icon.setImageResource(
                        when (StringUtil.getLanguage()) {
                            LanguageEnum.CN -> {
                                R.mipmap.X2
                            }

                            LanguageEnum.TW -> {
                                R.mipmap.W2
                            }

                            LanguageEnum.EN -> {
                                R.mipmap.V2
                            }
                        }
                    )

                    description.text = ResourceUtils.getString(R.string.Q3)

                    title.text = ResourceUtils.getString(R.string.P3)

                    // Navigation starts before dismiss, and the flag travels with it to the number
                    // chooser.
                    bottomButton.spacer.setOnClickListener {
                        //跳转选择号码，选择国家
                        ChooseNumberActivity.start(mActivity, afterSignUp)
                        mPopupWindow?.dismiss()
                    }

                }

                Type.GetNewEsimPlan -> {

                    bottomButton.spacer.text = ResourceUtils.getString(R.string.L3)

                    icon.setImageResource(
                        when (StringUtil.getLanguage()) {
                            LanguageEnum.CN -> {
                                R.mipmap.U2
                            }

                            LanguageEnum.TW -> {
                                R.mipmap.T2
                            }

                            LanguageEnum.EN -> {
                                R.mipmap.S2
                            }
                        }
                    )

                    description.text = ResourceUtils.getString(R.string.N3)

                    title.text = ResourceUtils.getString(R.string.M3)

                    bottomButton.spacer.setOnClickListener {
                        //跳转套餐列表
                        DataInformationActivity.start(mActivity)
                        mPopupWindow?.dismiss()
                    }
                }

                Type.GetNewOTp -> {
                    bottomButton.spacer.text = ResourceUtils.getString(R.string.Ue)

                    icon.setImageResource(
                        when (StringUtil.getLanguage()) {
                            LanguageEnum.CN -> {
                                R.mipmap.a3
                            }

                            LanguageEnum.TW -> {
                                R.mipmap.Z2
                            }

                            LanguageEnum.EN -> {
                                R.mipmap.Y2
                            }
                        }
                    )

                    description.text = ResourceUtils.getString(R.string.Ve)

                    title.text = ResourceUtils.getString(R.string.Te)

                    // This case starts no screen itself; the tapped view is passed to l. When l is
                    // null, the tap only closes the popup.
                    bottomButton.spacer.setOnClickListener {
                        //跳转重新获取otp
                        l?.event(it)
                        mPopupWindow?.dismiss()
                    }
                }
            }
        }
    }


    /**
     * Hook for the base builder: the body is not wrapped in a scroll view.
     */
    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }


    /**
     * Hook for the base builder: the popup height matches its parent.
     */
    override fun shouldHeightMatchParent(): Boolean {
        return true
    }

    /**
     * The fields used through mView in initView, such as bottomButton, icon, description and
     * title, come from this binding.
     */
    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupGetNewServerLayourBinding {
        return PopupGetNewServerLayourBinding.inflate(layoutInflater)
    }

    enum class Type {
        GetNewNumber,
        GetNewEsimPlan,
        GetNewOTp
    }

}
