/*
 * Checks that a picked ContactItemVO comes back intact after its Bundle goes through a Parcel. It
 * also checks how the contact compares with another and matches tel codes.
 */
package com.bribeza.go.bean

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contact picker hands its choice back in a Bundle ("result"); the dialer and new-message screens read it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactItemVOTest {

    @Test
    fun pickedContactSurvivesTheBundleAndIsMatchedByIdAndExactTelCode() {
        val picked = ContactItemVO(_id = "c1", name = "Ann",
            numberList = mutableListOf(ContactNumberVO(label = "mobile", number = "5550100", telCode = "1")))
        val bundle = Bundle().apply { putParcelable("result", picked) }
        val parcel = android.os.Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Rewinds the parcel, so the Bundle is read from the start of what was written.
        parcel.setDataPosition(0)
        // The class loader lets the Bundle find ContactItemVO when "result" is unparcelled.
        val back = parcel.readBundle(ContactItemVO::class.java.classLoader)!!
        parcel.recycle()

        val contact = back.getParcelable<ContactItemVO>("result")!!
        assertEquals("5550100", contact.numberList.single().number)
        // A copy with another name and no numbers still equals the original, so equality ignores
        // name and numberList.
        assertEquals(picked, contact.copy(name = "renamed", numberList = ArrayList()))
        assertTrue(contact.hasTelCode("1"))
        // A number with tel code "1" does not match "11": the match is exact, not by prefix.
        assertFalse(contact.hasTelCode("11"))
        assertFalse(ContactItemVO(_id = "c1").hasTelCode(""))
    }
}
