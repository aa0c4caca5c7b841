/*
 * Binds a row shown for contact access, with a grant button and a privacy-policy link. The grant
 * button opens an image dialog whose message has the policy phrase coloured and clickable. On
 * confirm, the user's agreement to upload contacts is stored and the listener gets (true, 0),
 * either at once if READ_CONTACTS is already granted or after PermissionX reports the request as
 * fully granted. Cancelling or denying produces no callback. The separate link opens the
 * configured policy page, or a built-in fallback when the configured one is empty.
 */
package com.bribeza.go.ui.viewHolder

import android.Manifest
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.permissionx.guolindev.PermissionX
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemContactNoPermissionLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class ContactNoPermissionViewHolder(activity: BaseActivity, view: ItemContactNoPermissionLayoutBinding) :
    BaseViewHolder<ItemContactNoPermissionLayoutBinding>(activity, view) {
    fun init(l: OnItemClickListener<Boolean>) {
        // Read once per init call, it is used both to locate the phrase in the message and as the
        // web page title.
        val policy = ResourceUtils.getString(R.string.privacyPolicy)
        mItemView.grantButton.setOnClickListener {
            val msg = ResourceUtils.getString(R.string.contactPermissionMessage)
            val str: SpannableString?
            val start: Int

            str = SpannableString(msg)
            // indexOf gives the first occurrence, and the message must contain the phrase for the
            // spans to be valid. For example, with message "Read our Privacy Policy to continue"
            // and phrase "Privacy Policy", start is 9, the colour covers 9 to 23, and the
            // clickable span covers 9 to 35.
            start = msg.indexOf(policy)
            str.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.colorPrimary)),
                start,
                start + policy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Clickable from the policy text up to the end of the message
            str.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // The link is loaded from the cached handshake config at click time, so it
                    // reflects the latest cached value. An empty link makes the tap do nothing,
                    // with no fallback here.
                    val policyUrl = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().privacylink
                    if (!StringUtil.isEmpty(policyUrl)) {
                        WebViewActivity.start(mActivity, policyUrl, policy)
                    }
                }
            }, start,msg.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            CustomDialogImageBuilder(mActivity)
                .setImage(com.bribeza.go.R.mipmap.contactPermissionImage)
                .setTitle(R.string.contactPermissionTitle)
                .setMessage(str)
                .setPositiveButton(R.string.dialogConfirm) { dialog, which ->
                    dialog.dismiss()
                    // The dialog is dismissed first, and the permission is checked only after
                    // confirm, so a permission granted since the row was bound skips the system
                    // prompt.
                    if (ContextCompat.checkSelfPermission(
                            mActivity,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Agreement is recorded before the listener runs, so the listener can rely
                        // on the stored flag. The 0 passed next is a fixed position.
                        UserSettingsSharedPreferences.saveUserAgreeUploadContact(true)
                        l.onClick(true, 0)
                    }else{
                        // PermissionX shows the system request. Only allGranted is checked, so a
                        // denial leaves both the stored flag and the listener untouched.
                        PermissionX.init(mActivity)
                            .permissions(Manifest.permission.READ_CONTACTS)
                            .request { allGranted, _, _ ->
                                if (allGranted) {
                                    UserSettingsSharedPreferences.saveUserAgreeUploadContact(true)
                                    l.onClick(true, 0)
                                }
                            }
                    }
                }
                .setNegativeButton(R.string.dialogCancel)
                .setMenuOrientation(LinearLayout.HORIZONTAL)
                .create()
                .show()
        }


        // This mirrors the span's lookup but passes an extra true flag and uses a different title
        // string.
        mItemView.privacyPolicyLink.setOnClickListener {
            val policyUrl = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().privacylink
            if (!StringUtil.isEmpty(policyUrl)) {
                WebViewActivity.start(mActivity, policyUrl, ResourceUtils.getString(R.string.privacyPolicyTitle),true)
            }else{
                // The fallback opens a fixed built-in address when the config has no link.
                WebViewActivity.start(mActivity, "https://app.example/privacypolicy/", ResourceUtils.getString(R.string.privacyPolicyTitle),true)
            }
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): ContactNoPermissionViewHolder {
                return ContactNoPermissionViewHolder(
                    activity,
                    ItemContactNoPermissionLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            )
        }
    }


}
