package com.bribeza.go.profile

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.ProfileFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the profile area's tests share: the Profile tab, a photo on the device, the popup on top. */
abstract class ProfileAreaTest : StandInBackendTest() {

    /** MainActivity on its Profile tab, once the profile has loaded. */
    protected fun profileTab(): Pair<MainActivity, ProfileFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNavigationView.getTabAt(3)!!.select()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        waitFor("the profile") { profile.mBinding.birthdayText.text.isNotEmpty() }
        return main to profile
    }

    /** A 64x64 PNG in the app's files, as a picked photo. */
    protected fun photo(): ImageMediaVO {
        val file = File(GoApplication.mApp.filesDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ImageMediaVO.Companion.Builder("1", file.path).setMimeType("image/png").setSize(file.length().toString())
            .setWidth(64).setHeight(64).build()
    }

    /** Writes the popup window shown last as target/screens/<name>.png. */
    protected fun popupScreenshot(name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView, name)
    }

    /** The services started since the last call, by class name. */
    protected fun startedServices(): List<String> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.map { it.component!!.className }.toList()

    /** The content of the popup window shown last. */
    protected fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView}
