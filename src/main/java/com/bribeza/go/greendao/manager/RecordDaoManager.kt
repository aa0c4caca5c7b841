/*
 * Keeps call recording metadata (CallLogEntry) in a greenDAO RecordVODao, tied to the current
 * user's pin. Each row stays paired with an audio file whose path is stored in myPhone. Reads fill
 * in a duration of -1 by measuring that file with SoundPoolUtils.getWavLength. getAllRecordHistory
 * also deletes zero-length rows together with their files. Contact edits relink recordings through
 * the remark and myTelCode columns, and only that path posts GetAllRecordEvent.
 */
package com.bribeza.go.greendao.manager

import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.event.GetAllRecordEvent
import com.bribeza.go.greendao.dao.RecordVODao
import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.audio.SoundPoolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition
import java.io.File
import java.util.ArrayList
import kotlin.math.abs

class RecordDaoManager(
    dao: RecordVODao,
    userSessionManager: UserSessionManager
) {

    private val mDao: RecordVODao = dao
    private val mUserSessionManager: UserSessionManager = userSessionManager

    /**
     * Column names do not follow parameter names. fileName is kept in myPhone, callerName in
     * myTelCode, contactId in remark and time in contactId, and delete and the duration lookup
     * later read myPhone as the file path.
     */
    fun saveRecord(
        fileName: String,
        fromTel: String,
        from: String,
        toTel: String,
        to: String,
        isInCall: Boolean,
        time: String,
        callerName: String,
        contactId: String,
        countryCode: String
    ) {
        val queryUser = mUserSessionManager.queryUser()
        val recordVO = CallLogEntry()
        recordVO.host = queryUser.pin
        recordVO.name = fromTel
        recordVO.destCountry = toTel
        recordVO.phone = from
        recordVO.telCode = to
        recordVO.myTelCode = callerName
        recordVO.remark = contactId
        recordVO.displayName = countryCode
        recordVO.myPhone = fileName
        // An empty time falls back to the current moment, taken from StringUtil.getUctTime and
        // passed through utc2Local.
        if (StringUtil.isEmpty(time)) {
            recordVO.contactId = StringUtil.utc2Local(StringUtil.getUctTime())
        } else {
            recordVO.contactId = time
        }
        recordVO.isOutCalling = isInCall
        mDao.insert(recordVO)
    }

    /**
     * 获取全部的录音记录
     */
    fun getAllRecordHistory(): List<CallLogEntry> {
        // Sorted by FromPhone and then CreateTime, both descending, so one phone's recordings sit
        // together with the latest first.
        val recordHistory = mDao.queryBuilder()
            .where(RecordVODao.Properties.HostId.eq(mUserSessionManager.queryUser().pin))
            .orderDesc(RecordVODao.Properties.FromPhone, RecordVODao.Properties.CreateTime).build()
            .list()
        val temp = ArrayList<CallLogEntry>()
        for (record in recordHistory) {
            // -1 marks a length not yet measured. The absolute WAV length is written back so each
            // row is measured only once.
            if (record.duration == -1L) {
                record.duration = abs(SoundPoolUtils.getWavLength(record.myPhone))
                mDao.update(record)
            }
            // Zero-length recordings are removed from the table and the disk during this read and
            // left out of the returned list.
            if (record.duration == 0L) {
                delete(record)
            } else {
                temp.add(record)
            }
        }
        return temp
    }

    /**
     * 删除录音
     */
    fun delete(r: CallLogEntry?) {
        // Deletes the row by id first, then the file at myPhone if it exists.
        mDao.deleteByKey(r?.id)
        val file = File(r?.myPhone)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获取对应的录音列表
     */
    fun getRecordHistory(fromTel: String, fromPhone: String): MutableList<CallLogEntry> {
        // Unlike getAllRecordHistory, this lookup keeps zero-length rows, though it still measures
        // and stores durations of -1.
        val list = mDao.queryBuilder().where(
            RecordVODao.Properties.HostId.eq(mUserSessionManager.queryUser().pin),
            RecordVODao.Properties.FromTelCode.eq(fromTel),
            RecordVODao.Properties.FromPhone.eq(fromPhone)
        ).orderDesc(RecordVODao.Properties.CreateTime).build().list()
        for (item in list) {
            if (item.duration == -1L) {
                item.duration = abs(SoundPoolUtils.getWavLength(item.myPhone))
                mDao.update(item)
            }
        }
        return list
    }

    /**
     * Same relink scheme as call history, matched on FromTelCode and FromPhone. Rows of old
     * numbers not flagged isAddToExisting get remark and myTelCode blanked, then rows of each
     * number in numberList get remark = contactId and myTelCode = name. phone is the number with
     * its telCode prefix cut off, so the number must start with that telCode.
     */
    fun updateRecordAfterUpdateContact(
        contactId: String,
        name: String,
        numberList: List<ContactNumberVO>,
        oldNumberList: List<ContactNumberVO>
    ) {
        val pin = mUserSessionManager.queryUser().pin
        var queryBuilderOld: QueryBuilder<CallLogEntry>? = null
        if (oldNumberList.isNotEmpty()) {
            // Stays false when every old number is isAddToExisting, and then no clearing query
            // runs.
            var flag = false//表示需要查询并清空备注的
            queryBuilderOld = mDao.queryBuilder().where(RecordVODao.Properties.HostId.eq(pin))
            var queryBuilderOldWhere:  WhereCondition? = null
            for (item in oldNumberList) {
                if (!item.isAddToExisting) {//不是新添加的，更改备注名
                    // 查询所有拥有这个号码的联系人拨出拨入记录，有name,contactId,置空
                    if (!flag) {
                        // and only builds a condition, and the later where call ANDs it with the
                        // HostId filter.
                        queryBuilderOldWhere = queryBuilderOld.and(
                            RecordVODao.Properties.FromTelCode.eq(item.telCode),
                            RecordVODao.Properties.FromPhone.eq(item.number.substring(item.telCode.length))
                        )
                        flag = true
                    } else {
                        queryBuilderOldWhere = queryBuilderOld.or(
                            queryBuilderOldWhere,
                            queryBuilderOld.and(
                                RecordVODao.Properties.FromTelCode.eq(item.telCode),
                                RecordVODao.Properties.FromPhone.eq(item.number.substring(item.telCode.length))
                            )
                        )
                    }
                }
            }
            if (flag) {
                val recordVos = queryBuilderOld.where(queryBuilderOldWhere).build().list()
                recordVos.forEach {
                    it.remark = ""
                    it.myTelCode = ""
                    mDao.update(it)
                }
            }
        }
        // Runs after the clearing pass, so a number in both lists ends up linked to the new
        // contact.
        if (numberList.isNotEmpty()) {
            // Conditions come from this builder but are applied to the fresh HostId-filtered
            // builder below.
            val queryBuilder = mDao.queryBuilder()
            queryBuilderOld = mDao.queryBuilder()
                .where(RecordVODao.Properties.HostId.eq(pin))
            var queryBuilderWhere:  WhereCondition? = null
            for (item in numberList) {
                if (queryBuilderWhere == null) {
                    queryBuilderWhere = queryBuilder.and(
                        RecordVODao.Properties.FromTelCode.eq(item.telCode),
                        RecordVODao.Properties.FromPhone.eq(item.number.substring(item.telCode.length))
                    )
                } else {
                    queryBuilderWhere = queryBuilder.or(
                        queryBuilderWhere,
                        queryBuilder.and(
                            RecordVODao.Properties.FromTelCode.eq(item.telCode),
                            RecordVODao.Properties.FromPhone.eq(item.number.substring(item.telCode.length))
                        )
                    )
                }
            }
            val recordVOS =
                queryBuilderOld.where(queryBuilderWhere).build().list()
            recordVOS.forEach {
                it.remark = contactId
                it.myTelCode = name
                mDao.update(it)

            }

        }
        EventBus.getDefault().post(GetAllRecordEvent())
    }
}
