/*
 * Lets the user view and edit their own profile (name, pronouns, avatar), shows the phone number
 * of the session user, and lets them delete the account. A caller opens it through start with a
 * ProfileVO parcel, which provideBundle stores in mData. refreshView then draws mData into the
 * binding and is called again after each successful save. Pronoun picks change only mData until
 * the bottom button sends them through updateProfile together with the typed name and an optional
 * new image. Deleting the account wipes the local stores and hands result code 250 back to the
 * caller.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.widget.LinearLayout
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.databinding.ActivityEditProfileLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.RetrofitClient
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.download.FileDownloadTask
import com.bribeza.go.utils.download.FileType
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import com.bribeza.go.utils.imageLoadUtil.SimpleProgressListener
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnFinishListener
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChooseItemWheelPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.EditNumberPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectPhotoPopupWindow
import java.io.File
import logging.Logger2

class EditProfileActivity : BaseViewBindingActivity<ActivityEditProfileLayoutBinding>() {
    /**
     * The profile being edited. It is lateinit, so reading it before provideBundle has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mData: ProfileVO

    companion object {
        const val DATA = "_DATA_"
        /**
         * Puts the profile under the DATA key and opens the screen through activityStartForResult,
         * so the caller can receive result codes such as 250 from deleteAccount.
         */
        fun start(activity: BaseActivity, data: ProfileVO) {
            val intent = Intent(activity, EditProfileActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(DATA, data)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityEditProfileLayoutBinding {
        return ActivityEditProfileLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.U2)
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // A missing parcel throws here, so the screen cannot run without a profile to edit.
        mData = bundle.getParcelable(DATA) ?: throw IllegalArgumentException("no found ProfileVO")
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()

        mBinding.thirdLabel.setOnClickListener {
            // After the number editor finishes, the shown phone is read again from the session
            // user.
            MyPopupWindow.showWin(EditNumberPopupWindow(this, object : OnFinishListener {
                override fun onFinish() {
                    setMyPhone()
                }
            }))
        }

        mBinding.footerButton.setOnClickListener {
            val items = mutableListOf<String>(
                ResourceUtils.getString(R.string.v9),
                ResourceUtils.getString(R.string.w9),
                ResourceUtils.getString(R.string.x9)
            )
            val defaultText = mBinding.footerButton.text.toString()
            // Preselects the wheel at the label's current text. If the button shows the
            // placeholder, which is not in items, the wheel starts at 0. For example, if the
            // button shows the second option, defaultSelected is 1.
            val defaultSelected = if (items.contains(defaultText)) {
                items.indexOf(defaultText)
            } else {
                0
            }

            val onItemClickListener = object : OnItemClickListener<String> {
                override fun onClick(it: String, position: Int): Int {
                    mBinding.footerButton.text = it
                    // The choice is kept only in mData. It reaches the server only when the bottom
                    // button calls updateProfile.
                    mData.pronouns = it
                    mBinding.footerButton.setTextColor(ResourceUtils.getColor(R.color.i))
                    return 0
                }
            }

            MyPopupWindow.showWin(
                ChooseItemWheelPopupWindow(
                    this,
                    items,
                    ResourceUtils.getString(R.string.ne),
                    defaultSelected,
                    onItemClickListener
                )
            )
        }

        mBinding.bottomButton.setOnClickListener {
            // Passing null sends no new image, only the name in the input field and the pronouns
            // held in mData.
            updateProfile(null)
        }

        mBinding.firstLabel.setOnClickListener {

            CustomDialogImageBuilder(this)
                .setImage(R.mipmap.b2)
                .setTitle(R.string.m2)
                .setMessage(R.string.l2)
                .setMenuOrientation(LinearLayout.HORIZONTAL)
                .setPositiveButton(R.string.we)
                .setNegativeButton(R.string.k2) { di, _ ->
                    deleteAccount()
                    di.dismiss()
                }
                .setPositiveTextColor(R.color.q)
                .setNegativeTextColor(R.color.C)
                .create().show()
        }

        mBinding.secondLabel.setOnClickListener {
            MyPopupWindow.showWin(
                SelectPhotoPopupWindow(
                    this,
                    object : OnItemClickListener<List<ImageMediaVO>> {
                        override fun onClick(it: List<ImageMediaVO>, position: Int): Int {
                            // Only the first selected image is used. An empty selection sends
                            // nothing.
                            if (it.isNotEmpty()) {
                                updateProfile(it[0])
                            }
                            return 0
                        }
                    },
                    SelectPhotoPopupWindow.Type.selectOnlyOne,
                    R.string.Ze
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        refreshView()
    }

    private fun deleteAccount() {
        LoadingProgressDialog.show(this)
        observer("delAccount",
            GoApplication.mApp.domain.delAccount().doOnNext {
                GoApplication.mApp.sipProfileInfoManager.deleteAll()
                GoApplication.mApp.recentManager.deleteAll()
                GoApplication.mApp.userSessionManager.clearUser()
                GoApplication.mApp.messageDaoManager.deleteAll()
                GoApplication.mApp.sipSessionManager.delAllSipAccount()
                UserSettingsSharedPreferences.clearOldData()
                RetrofitClient.clearOldApiService()
            },
            {
                LoadingProgressDialog.hide(this)
                // Result code 250 tells the caller that the account was deleted
                setResult(250)
                onBackPressed()
            },
            {
                LoadingProgressDialog.hide(this)
                onActionError(it)
            })
    }

    private fun setMyPhone() {
        val u = GoApplication.mApp.userSessionManager.queryUser()
        val telCode = u.telCode
        // This assumes number starts with the tel code and drops that many leading characters. For
        // example, telCode "1" and number "15551234" give "5551234", which is shown as
        // "(+1)5551234". A number shorter than the code makes substring throw
        // StringIndexOutOfBoundsException.
        val phone = u.number
            .substring(u.telCode.length)
        // The value is written into emailInput, which shows the formatted phone.
        mBinding.emailInput.setText("(+${telCode})${phone}")
    }

    private fun updateProfile(bean: ImageMediaVO?) {
        LoadingProgressDialog.show(this)
        observer("updateProfile",
            GoApplication.mApp.domain.updateProfile(
                mBinding.nameInput.text.toString(),
                mData.pronouns,
                bean
            ),
            {
                LoadingProgressDialog.hide(this)
                // Only name, avatar and phone are copied back from the response. Pronouns keeps
                // the local value that was sent.
                mData.name = it.name
                mData.avatar = it.avatar
                mData.phone = it.phone

                // Redrawing loads the returned avatar again and resets the name field to the saved
                // value.
                refreshView()
            },
            {
                // The error handler runs before the dialog is hidden, while the success path hides
                // it first.
                onActionError(it)
                LoadingProgressDialog.hide(this)
            })
    }

    private fun refreshView() {
        // Clears the avatar to a plain colour before any download, so the previous image does not
        // stay on screen while the new one loads.
        mBinding.avatarImage.setImageResource(R.color.l)
        if (StringUtil.isEmpty(mData.pronouns)) {
            mBinding.footerButton.setTextColor(ResourceUtils.getColor(R.color.b))
            mBinding.footerButton.text = ResourceUtils.getString(R.string.y9)
        } else {
            mBinding.footerButton.setTextColor(ResourceUtils.getColor(R.color.i))
            mBinding.footerButton.text = mData.pronouns
        }

        // The first letter of the name, in upper case, stands in as the avatar. For example,
        // "anna" shows "A". It is hidden again once a downloaded image is drawn.
        if (mData.name.isNotEmpty()) {
            mBinding.valueLabel.visibility = View.VISIBLE
            mBinding.valueLabel.text = mData.name[0].uppercaseChar().toString()
        } else {
            mBinding.valueLabel.visibility = View.GONE
        }

        if (!StringUtil.isEmpty(mData.avatar)) {
            DownloadManager.getInstance(this)
                .downloadFile(FileType.TYPE_IMAGE,
                    mData.avatar.hashCode().toString(),
                    mData.avatar,
                    object : OnDownloadingListener {
                        override fun onDownloadSucc(
                            task: FileDownloadTask?,
                            outFile: File
                        ) {
                            // The image is loaded from the downloaded file's path with the NoCache
                            // variant of the loader.
                            GoApplication.mApp.imageLoader.loadImageWithProgressNoCache(
                                outFile.absolutePath,
                                object : SimpleProgressListener() {
                                    override fun onGetResource(
                                        d: Drawable?,
                                        width: Int,
                                        height: Int
                                    ) {
                                        // The initial is replaced only if decoding produced a
                                        // drawable. Otherwise the letter and the colour
                                        // placeholder stay.
                                        if (d != null) {
                                            mBinding.avatarImage.setImageDrawable(d)
                                            mBinding.valueLabel.visibility = View.GONE
                                        }
                                    }
                                })
                        }

                        override fun onDownloadFailed(
                            task: FileDownloadTask?,
                            errorType: Int,
                            msg: String
                        ) {
                            // A failed download is only logged. The colour placeholder and the
                            // initial letter remain visible.
                            Logger2.log("onDownload Failed errorType:$errorType msg:$msg")
                        }
                    })
        }

        // The camera icon depends on whether the profile's membership is VIP.
        if (mData.membership.isVip) {
            mBinding.cameraIcon.setImageResource(R.drawable.t)
        } else {
            mBinding.cameraIcon.setImageResource(R.drawable.g)
        }

        // Overwrites anything typed into the name field with the value in mData.
        mBinding.nameInput.setText(mData.name)

        // The phone comes from the session user, not from mData.phone.
        setMyPhone()
    }

}
