/*
 * On each start command, a background Rx chain queries the device's phone contacts. It merges rows
 * that share a display name into one ContactItemVO with several numbers, sorts the list with
 * ContactComparator, and posts it as a LocateContactEvent on the default EventBus. Failures are
 * only logged.
 */
package com.bribeza.go.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.database.Cursor
import android.os.IBinder
import android.provider.ContactsContract
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.event.LocateContactEvent
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.widget.ContactComparator
import io.reactivex.Observable
import schedulers.AppSchedulers
import org.greenrobot.eventbus.EventBus
import logging.Logger2
import java.util.Collections

class ContactSyncService : Service() {
	/**
	 * Binding is not offered, so the service can only be started.
	 */
	override fun onBind(intent: Intent?): IBinder? {
		return null
	}
	
	/**
	 * Before the real query runs, optional columns are probed and the projection is patched so
	 * that the query stays valid.
	 */
	@SuppressLint("Range")
	private fun getPhoneContact() {
		Observable.create<Cursor> { emitter ->
			
			val phoneRawSql = "display_name ASC"
			val projection = arrayOf(
				ContactsContract.Data.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.TYPE,
				"company",
				ContactsContract.CommonDataKinds.Phone.LABEL,
				"sort_key",
			)
			
			val phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
			projection[6] = "phonebook_label"
			
			// Probe whether the provider supports the column; fall back if it does not
			try {
				this.contentResolver.query(
					phoneUri,
					arrayOf("phonebook_label"),
					null,
					null,
					null
				)?.apply {
					this.close()
				}
			} catch (e: Exception) {
				projection[6] = "sort_key"
			}
			
			// If the company column cannot be queried, slot 4 becomes display_name; the row loop
			// checks the name of column 4 before it reads company.
			try {
				this.contentResolver.query(
					phoneUri,
					arrayOf("company"),
					null,
					null,
					phoneRawSql
				)?.apply {
					this.close()
				}
			} catch (e: Exception) {
				projection[4] = "display_name"
			}
			
			// Rows come back ordered by display name, so rows with the same name are next to each
			// other, which the merging below relies on. A null cursor throws inside create, and
			// the chain's error handler logs it.
			val cursor = this.contentResolver.query(
				phoneUri,
				projection,
				null,
				null,
				projection[0]
			)!!
			//进行下一步处理
			emitter.onNext(cursor)
			
			emitter.onComplete()
		}.subscribeOn(AppSchedulers.background())
			.map {
				val mLocalContactList = arrayListOf<ContactItemVO>()
				// Each new contact's _id joins this value and the contact ID, for example
				// "D1@#@42".
				val uniqueDeviceId = UserSystemSharedPreferences.getUserSystemInfo().UNIQUE_DEVICE_ID
				while (it.moveToNext()) {//遍历手机联系人
					val tempContactMode = ContactItemVO()
					tempContactMode.name =
						it.getString(it.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)) ?: ""
					tempContactMode.accountId = "-1"
					// Column 6 holds either phonebook_label or sort_key, depending on the probe.
					tempContactMode.sortKey = it.getString(6)
					// Rows are merged by display name only, so two contacts with the same name
					// become one entry.
					if (mLocalContactList.isNotEmpty() && tempContactMode.name == mLocalContactList[mLocalContactList.size - 1].name) {
						val tempNumber = ContactNumberVO()
						// DATA3 is the phone label column and DATA1 is the number column.
						tempNumber.label =
							it.getString(it.getColumnIndex(ContactsContract.Data.DATA3)) ?: ""
						// Every character except digits and '+' is removed, so "+1 (555) 010-9999"
						// becomes "+15550109999".
						tempNumber.number =
							(it.getString(it.getColumnIndex(ContactsContract.Data.DATA1)) ?: "")
								.replace("[^\\d+]".toRegex(), "")
						mLocalContactList[mLocalContactList.size - 1].numberList.add(tempNumber)
					} else {
						tempContactMode._id =
							uniqueDeviceId + "@#@" + (it.getString(it.getColumnIndex(
								ContactsContract.Data.CONTACT_ID)) ?: "")
						// If the probe replaced column 4, company is set to an empty string.
						tempContactMode.company =
							(if ("company" == it.getColumnName(
									4)) it.getString(it.getColumnIndex("company")) else "") ?: ""
						
						val tempNumber = ContactNumberVO()
						tempNumber.label =
							it.getString(it.getColumnIndex(ContactsContract.Data.DATA3)) ?: ""
						tempNumber.number =
							(it.getString(it.getColumnIndex(ContactsContract.Data.DATA1)) ?: "")
								.replace("[^\\d+]".toRegex(), "")
						
						tempContactMode.numberList.add(tempNumber)
						mLocalContactList.add(tempContactMode)
					}
				}
				it.close()
				mLocalContactList
			}.map {
				Collections.sort(it, ContactComparator())
				it
			}.subscribe({
				val event = LocateContactEvent(it)
				EventBus.getDefault().post(event)
			}, {
				Logger2.d(it)
			})
	}
	
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) : Int{
		this.getPhoneContact()
		return super.onStartCommand(intent, flags, startId)
	}
}
