/*
 * One test covers the whole invite loop. The signed-in inviter opens the refer screen, waits for
 * the code and shares it as a PNG through the chooser. A newly signed-up user then redeems that
 * code on the redeem screen after two refused tries, and the inviter signs in again to see the
 * count and balance move. GoApplication.mApp holds the session, so each signIn or signUp switches
 * whose data the later domain calls and screens use.
 */
package com.bribeza.go.billing

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.RedeemActivity
import com.bribeza.go.ui.activity.ReferFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Invite and redeem: one user's invite code, shared as an image, redeemed by a new user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class InviteTest : BillingAreaTest() {

    @Test
    fun aNewUserRedeemsTheInviteCodeAFriendShared() {
        // A chat app that takes shared images is installed.
        val chat = ComponentName("com.example.chat", "com.example.chat.ShareActivity")
        // Registers an activity that accepts ACTION_SEND for any MIME type, so the share intent
        // the screen fires has somewhere to resolve.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(chat)
            addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_SEND).apply { addDataType("*/*") })
        }
        signIn()
        val refer = Robolectric.buildActivity(ReferFriendActivity::class.java).setup().get()
        // The code loads asynchronously, and the test treats it as arrived once the button text
        // reaches seven characters.
        waitFor("the invite code") { refer.mBinding.inviteButton.text.length == 7 }
        screenshot(refer, "billing-refer-friend")
        val code = refer.mBinding.inviteButton.text.toString()
        assertEquals("u4: 0/10", refer.mBinding.countLabel.text.toString())
        refer.mBinding.ruleText.performClick()
        dialogView(refer.getString(R.string.yd))!!.performClick()
        var chooser: Intent? = null
        // Polls started activities until the chooser shows up; the send intent it wraps is read
        // back from EXTRA_INTENT below.
        waitFor("the share chooser") { chooser = shadowOf(refer).nextStartedActivity; chooser != null }
        val image = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", image.type)
        // Opening the EXTRA_STREAM Uri proves the shared image can actually be read through the
        // content resolver, not merely that a Uri was attached.
        assertNotNull(refer.contentResolver.openInputStream(image.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))

        // A new user enters the code on the redeem screen, which offers the handshake's reward.
        signUp("12025550177", "Sam")
        // The offered reward comes from the server's handshake config and reaches RedeemActivity
        // only through the BONUS extra.
        val reward = GoApplication.mApp.domain.handShakingGetConfig().blockingFirst().setInviterReward
        val redeem = Robolectric.buildActivity(RedeemActivity::class.java, Intent().putExtras(Bundle().apply {
            putFloat(RedeemActivity.BONUS, reward)
        })).setup().get()
        screenshot(redeem, "billing-redeem")
        val submit = { text: String ->
            redeem.mBinding.codeInput.setText(text)
            redeem.mBinding.submitText.performClick()
        }
        // An empty input gets a hint from a string resource, while the unknown code below gets the
        // server's own text.
        submit("")
        waitFor("the empty-code hint") { redeem.mBinding.hintText.text.toString() == redeem.getString(R.string.redeem_code_empty) }
        submit("ZZZZ999")
        waitFor("the unknown-code hint") { redeem.mBinding.hintText.text.toString() == "This invite code does not exist." }
        // Lowercasing the shared code checks that redemption ignores letter case.
        submit(code.lowercase())
        waitFor("the bonus") { dialogView("You received 1.0 coins.") != null }
        assertEquals(1f, GoApplication.mApp.domain.getProfile().blockingFirst().balance)
        // After one redemption, the handshake config no longer lets this user set an inviter.
        assertFalse(GoApplication.mApp.domain.handShakingGetConfig().blockingFirst().enableSetInviter)

        signIn()
        val again = Robolectric.buildActivity(ReferFriendActivity::class.java).setup().get()
        waitFor("the count") { again.mBinding.countLabel.text.toString() == "u4: 1/10" }
        // 3.5 is the 2.50 that MembershipTest also starts from, plus 1.0 for the counted invite.
        assertEquals(3.5f, GoApplication.mApp.domain.getProfile().blockingFirst().balance)
    }
}
