package com.bribeza.go.otp

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.init.GoApplication
import com.bribeza.go.widget.LoadingProgressDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** What the verification-code number tests share: the screens a screen opens, list rows and popup windows. */
abstract class OtpScreens : StandInBackendTest() {

    protected val domain get() = GoApplication.mApp.domain

    /** The binding of the row at [position], once the list shows it. */
    @Suppress("UNCHECKED_CAST")
    protected fun <B> RecyclerView.row(position: Int): B {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return (findViewHolderForAdapterPosition(position) as BaseViewHolder<*>).mItemView as B
    }

    /** The open popup windows (MyPopupWindow), not the activities' and dialogs' windows. */
    private fun popups(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))
            .views.filter { it.javaClass.simpleName != "DecorView" }

    /** The shown view with this text in an open popup window, or null. */
    override fun popupView(text: String): View? = popups().firstNotNullOfOrNull { viewWithText(it, text) }

    /** Taps the view with this text in an open popup window, once one shows it. */
    protected fun tapPopup(text: String) {
        waitFor("a popup with \"$text\"") { popupView(text) != null }
        popupView(text)!!.performClick()
    }

    /** Writes the activity as target/screens/<name>.png and each open popup as <name>-popup<i>.png. */
    protected fun shot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(activity, name)
        popups().forEachIndexed { i, v -> screenshot(v, "$name-popup$i") }
    }

    /** Lets the screen's own follow-up loads (a list paging back through older months) run out, as a user would wait. */
    protected fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the loading to end") { ShadowDialog.getShownDialogs().none { it is LoadingProgressDialog && it.isShowing } }
    }

    /** Holds a number for the signed-in account, as the number screen's lock does (numberType 2 can be subscribed). */
    protected fun lock(number: String, app: String = "whatsapp", country: String = "US", type: Int = 2) {
        domain.lockVerificationCodePhone(country, app, number, type, "", "", "false").blockingFirst()
    }
}
