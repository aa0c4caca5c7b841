/*
 * Signs a new number up through the app's screens: PreLogin's register button, LoginActivity,
 * VerifyActivity and, after too many code requests, ValidateCaptchaActivity. Each screen is built
 * by hand from the intent the previous one recorded, and open checks that this intent names the
 * expected class first. The backend's lastCodeSentTo supplies the code that was sent, so the tests
 * can type it or a wrong one. signUpScreen comes first in every test, as it waits for
 * LoginActivity's first call before typing.
 */
package com.bribeza.go

import android.app.Activity
import android.content.Intent
import android.view.View
import backend.TestSide
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.LoginActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.PreLoginActivity
import com.bribeza.go.ui.activity.ValidateCaptchaActivity
import com.bribeza.go.ui.activity.VerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in through the app's own screens (PreLogin, Login, Verify) against the stand-in backend on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : StandInBackendTest() {

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        // Fails at once if the screen started some other activity, before anything is built from
        // the intent.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** PreLogin's register button opens LoginActivity in sign-up mode; the number and name are typed in. */
    private fun signUpScreen(): LoginActivity {
        val pre = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()
        pre.mBinding.registerText.performClick()
        val login = open(shadowOf(pre).nextStartedActivity, LoginActivity::class.java)
        // registerAction shows "+1" once LoginActivity's preGetVerifyCode call has answered, so
        // the fields are filled only after that result is on screen.
        waitFor("preGetVerifyCode") { login.mBinding.registerAction.text == "+1" }
        login.mBinding.passwordInput.setText(PHONE)
        login.mBinding.phoneInput.setText("Sam")
        return login
    }

    /** Asks for a code by SMS and opens the VerifyActivity that LoginActivity starts for it. */
    private fun requestCode(login: LoginActivity): Pair<VerifyActivity, Intent> {
        login.mBinding.loginAction.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so requests made in a row each wait
        // for a new start of their own.
        waitFor("VerifyActivity") { started = shadowOf(login).nextStartedActivity; started != null }
        return open(started!!, VerifyActivity::class.java) to started!!
    }

    @Test
    fun newNumberSignsUpAndLandsOnMain() {
        val login = signUpScreen()
        val (verify, verifyIntent) = requestCode(login)
        // The code is looked up by tel code "1" and the full number "12025550123", which is the
        // tel code joined to PHONE.
        val code = backend.lastCodeSentTo("1", "1$PHONE")
        assertNotNull("no code was sent", code)
        verify.mBinding.codeLayout.codeInput.setText(code)
        waitFor("sign-up") { verify.isFinishing }
        // VerifyActivity finishes with result code 257 once the sign-up is stored.
        assertEquals(257, shadowOf(verify).resultCode)
        assertTrue(GoApplication.mApp.userSessionManager.checkIsRegister())

        // Hands that same intent and 257 back to LoginActivity, as the system would. LoginActivity
        // then starts Main and finishes with 257 too.
        shadowOf(login).receiveResult(verifyIntent, 257, null)
        val main = open(shadowOf(login).nextStartedActivity, MainActivity::class.java)
        assertTrue(login.isFinishing)
        assertEquals(257, shadowOf(login).resultCode)
        assertEquals(4, main.mBinding.bottomNavigationView.tabCount)
    }

    @Test
    fun wrongCodeShowsItsErrorAndStays() {
        val (verify, _) = requestCode(signUpScreen())
        // Each digit goes up by one and 9 wraps to 0, so "4829" becomes "5930" and differs from
        // the sent code at every place.
        val wrong = backend.lastCodeSentTo("1", "1$PHONE")!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        val tip = verify.mBinding.codeLayout.errorTip
        verify.mBinding.codeLayout.codeInput.setText(wrong)
        waitFor("the error") { tip.visibility == View.VISIBLE }
        assertEquals("The code is not correct.", tip.text.toString())
        assertFalse(verify.isFinishing)
        assertFalse(GoApplication.mApp.userSessionManager.checkIsRegister())
    }

    @Test
    fun tooManyCodeRequestsAskForCaptcha() {
        val login = signUpScreen()
        // Five requests each open VerifyActivity. The sixth click below starts
        // ValidateCaptchaActivity instead.
        repeat(5) { requestCode(login) }
        login.mBinding.loginAction.performClick()
        var started: Intent? = null
        waitFor("ValidateCaptchaActivity") { started = shadowOf(login).nextStartedActivity; started != null }
        val captcha = open(started!!, ValidateCaptchaActivity::class.java)
        // The captcha answer is kept per device, so it is read under the app's own device id.
        val device = UserSystemSharedPreferences.getUserSystemInfo().UNIQUE_DEVICE_ID
        val answer = { TestSide.captchaAnswer(backend, device) }
        // Waits for the backend to hold an answer and for the picture to be loaded into the image
        // view.
        waitFor("the captcha picture") { answer() != null && captcha.mBinding.image.drawable != null }

        // No answer holds a 0: the wrong one gets the server's message, and OK loads a new picture.
        captcha.mBinding.codeInput.setText("0000")
        captcha.mBinding.confirm.performClick()
        waitFor("the error") { dialogView("The characters do not match the picture. Please try again.") != null }
        dialogView(captcha.getString(R.string.Ze))!!.performClick()
        waitFor("a new picture") { answer() != null }

        // answer() is read again here, since OK loaded a new picture with a new answer.
        captcha.mBinding.codeInput.setText(answer())
        captcha.mBinding.confirm.performClick()
        waitFor("the captcha screen to close") { captcha.isFinishing }
        // With the captcha passed, another code request opens VerifyActivity again.
        requestCode(login)
    }

    private companion object {
        const val PHONE = "2025550123"
    }
}
