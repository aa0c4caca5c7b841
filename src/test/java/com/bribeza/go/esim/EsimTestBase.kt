package com.bribeza.go.esim

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.TestSide
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.databinding.ItemEsimCardLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.EsimFragmentActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.DataFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the eSIM tests share: moving from screen to screen as the app starts them, lists, popups, a bought plan. */
abstract class EsimTestBase : StandInBackendTest() {

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The signed-in seed user's MainActivity once its handshake has stored the config (and set up Stripe). */
    protected fun signedInMain(): MainActivity {
        signIn()
        // The caller ID that the number tab's numbers/getDetail (numbers area) stores for the seed user's number.
        UserSettingsSharedPreferences.saveUserSettingsInfo(UserSettingsSharedPreferences.getUserSettingsInfo().apply { MY_CALLER_ID = "12025550142" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the handshake") { GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().stripePubKey.isNotEmpty() }
        return main
    }

    /** The view holders of this type that [list] shows now. */
    protected fun <T> holders(list: RecyclerView, type: Class<T>): List<T> =
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }.filterIsInstance(type)

    /** The view with this id in the popup window that shows now, or null. */
    protected fun popupView(id: Int): View? = shownPopup()?.findViewById(id)

    private fun shownPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    protected fun dataFragment(esims: EsimFragmentActivity): DataFragment =
        esims.supportFragmentManager.fragments.filterIsInstance<DataFragment>().single()

    /** The first eSIM card of the list, once it shows. */
    protected fun card(data: DataFragment): ItemEsimCardLayoutBinding {
        waitFor("the eSIM card") { data.mBinding.viewPager.childCount > 0 }
        return ItemEsimCardLayoutBinding.bind(data.mBinding.viewPager.getChildAt(0))
    }

    /** A plan the user bought and paid on the ottpay page before the test's job starts; its planId. */
    protected fun bought(productId: String): String {
        val planId = GoApplication.mApp.domain.paySubmit2(productId).blockingFirst().planId
        TestSide.confirmEsimPayment(backend, planId)
        return planId
    }
}
