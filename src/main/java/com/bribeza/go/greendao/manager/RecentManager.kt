/*
 * Stores and queries call history rows (CallRecord) through a greenDAO RecentVODao. Reads and
 * contact relinks are limited to the pin of the user from UserSessionManager.queryUser(). save,
 * the contact relink and clearMissCall post GetAllRecentEvent on the default EventBus so
 * subscribers reload; update, deleteRecent and deleteAll post nothing. A row counts as a missed
 * call while it is incoming with duringTime 0, and clearMissCall moves it out of that set.
 */
package com.bribeza.go.greendao.manager

import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.event.GetAllRecentEvent
import com.bribeza.go.greendao.dao.RecentVODao
import com.bribeza.go.greendao.entry.CallRecord
import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class RecentManager(dao: RecentVODao, userSessionManager: UserSessionManager) {

    private val mDao: RecentVODao = dao
    private val mUserSessionManager: UserSessionManager = userSessionManager

    /**
     * Removes every row in the table for all hosts, not only the current pin.
     */
    fun deleteAll() {
        mDao.deleteAll()
    }

    fun save(recent: CallRecord) {
        // Locks on the shared DAO so two concurrent saves cannot interleave their relink pass and
        // insert.
        synchronized(mDao) {
            val pin = mUserSessionManager.queryUser().pin//当前登录的用户
            val callRecords = mDao.queryBuilder().where(
                RecentVODao.Properties.Host.eq(pin),
                RecentVODao.Properties.TelCode.eq(recent.telCode),
                RecentVODao.Properties.Phone.eq(recent.phone)
            ).build().list()
            // Earlier rows with the same host, telCode and phone are rewritten to the new
            // contactId and name, so one number's whole history shows a single contact. Rows that
            // already match are left unwritten.
            callRecords.forEach {
                if (it.contactId != recent.contactId || it.name != recent.name) {
                    it.contactId = recent.contactId
                    it.name = recent.name
                    mDao.update(it)
                }
            }
            mDao.insert(recent)
            EventBus.getDefault().post(GetAllRecentEvent())
        }
    }

    fun update(recent: CallRecord) {
        mDao.update(recent)
    }

    /**
     * Moves history rows from a contact's old numbers to its new ones. Each list becomes OR-ed
     * (telCode AND phone) conditions, where phone is the number without its telCode prefix:
     * telCode "86" and number "8613800000000" give phone "13800000000". A number shorter than its
     * telCode makes substring throw.
     */
    fun updateRecentAfterUpdateContact(
        contactId: String,
        name: String,
        numberList: List<ContactNumberVO>,
        oldNumberList: List<ContactNumberVO>
    ) {

        val pin = mUserSessionManager.queryUser().pin
        var queryBuilderOld: QueryBuilder<CallRecord>? = null
        if (oldNumberList.isNotEmpty()) {
            // Stays false when every old number is isAddToExisting, and then no clearing query
            // runs.
            var flag = false//表示需要查询并清空备注的
            queryBuilderOld = mDao.queryBuilder().where(RecentVODao.Properties.Host.eq(pin))
            var queryBuilderOldWhere:  WhereCondition? = null
            for (item in oldNumberList) {
                if (!item.isAddToExisting) {//不是新添加的，更改备注名
                    // 查询所有拥有这个号码的联系人拨出拨入记录，有name,contactId,置空
                    if (!flag) {
                        // builder.and only builds a condition, and the later where call ANDs it
                        // with the Host filter.
                        queryBuilderOldWhere = queryBuilderOld.and(
                            RecentVODao.Properties.TelCode.eq(item.telCode),
                            RecentVODao.Properties.Phone.eq(item.number.substring(item.telCode.length))
                        )
                        flag = true
                    } else {
                        queryBuilderOldWhere = queryBuilderOld.or(
                            queryBuilderOldWhere,
                            queryBuilderOld.and(
                                RecentVODao.Properties.TelCode.eq(item.telCode),
                                RecentVODao.Properties.Phone.eq(item.number.substring(item.telCode.length))
                            )
                        )
                    }
                }
            }
            if (flag) {
                val callRecords = queryBuilderOld.where(queryBuilderOldWhere).build().list()
                callRecords.forEach {
                    it.contactId = ""
                    it.name = ""
                    mDao.update(it)
                }
            }
        }
        // Runs after the clearing pass, so a number present in both lists ends up linked to the
        // new contact.
        if (numberList.isNotEmpty()) {
            // Conditions are built from this builder but applied to the fresh Host-filtered
            // builder below.
            val queryBuilder = mDao.queryBuilder()
            queryBuilderOld = mDao.queryBuilder().where(RecentVODao.Properties.Host.eq(pin))
            var queryBuilderWhere: WhereCondition? = null
            for (item in numberList) {
                if (queryBuilderWhere == null) {
                    queryBuilderWhere = queryBuilder.and(
                        RecentVODao.Properties.TelCode.eq(item.telCode),
                        RecentVODao.Properties.Phone.eq(item.number.substring(item.telCode.length))
                    )
                } else {
                    queryBuilderWhere = queryBuilder.or(
                        queryBuilderWhere,
                        queryBuilder.and(
                            RecentVODao.Properties.TelCode.eq(item.telCode),
                            RecentVODao.Properties.Phone.eq(item.number.substring(item.telCode.length))
                        )
                    )
                }
            }
            val recentVOS =
                queryBuilderOld.where(queryBuilderWhere).build().list()
            recentVOS.forEach {
                it.contactId = contactId
                it.name = name
                mDao.update(it)

            }

        }
        EventBus.getDefault().post(GetAllRecentEvent())
    }


    fun deleteRecent(r: CallRecord) {
        mDao.delete(r)
    }

    fun getAllRecent(): List<CallRecord> {
        val queryBuilder = mDao.queryBuilder()
        val where = queryBuilder
            .where(RecentVODao.Properties.Host.eq(mUserSessionManager.queryUser().pin))
        // where returned this same builder, so the ordering applies and rows come back newest
        // TimeStamp first.
        queryBuilder.orderDesc(RecentVODao.Properties.TimeStamp)
        return where.list()
    }

    fun clearMissCall(id: Long) {
        val recentVO = mDao.load(id)
        // The value -2 stops the row matching DuringTime 0 in getMissCallCount, so it drops out of
        // the missed-call count.
        recentVO.duringTime = -2
        mDao.update(recentVO)
        EventBus.getDefault().post(GetAllRecentEvent())
    }

    /**
     * Loads the current pin's incoming rows with duringTime 0 at or after timeStamp and returns
     * how many there are.
     */
    fun getMissCallCount(timeStamp: Long): Int {
        return mDao.queryBuilder().where(
            RecentVODao.Properties.Host.eq(mUserSessionManager.queryUser().pin),
            RecentVODao.Properties.TimeStamp.ge(timeStamp),
            RecentVODao.Properties.DuringTime.eq(0L),
            RecentVODao.Properties.IsOutCalling.eq(false)
        ).list().size
    }
}
