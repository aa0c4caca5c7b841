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

    /** A PNG of random pixels, side x side, in the app's files, as a picked photo. */
    protected fun photo(side: Int = 64): ImageMediaVO {
        val file = File(GoApplication.mApp.filesDir, "photo.png")
        val noise = java.util.Random(side.toLong())
        val pixels = IntArray(side * side) { noise.nextInt() or Color.BLACK }
        file.outputStream().use { Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ImageMediaVO.Companion.Builder("1", file.path).setMimeType("image/png").setSize(file.length().toString())
            .setWidth(side).setHeight(side).build()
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
