/*
 * DeviceContacts answers every query with the same four phone rows, filling only the columns asked
 * for. The import screen therefore reads a fixed device address book. importScreen registers the
 * provider, grants READ_CONTACTS, opens the import screen from the contact list and accepts the
 * consent. It then runs the ContactSyncService that the screen started, because Robolectric only
 * records started services. uploadAs taps upload, filters the country picker and confirms. The
 * tests then check what the backend holds: every number after select-all, or only the ticked
 * number of a contact whose rows share an id.
 */
package com.bribeza.go.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.ContactSyncService
import com.bribeza.go.ui.activity.ContactListActivity
import com.bribeza.go.ui.activity.SelectContactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The device's contacts provider as the host holds it: phone rows, one a number, in name order. */
class DeviceContacts : ContentProvider() {
    override fun onCreate() = true

    /**
     * Every query gets all rows, whatever the uri, selection or sort. Each value is looked up by
     * column name, so a column not in a row's map comes back as null, and a null projection
     * throws.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { for (row in ROWS) addRow(projection!!.map { row[it] }) }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * The columns are the ContactsContract phone columns: data1 is the number, data2 the type
         * (2, a mobile type, for every row) and data3 the label.
         */
        private fun row(id: String, name: String, number: String, label: String) = mapOf(
            "contact_id" to id, "display_name" to name, "data1" to number, "data2" to "2", "data3" to label,
            "company" to "", "phonebook_label" to name.take(1))

        /**
         * Both Carl Diaz rows carry contact_id 2, so the screen has to group them as one contact
         * with two numbers.
         */
        val ROWS = listOf(
            row("1", "Ann Young", "+1 (202) 555-0161", "mobile"),
            row("2", "Carl Diaz", "202-555-0162", "work"),
            row("2", "Carl Diaz", "+44 20 7946 0958", "home"),
            row("3", "Dana Moss", "+44 20 7946 0321", "mobile"))
    }
}

/** Importing device contacts: SelectContactActivity from the contact list, ContactSyncService, uploadAddressBook. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ImportContactsTest : ContactsTestBase() {

    /** The contact list's import entry, the consent row and the device read, up to the listed device contacts. */
    private fun importScreen(): Pair<ContactListActivity, SelectContactActivity> {
        // The provider and the permission are set up before the screen opens, because the read
        // starts after the consent.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val list = openContactList()
        waitFor("the contact list") { list.shows("Bea Ortiz") }
        list.mBinding.titleText.performClick()
        tap(list.getString(R.string.O4))
        val select = opened(list, SelectContactActivity::class.java)
        // The consent row may be in a dialog window, so every shown window is searched for it.
        waitFor("the consent row") { windows().any { it.findViewById<View>(R.id.u6)?.isShown == true } }
        screenshot(select, "import-1-consent")
        inWindow<View>(R.id.u6).performClick()
        dialogView(select.getString(R.string.dialogConfirm))!!.performClick()
        var sync: Intent? = null
        waitFor("the device read") {
            // Drains the queue of started services until it is empty, and keeps the first intent
            // for ContactSyncService. Any other service intents are dropped.
            sync = generateSequence { shadowOf(select).nextStartedService }.firstOrNull { it.component?.className == ContactSyncService::class.java.name }
            sync != null
        }
        // Runs the service by hand with the screen's own intent, using flags 0 and start id 1.
        Robolectric.buildService(ContactSyncService::class.java, sync).create().startCommand(0, 1)
        waitFor("the device contacts") { select.shows("Ann Young") && select.shows("Carl Diaz") }
        return list to select
    }

    /** The upload button, then the country of numbers written without one. */
    private fun uploadAs(select: SelectContactActivity, country: String) {
        select.mBinding.emptyText.performClick()
        // Finds the newest window that has the country search field m7, then the list T6 in it.
        val countries = { windows().lastOrNull { it.findViewById<View>(R.id.m7) != null }?.findViewById<RecyclerView>(R.id.T6) }
        waitFor("the country list") { (countries()?.adapter?.itemCount ?: 0) > 0 }
        screenshotTopWindow("import-3-country")
        // The first nine characters of the country are typed as a filter, "United St" for United
        // States. The full name is then tapped in the filtered list.
        inWindow<EditText>(R.id.m7).setText(country.take(9))
        tap(country)
        inWindow<View>(R.id.G2).performClick()
        waitFor("the upload") { select.isFinishing }
    }

    @Test
    fun allDeviceContactsAreUploadedAndListed() {
        signIn()
        val (list, select) = importScreen()
        screenshot(select, "import-2-device-contacts")
        select.mBinding.actionText.performClick()
        uploadAs(select, "United States")
        waitFor("the imported contacts listed") { list.shows("Ann Young") && list.shows("Carl Diaz") && list.shows("Bea Ortiz") }
        val carl = GoApplication.mApp.domain.getContactList("Carl", "").blockingFirst().list.single()
        // Carl's local number takes the chosen country's code, so "202-555-0162" becomes
        // "12025550162". His +44 number keeps 44.
        assertEquals(listOf("12025550162" to "1", "442079460958" to "44"), carl.numberList.map { it.number to it.telCode })
        val dana = GoApplication.mApp.domain.getContactList("Dana", "").blockingFirst().list.single()
        assertEquals(listOf("442079460321" to "44"), dana.numberList.map { it.number to it.telCode })
    }

    @Test
    fun rowsOfOneNameAreOneContactAndOnlyItsTickedNumbersAreUploaded() {
        signIn()
        val (_, select) = importScreen()
        tap("Carl Diaz")
        // Once the contact's numbers open, they are shown in plus-and-digits form, such as
        // "+442079460958".
        waitFor("Carl's numbers") { onScreen("+442079460958") != null }
        (onScreen("+442079460958")!!.parent as View).findViewById<View>(R.id.contactNumberCheck)!!.performClick()
        uploadAs(select, "United States")
        val uploaded = GoApplication.mApp.domain.getContactList("", "").blockingFirst().list.associate { c ->
            c.name to c.numberList.map { it.number }
        }
        // Only Carl's ticked +44 number was uploaded. Ann and Dana, never ticked, are absent,
        // beside the two contacts the backend already held.
        assertEquals(mapOf("Bea Ortiz" to listOf("12025550177"), "王芳" to listOf("8613912345678"),
            "Carl Diaz" to listOf("442079460958")), uploaded)
    }
}
