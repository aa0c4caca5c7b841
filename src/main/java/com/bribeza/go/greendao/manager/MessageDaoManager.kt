/*
 * Stores and reads chat messages as MessageVO rows through MessageVODao, with most queries
 * filtered by the pin of the user that UserSessionManager.queryUser() returns. Server objects
 * (Dialog, Sms) and locally built messages become rows whose roomId joins the other party's tel
 * code and phone with the own tel code and phone, or with a "Me" suffix. splitMedia sorts attached
 * file names into the voice, media and extra columns. All four save methods lock on mDao, so their
 * existence checks and inserts don't interleave, and they feed voice files to voiceSpeechToText,
 * which writes transcripts into speech. Readers page or index a room newest first, and
 * searchChatRoomBrief folds rows into one Sms summary per conversation.
 */
package com.bribeza.go.greendao.manager

import com.bribeza.go.R
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.Dialog
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.event.ClearChatRoomEvent
import com.bribeza.go.event.ReLoadContactEvent
import com.bribeza.go.greendao.dao.MessageVODao
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.WhereCondition
import logging.Logger2

/**
 * Keeps no state beyond the DAO and the session manager. User-scoped queries read the pin through
 * queryUser() at call time, so their results follow whichever user is active at that moment.
 */
class MessageDaoManager (private val mDao: MessageVODao, private val mUserDaoManager: UserSessionManager){

    // Sorts each comma-separated file by extension: audio into voice, images into media, the rest into extra
    private fun splitMedia(msg: MessageVO, media: String) {
        // Names are appended after a comma, never replaced, so values already on msg are kept. An
        // empty media string splits into one empty entry. That entry has no dot, so it lands in
        // extra.
        val list = media.split(",")
        for (s in list) {
            val nameParts = s.split(".")
            when {
                // Only the text after the last dot counts, compared upper-cased. For example,
                // "clip.final.mp3" yields "MP3" and goes to voice, while "readme" has a single
                // part and falls to the outer else branch.
                nameParts.size > 1 -> {
                    val extension = (nameParts[nameParts.size - 1].toUpperCase())
                    when(extension){
                        "3GP", "AMR", "BIN", "GSM", "IMY", "MID", "MKV", "MP3",
                        "OTA", "RTX", "WAV", "XMF", "FLAC", "MXMF", "RTTTL", "MATROSKA"-> {
                            if (StringUtil.isEmpty(msg.voice))
                                msg.voice = s
                            else
                                msg.voice = msg.voice+ ","+s
                        }
                        "BMP", "GIF", "JPG", "PNG", "TIF", "JPEG", "TIFF" ->{
                            if (StringUtil.isEmpty(msg.media))
                                msg.media = s
                            else
                                msg.media = msg.media+ ","+s
                        }
                        else ->{
                            if (StringUtil.isEmpty(msg.extra))
                                msg.extra = s
                            else
                                msg.extra= msg.extra+ ","+s
                        }
                    }

                }
                else -> {
                    if (StringUtil.isEmpty(msg.extra))
                        msg.extra = s
                    else
                        msg.extra= msg.extra+ ","+s
                }
            }
        }
    }
    /**
     * Removes the rows of every user, not only those under the current pin.
     */
    fun deleteAll(){
        mDao.deleteAll()
    }
    /**
     * Matches on the exact stored fromNumber and toNumber rather than on roomId, so callers must
     * pass the same full numbers the rows carry. Matching rows are deleted one at a time.
     */
    fun deleteChatRoom(from: String, to: String){
        val mu = mUserDaoManager.queryUser()
        val lis = mDao.queryBuilder().where(
            MessageVODao.Properties.HostId.eq(mu.pin),
            MessageVODao.Properties.FromNumber.eq(from),
            MessageVODao.Properties.ToNumber.eq(to)
        ).build().list()
        for (msg in lis){
            mDao.delete(msg)
        }
    }
    /**
     * Loads by primary key with no pin filter, and does nothing for an unknown id. After the
     * delete, if the current user has no row left with that roomId, a ClearChatRoomEvent is posted
     * so listeners can drop the room.
     */
    fun deleteSms(id: String) {
        val msg = mDao.load(id)
        if (msg != null) {
            mDao.delete(msg)
            val l = mDao.queryBuilder().where(
                MessageVODao.Properties.HostId.eq(mUserDaoManager.queryUser().pin),
                MessageVODao.Properties.RoomId.eq(msg.roomId)
            ).build().list()
            if (l.isEmpty()) {
                EventBus.getDefault().post(ClearChatRoomEvent(msg.roomId))
            }
        }
    }

    /**
     * Counts the room's rows whose timeStamp is at or before date. The date string goes through
     * utc2Local and then transformDataToTimeStamp, the same conversion the save paths apply to
     * createTime, so both sides compare alike.
     */
    fun getChatListSizeSinceDate(roomId: String, date: String) : Int{
        val mUser = mUserDaoManager.queryUser()
        val list = mDao.queryBuilder().where(
            MessageVODao.Properties.RoomId.eq(roomId),
            MessageVODao.Properties.HostId.eq(mUser.pin),
            MessageVODao.Properties.TimeStamp
                .le(StringUtil.transformDataToTimeStamp(StringUtil.utc2Local(date)))
        ).build().list()
        return if (list.isNotEmpty()) list.size else 0
    }

    /**
     * pageNo selects the mode. GET_ALL_DATA returns every row newest first and writes nothing.
     * GET_FIRST_AND_CHECK_IF_NOT_FILL or 0 first rewrites status on the newest 150 rows, then
     * returns page 0. Any other value returns one 20-row page.
     */
    fun getChatRoomHistory(chatRoomId: String, pageNo: Int, original: Boolean): MutableList<MessageVO> {
        val mUser = mUserDaoManager.queryUser()
        val l = mDao.queryBuilder().where(
            MessageVODao.Properties.RoomId.eq(chatRoomId),
            MessageVODao.Properties.HostId.eq(mUser.pin)
        ).orderDesc(MessageVODao.Properties.TimeStamp)
        if (pageNo == GET_ALL_DATA) {
            return l.build().list()
        } else if(pageNo == GET_FIRST_AND_CHECK_IF_NOT_FILL || pageNo == 0 ){
            // The limit(150) is set on the shared builder l. The limit(20) at the end replaces it
            // for the page query.
            for (vo in  l.limit(150).list()){
                // When the high nibble is zero, 0x10 is OR-ed in, so status 0x01 becomes 0x11;
                // rows with any high bit set stay as they are. searchChatRoomBrief counts rows
                // with a zero high nibble into newMessageCount, so reading page 0 removes these
                // rows from that count.
                if((vo.status and 0xF0) == 0){
                    vo.status = vo.status or 0x10
                    mDao.update(vo)
                }

                if (!original) {
                    // Unless original is set, rows whose low nibble is 1 are written back with
                    // low nibble 2.
                    if((vo.status and 0x0F) == 1){
                        // The mask keeps the high nibble just set; for example, 0x11 becomes 0x12.
                        vo.status = (vo.status and 0xF0) or 2
                        mDao.update(vo)
                    }
                }
            }

        }
        // Negative values, which here can only be GET_FIRST_AND_CHECK_IF_NOT_FILL or another
        // negative, read page 0. Page 3 skips 60 rows and returns rows 60 to 79 of the
        // newest-first order.
        var pNo = if(pageNo< 0) 0 else pageNo
        return l.offset(pNo * 20).limit(20).list()
    }

    /**
     * Loads the whole room newest first and returns the row at index position, so 0 is the newest;
     * position must not be negative. On the picked row it sets 0x10 when the high nibble is zero,
     * as the history paging does. Returns null when position is at or past the end.
     */
    fun getChatRoomItemHistory(roomId: String, position: Int): MessageVO? {
        val list = mDao.queryBuilder().where(
            MessageVODao.Properties.HostId.eq(mUserDaoManager.queryUser().pin),
            MessageVODao.Properties.RoomId.eq(roomId)
        ).orderDesc(
            MessageVODao.Properties.TimeStamp
        ).list()
        if (list.size > position) {
            val item = list[position]
            if((item.status and 0xF0) == 0){
                item.status = item.status or 0x10
                mDao.update(item)
            }

            return item
        }
        return null
    }

    /**
     * Same lookup as getChatRoomItemHistory but writes nothing. saveMessageForReceive uses it to
     * peek at an older row without changing its status.
     */
    fun getChatRoomItemHistoryOnlyQuery(roomId: String, position: Int): MessageVO? {
        val list = mDao.queryBuilder().where(
            MessageVODao.Properties.HostId.eq(mUserDaoManager.queryUser().pin),
            MessageVODao.Properties.RoomId.eq(roomId)
        ).orderDesc(
            MessageVODao.Properties.TimeStamp
        ).list()
        if (list.size > position) {
            return list[position]
        }
        return null
    }

    /**
     * Takes the oldest row of the room (ascending order, limit 1), formats its timestamp and
     * passes it through localToUTC2. An empty room falls back to StringUtil.getUctTime2().
     */
    fun getLastDate(roomId: String): String {
        val mUser = mUserDaoManager.queryUser()
        val list = mDao.queryBuilder().where(
            MessageVODao.Properties.RoomId.eq(roomId),
            MessageVODao.Properties.HostId.eq(mUser.pin)
        ).orderAsc(
            MessageVODao.Properties.TimeStamp
        ).limit(1).build().list()
        if (list.isNotEmpty()) {
            return StringUtil.localToUTC2(StringUtil.formatTimeStampToFullDate2(list[0].timeStamp))
        }
        return StringUtil.getUctTime2()
    }

    /**
     * Returns the inserted row for a new smsId, the stored row when it was refreshed, and null
     * when a row with this smsId and pin exists and neither branch condition holds.
     */
    fun saveDialogVO(
        item: Dialog,
        otherTelCode: String,
        otherPhone: String,
        otherName: String,
        ownTelCode: String,
        ownPhone: String,
        contactId: String,
        systemNotice: Boolean
    ): MessageVO? {
        // 同时只能存在一条key相同的记录
        synchronized(mDao) {
            val msg = MessageVO()
            val isOutgoing = item.direction == "out"
            val mUser = mUserDaoManager.queryUser()
            msg.isSystemNotice = systemNotice
            // For example, otherTelCode "1", otherPhone "555", ownTelCode "1" and ownPhone "777"
            // give "15551777". If ownPhone is the literal "Me", the room is "1555Me".
            msg.roomId = if(ownPhone!="Me"){otherTelCode + otherPhone + ownTelCode + ownPhone}else{otherTelCode + otherPhone + "Me"}
            // This builder is reused below: first for the existence check, then with a whereOr
            // appended to look for changed content or highlightText on the same row.
            val isInMessageExist = mDao.queryBuilder().where(
                MessageVODao.Properties.Id.eq(item.smsId),
                MessageVODao.Properties.HostId.eq(mUser.pin)
            )
            Logger2.debug("saveDialogVO into: ${msg.roomId}")
            Logger2.json(StringUtil.toJsonString(item))
            if (isInMessageExist.build().unique() == null) {
                msg.id = item.smsId
                msg.isMySelf = isOutgoing
                msg.msgType = item.type
                msg.fromTelCode = otherTelCode
                msg.fromPhone = otherPhone
                // System notices keep fromNumber as the bare phone without tel code.
                // updateMessageHistory checks for the same fromNumber == fromPhone shape.
                if (systemNotice) {
                    msg.fromNumber = otherPhone
                }else{
                    msg.fromNumber = otherTelCode + otherPhone
                }
                msg.fromName = otherName
                msg.toTelCode = ownTelCode
                msg.toPhone = ownPhone
                msg.toNumber = ownTelCode + ownPhone
                msg.content = item.text
                msg.highlightText = item.highlightText
                msg.highlightTarget = item.highlightTarget
                splitMedia(msg, item.media)
                msg.hostId = mUser.pin
                // An item status of 2 is stored as 16 (0x10), any other value as 18 (0x12). Both
                // have the high nibble set, so rows from this path are never counted as new in
                // searchChatRoomBrief.
                msg.status = if (item.status == 2) 16 else 18
                msg.contactId = contactId
                msg.timeStamp =
                    StringUtil.transformDataToTimeStamp(StringUtil.utc2Local(item.createTime))
                mDao.insert(msg)
                // Transcription runs only after the insert, because voiceSpeechToText finds rows
                // by querying the voice column. Each comma-separated voice file gets the server
                // text, or an error marker with a localized failure message when voiceText is
                // empty.
                if (item.voiceToTextSwitch == 1 && mUserDaoManager.isVIP() && !StringUtil.isEmpty(msg.voice)) {
                    val voiceFiles = msg.voice.split(",")
                    for (voiceFile in voiceFiles) {
                        if (StringUtil.isEmpty(item.voiceText)) {
                            voiceSpeechToText(voiceFile,"#Error-Notice#${ResourceUtils.getString(R.string.voice_to_text_failed)}")
                        } else {
                            voiceSpeechToText(voiceFile, item.voiceText)
                        }


                    }

                }

                return msg
            } else {
                // Because && binds tighter than ||, this reads as (switch on and VIP) or (stored
                // row differs in content or highlightText). The whereOr narrows the same
                // id-and-pin builder, so it only sees this message.
                if (item.voiceToTextSwitch == 1 && mUserDaoManager.isVIP()||
                    isInMessageExist.whereOr(
                        MessageVODao.Properties.Content.notEq(item.text),
                        MessageVODao.Properties.HighlightText.notEq(item.highlightText)
                    ).build().unique() != null
                ){
                    // On both ways into this branch the query still matches the row: either the
                    // whereOr was short-circuited and never appended, or it was appended and has
                    // just matched.
                    val msgExist = isInMessageExist.build().unique() as MessageVO
                    if (msgExist.content != item.text) {
                        msgExist.content = item.text
                        mDao.update(msgExist)
                    }
                    if (msgExist.highlightText != item.highlightText || msgExist.highlightTarget != item.highlightTarget) {
                        msgExist.highlightText = item.highlightText
                        msgExist.highlightTarget = item.highlightTarget
                        mDao.update(msgExist)
                    }
                    if (item.voiceToTextSwitch == 1) {
                        // Stops before transcribing when the stored speech already contains the
                        // incoming voiceText; for example, voiceText "hello" with speech holding
                        // "hello" returns at once. With both empty, the first test fails and
                        // transcription goes ahead.
                        if ((!StringUtil.isEmpty(item.voiceText) || !StringUtil.isEmpty(msgExist.speech))
                            && msgExist.speech.contains(item.voiceText))
                            return msgExist
                        if (mUserDaoManager.isVIP() && !StringUtil.isEmpty(msgExist.voice)){
                            val voiceFiles = msgExist.voice.split(",")
                            for (voiceFile in voiceFiles) {
                                if (StringUtil.isEmpty(item.voiceText)) {
                                    voiceSpeechToText(voiceFile, "#Error-Notice#${ResourceUtils.getString(R.string.voice_to_text_failed)}")
                                } else {
                                    voiceSpeechToText(voiceFile, item.voiceText)
                                }
                            }
                        }
                    }
                    return msgExist
                }
                return null
            }
        }

    }
    @Synchronized
    fun saveMessage(
        id: Long,
        fromTelCode: String,
        fromPhone: String,
        fromNumber: String,
        fromName: String,
        toTelCode: String,
        toPhone: String,
        toNumber: String,
        time: Long,
        text: String,
        media: String,
        isMySelf: Boolean,
        status: Int,
        isSystemNotice: Boolean,
        msgType: String,
        contactId: String
    ): MessageVO{
        val msg = MessageVO()
        synchronized(mDao) {
            msg.fromNumber = fromNumber
            msg.fromPhone = fromPhone
            msg.fromTelCode = fromTelCode
            msg.fromName = fromName
            msg.toNumber = toNumber
            msg.toPhone = toPhone
            msg.toTelCode = toTelCode
            msg.roomId = if(!msg.isMe){fromTelCode + fromPhone + toTelCode + toPhone}else{fromTelCode + fromPhone + "Me"}
            if (id != -1L) {
                msg.id = id.toString()
            } else {
                // For id -1, an id is built from the app name string, "_SMS_" and the current UTC
                // time as a timestamp, with spaces removed. If the id ending in 1000 is taken, ts
                // becomes 1001 and is checked again until a free id is found.
                var ts = StringUtil.transformDataToTimeStamp(StringUtil.getUctTime())
                while (mDao.queryBuilder()
                        .where(MessageVODao.Properties.Id.eq(("${ResourceUtils.getString(R.string.app_name)}_SMS_$ts").replace(" ",""))).build().unique() != null
                ) {
                    ts++
                }
                msg.id = "${ResourceUtils.getString(R.string.app_name)}_SMS_$ts".replace(" ","")
            }
            // time is stored as given, with no UTC-to-local conversion, unlike the paths that take
            // createTime strings.
            msg.timeStamp = time
            msg.content = text
            // media is stored as is, without splitMedia, so voice and extra stay unset on these
            // rows.
            msg.media = media
            msg.hostId = mUserDaoManager.queryUser().pin
            msg.isMySelf = isMySelf
            msg.status = status
            msg.isSystemNotice = isSystemNotice
            msg.msgType = msgType
            msg.contactId = contactId

            mDao.insert(msg)
        }
        return msg
    }

    /**
     * Returns null when a row with this id already exists for the current pin; otherwise returns
     * the inserted row.
     */
    fun saveMessageForReceive(
        id: String,
        fromTelCode: String,
        fromPhone: String,
        fromNumber: String,
        fromName: String,
        toTelCode: String,
        toPhone: String,
        toNumber: String,
        time: Long,
        text: String,
        media: String,
        highlightText: String,
        highlightTarget: String,
        isMySelf: Boolean,
        status: Int,
        isSystemNotice: Boolean,
        msgType: String,
        accountId: String
    ):MessageVO?{
        // 同时只能存在一条key相同的记录
        synchronized(mDao) {
            val msg = MessageVO()
            val mUser = mUserDaoManager.queryUser()
            // For outgoing messages the from and to fields are swapped so that from holds the
            // other party, as in saveDialogVO and saveSms. roomId below is then built from the
            // swapped fields.
            if(isMySelf){
                msg.fromNumber = toNumber
                msg.fromPhone = toPhone
                msg.fromTelCode = toTelCode
                msg.toNumber = fromNumber
                msg.toPhone = fromPhone
                msg.toTelCode = fromTelCode
            }else{
                msg.fromNumber = fromNumber
                msg.fromPhone = fromPhone
                msg.fromTelCode = fromTelCode
                msg.toNumber = toNumber
                msg.toPhone = toPhone
                msg.toTelCode = toTelCode
            }
            msg.roomId = if(!msg.isMe){msg.fromTelCode + msg.fromPhone + msg.toTelCode + msg.toPhone}else{msg.fromTelCode + msg.fromPhone + "Me"}
            val isInMessageExist = mDao.queryBuilder().where(
                MessageVODao.Properties.Id.eq(id),
                MessageVODao.Properties.HostId.eq(mUser.pin)
            )
            if (isInMessageExist.build().unique() == null) {
                // With an empty id, a unique id is generated the same way as in saveMessage.
                if(StringUtil.isEmpty(id)){
                    var ts = StringUtil.transformDataToTimeStamp(StringUtil.getUctTime())
                    while (mDao.queryBuilder()
                            .where(MessageVODao.Properties.Id.eq(("${ResourceUtils.getString(R.string.app_name)}_SMS_$ts").replace(" ",""))).build().unique() != null
                    ) {
                        ts++
                    }
                    msg.id = "${ResourceUtils.getString(R.string.app_name)}_SMS_$ts".replace(" ","")
                }else
                    msg.id = id
                msg.timeStamp = time
                msg.content = text
                splitMedia(msg, media)
                msg.hostId = mUserDaoManager.queryUser().pin
                msg.isMySelf = isMySelf
                msg.status = status
                msg.isSystemNotice = isSystemNotice
                msg.msgType = msgType
                msg.contactId = accountId
                msg.fromName = fromName
                msg.highlightText = highlightText
                msg.highlightTarget = highlightTarget
                mDao.insert(msg)
                val sessionId = msg.roomId
                // Index 1 of the room, newest first, is usually the message before the one just
                // inserted, unless that one was not the newest by timeStamp. A differing contactId
                // or fromName there triggers a ReLoadContactEvent carrying the new id, name and
                // fromNumber.
                val existMsg = getChatRoomItemHistoryOnlyQuery(sessionId, 1)
                if (existMsg != null && (existMsg.contactId != msg.contactId || existMsg.fromName != msg.fromName)) {// 修改名字时，更新contact的名字
                    val numberVO = ContactNumberVO()
                    numberVO.number = msg.fromNumber
                    EventBus.getDefault().post(
                        ReLoadContactEvent(
                            ContactItemVO(
                                msg.contactId, numberList = mutableListOf(
                                    numberVO
                                ), name = msg.fromName
                            )
                        )
                    )
                }
                return msg
            } else {
                return null
            }
        }
    }

    /**
     * Unlike the other server path, this one stores status 2, whose high nibble is zero. These
     * rows therefore count toward newMessageCount in searchChatRoomBrief until a history read sets
     * 0x10.
     */
    fun saveSms(sms: Sms) {
        synchronized(mDao) {
            Logger2.json(StringUtil.toJsonString(sms))
            val mUser = mUserDaoManager.queryUser()
            val msg = MessageVO()
            // Only the "push" and "feedback" types become system notices.
            msg.isSystemNotice = sms.type == "push" || sms.type == "feedback"
            msg.roomId = if(!sms.isSendToMe){sms.otherTelCode + sms.otherNumber + sms.ownTelCode + sms.ownNumber}else{sms.otherTelCode + sms.otherNumber + "Me"}
            msg.hostId = mUser.pin
            // The as? cast turns a null unique() into null, which selects the insert branch.
            val isInMessageExist = mDao.queryBuilder().where(
                MessageVODao.Properties.Id.eq(sms.smsId),
                MessageVODao.Properties.HostId.eq(mUser.pin)
            ).build().unique() as? MessageVO

            if (isInMessageExist == null) {
                msg.isMySelf = sms.direction == "out"
                msg.fromNumber = sms.otherFullNumber
                msg.fromPhone = sms.otherNumber
                msg.fromTelCode = sms.otherTelCode
                msg.fromName = sms.callerName
                msg.toNumber = sms.ownFullNumber
                msg.toPhone = sms.ownNumber
                msg.toTelCode = sms.ownTelCode
                msg.status = 2
                msg.content = sms.text
                msg.id = sms.smsId
                msg.msgType = sms.type
                msg.contactId = sms.contactId
                splitMedia(msg, sms.media)
                msg.timeStamp =
                    StringUtil.transformDataToTimeStamp(StringUtil.utc2Local(sms.createTime))
                mDao.insert(msg)
                // Transcription here also requires the "voicemail" type, in addition to the
                // switch, VIP status and a non-empty voice column.
                if (sms.voiceToTextSwitch == 1 && sms.type == "voicemail" && mUserDaoManager.isVIP()
                    && !StringUtil.isEmpty(msg.voice)
                ) {
                    val voiceFiles = msg.voice.split(",")
                    for (voiceFile in voiceFiles) {
                        if (StringUtil.isEmpty(sms.voiceText)) {
                            voiceSpeechToText(voiceFile, "#Error-Notice#${ResourceUtils.getString(R.string.voice_to_text_failed)}")
                        } else {
                            voiceSpeechToText(voiceFile, sms.voiceText)
                        }
                    }
                }
            } else {
                // For a known smsId, only contactId and fromName are refreshed, and only when
                // either differs.
                if (isInMessageExist.contactId != sms.contactId || isInMessageExist.fromName != sms.callerName) {
                    Logger2.info("已存在msg ${isInMessageExist.fromNumber} -> ${isInMessageExist.toNumber} \n" +
                            "现更新ID： ${sms.contactId}, name: ${sms.callerName}")
                    isInMessageExist.contactId = sms.contactId
                    isInMessageExist.fromName = sms.callerName
                    mDao.update(isInMessageExist)
                }
                if (sms.voiceToTextSwitch == 1 && sms.type == "voicemail") {
                    // Uses the same skip rule as saveDialogVO: stop when the stored speech already
                    // contains the incoming voiceText.
                    if ((!StringUtil.isEmpty(sms.voiceText) || !StringUtil.isEmpty(isInMessageExist.speech))
                        && isInMessageExist.speech.contains(sms.voiceText))
                        return

                    if (mUserDaoManager.isVIP() && !StringUtil.isEmpty(isInMessageExist.voice)) {
                        val voiceFiles = isInMessageExist.voice.split(",")
                        for (voiceFile in voiceFiles) {
                            if (StringUtil.isEmpty(sms.voiceText)) {
                                voiceSpeechToText(voiceFile, "#Error-Notice#${ResourceUtils.getString(R.string.voice_to_text_failed)}")
                            } else {
                                voiceSpeechToText(voiceFile, sms.voiceText)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Ordering by roomId and then by timeStamp descending means the first row seen for a
     * conversation is its newest, so that row supplies the summary's time, media and text. A
     * non-empty key keeps rows whose content contains it ignoring case, or whose tel code plus
     * number contains it case-sensitively.
     */
    fun searchChatRoomBrief(key: String): MutableList<Sms> {
        val list = mutableListOf<Sms>()
        val l = mDao.queryBuilder().where(
            MessageVODao.Properties.HostId.eq(mUserDaoManager.queryUser().pin)
        ).orderDesc(
            MessageVODao.Properties.RoomId,
            MessageVODao.Properties.TimeStamp
        ).build().list()
        val result = mutableListOf<MessageVO>()
        if (!StringUtil.isEmpty(key)) {
            for (item in l) {
                if (item.content.toUpperCase().contains(key.toUpperCase()) || (item.fromTelCode + item.fromNumber).contains(key, false)
                    ||
                    (item.toTelCode + item.toNumber).contains(key, false)
                ) {
                    result.add(item)
                }
            }
        } else {
            result.addAll(l)
        }

        for (item in result) {
            val sms = Sms()
            sms.direction = if (item.isMySelf) "out" else "in"
            sms.isSystemNotice = item.isSystemNotice
            sms.otherFullNumber = item.fromNumber
            sms.ownFullNumber = item.toNumber
            sms.callerName = item.fromName
            // Grouping relies on list.contains and indexOf finding an earlier equal Sms; at this
            // point only direction, isSystemNotice, the full numbers and callerName are set. A row
            // with a zero high nibble adds 1 to the existing summary's count, or to this new one
            // before it is added.
            if((item.status and 0xF0) == 0){
                if(list.contains(sms)){
                    val index = list.indexOf(sms)
                    val el = list[index]
                    el.newMessageCount += 1
                }else{
                    sms.newMessageCount += 1
                }
            }
            if (list.contains(sms)) {
                continue
            }
            // For example, media "a.jpg" with voice "b.mp3" gives "a.jpg,b.mp3"; if either is
            // empty, only the other is used.
            if (StringUtil.isEmpty(item.media) && StringUtil.isEmpty(item.voice))
                sms.media = ""
            else if(StringUtil.isEmpty(item.media) && !StringUtil.isEmpty(item.voice))
                sms.media = item.voice
            else if(!StringUtil.isEmpty(item.media) && StringUtil.isEmpty(item.voice))
                sms.media = item.media
            else
                sms.media = item.media + "," + item.voice
            sms.createTime = StringUtil.formatTimeStampToFullDate(item.timeStamp)
            sms.otherTelCode = item.fromTelCode
            sms.otherNumber = item.fromPhone
            sms.ownTelCode = item.toTelCode
            sms.ownNumber = item.toPhone
            sms.contactId = item.contactId
            sms.type = item.msgType
            // Preview text precedence: voicemail placeholder, then mms, then any media as
            // multimedia, else the raw content.
            if ((item.msgType == "voicemail")) {
                sms.text = "[${ResourceUtils.getString(R.string.voicemail)}]"
            } else if ((item.msgType == "mms")) {
                sms.text = "[${ResourceUtils.getString(R.string.multimedia)}]"
            } else if (!StringUtil.isEmpty(sms.media)) {
                sms.text = "[${ResourceUtils.getString(R.string.multimedia)}]"
            } else {
                sms.text = item.content
            }

            list.add(sms)
        }
        return list

    }

    /**
     * First clears contactId and fromName on rows from the old numbers, then writes the new id and
     * name on rows from the current numbers. Because of this order, a number present in both lists
     * ends up with the new values.
     */
    fun updateMessageAfterUpdateContact(
        contactId: String,
        name: String,
        numberList: List<ContactNumberVO>,
        oldNumberList: List<ContactNumberVO>
    ) {
        val mUser = mUserDaoManager.queryUser()
        val it = mDao.queryBuilder()
        if (oldNumberList.isNotEmpty()) {
            val ddd = mDao.queryBuilder().where(
                MessageVODao.Properties.HostId.eq(mUser.pin)
            )
            var oldCondition: WhereCondition? = null
            var once = true
            var hasOldData = false
            for (i in oldNumberList) {
                // Old numbers flagged isAddToExisting are skipped, so their rows keep their
                // contact data.
                if (i.isAddToExisting)
                    continue
                // Builds one OR chain of (fromNumber, fromTelCode) pairs, with once marking the
                // first pair. Two numbers give or(and(n1, t1), and(n2, t2)).
                once = if (once) {
                    oldCondition = it.and(
                        MessageVODao.Properties.FromNumber.eq(i.number),
                        MessageVODao.Properties.FromTelCode.eq(i.telCode)
                    )
                    false
                } else {
                    oldCondition =
                        it.or(
                            oldCondition!!, it.and(
                                MessageVODao.Properties.FromNumber.eq(i.number),
                                MessageVODao.Properties.FromTelCode.eq(i.telCode)
                            )
                        )
                    false
                }
                hasOldData = true

            }
            // hasOldData stays false when every old entry was skipped, and in that case nothing is
            // cleared.
            if (hasOldData) {
                for (i in ddd.where(oldCondition!!).build().list()) {
                    i.contactId = ""
                    i.fromName = ""
                    mDao.update(i);
                }
            }
        }

        if (numberList.isNotEmpty()) {
            val mIt = mDao.queryBuilder()
            val dd = mDao.queryBuilder().where(
                MessageVODao.Properties.HostId.eq(mUser.pin)
            )
            var oldCondition: WhereCondition? = null
            for (item in numberList) {
                // Same OR chain as above, using a null check instead of a flag; no entry is
                // skipped here.
                oldCondition = if (oldCondition == null) {
                    mIt.and(
                        MessageVODao.Properties.FromTelCode.eq(item.telCode),
                        MessageVODao.Properties.FromNumber.eq(item.number)
                    )
                } else {
                    mIt.or(
                        oldCondition, mIt.and(
                            MessageVODao.Properties.FromTelCode.eq(item.telCode),
                            MessageVODao.Properties.FromNumber.eq(item.number)
                        )
                    )
                }
             }
            for (i in dd.where(oldCondition!!).build().list()) {
                i.contactId = contactId
                i.fromName = name
                mDao.update(i)
                Logger2.debug(StringUtil.toJsonString(i))
            }

        }
    }

    /**
     * Runs over the rows of every user only while the preference flag is unset. Rows whose
     * fromPhone is an integer are left alone. The others are rewritten as system notices unless
     * they already have the pairwise roomId, the notice flag and fromNumber == fromPhone.
     */
    fun updateMessageHistory() {
        Logger2.debug("更正 系统消息 roomId")

        if (!UserSettingsSharedPreferences.hasUpdateMessageHistory()) {
            Logger2.debug("开始 更正 系统消息 roomId")
            val msgList = mDao.loadAll()
            for (item in msgList) {
                Logger2.json(StringUtil.toJsonString(item))
                if (StringUtil.isInteger(item.fromPhone)) {

                } else {
                    // 是系统消息
                    if (item.roomId == item.fromTelCode + item.fromPhone + item.toTelCode + item.toPhone && item.isSystemNotice && item.fromNumber == item.fromPhone) {

                    } else {
                        // roomId is rebuilt from the stored parts, and fromNumber is set to the
                        // bare phone, the shape saveDialogVO uses for notices.
                        item.roomId = if(!item.isMe){item.fromTelCode + item.fromPhone + item.toTelCode + item.toPhone}else{item.fromTelCode + item.fromPhone + "Me"}
                        item.isSystemNotice = true
                        item.fromNumber = item.fromPhone
                        mDao.update(item)

                    }
                }
            }
        }
    }

    // 发送信息之后更新状态
    fun updateMessageStatusAfterSent(id: String, status: Int): String {
        // Returns the given id unchanged when no row has it; otherwise returns the stored id after
        // writing the new status.
        val msg = mDao.load(id) ?: return id
        msg.status = status
        mDao.update(msg);
        return msg.id
    }

    /**
     * Does nothing for an unknown id. media is replaced unconditionally, while content changes
     * only when vo.text is non-empty; vo.time is converted the same way as createTime.
     */
    fun updateSms(id: String, vo: SmsIdVO) {
        val msg = mDao.load(id)
        if (msg != null) {
            msg.timeStamp = StringUtil.transformDataToTimeStamp(StringUtil.utc2Local(vo.time))
            msg.media = vo.media
            if (!StringUtil.isEmpty(vo.text)) {
                msg.content = vo.text
            }
            msg.highlightTarget = vo.highlightTarget
            msg.highlightText = vo.highlightText
            mDao.update(msg)
        }

    }

    /**
     * speech holds entries joined by "<->:#@#@^@#@#:<->", each being a url, then "<->:#@#@#:<->",
     * then the text. Rows are found by a LIKE match on voice, so url matches as a substring of the
     * column.
     */
    fun voiceSpeechToText(url: String, text: String) {
        val mUser = mUserDaoManager.queryUser()
        for (msg in mDao.queryBuilder().where(
            MessageVODao.Properties.HostId.eq(mUser.pin),
            MessageVODao.Properties.Voice.like("%${url}%")
        ).build().list()){
            // A new url is appended as one more entry. For example, empty speech plus u1 and "hi"
            // gives u1, the inner separator, "hi"; a later u2 adds the outer separator and then
            // u2's entry.
            if(!msg.speech.contains(url)) {
                if(StringUtil.isEmpty(msg.speech)){
                    msg.speech = "$url<->:#@#@#:<->$text"
                }else{
                    msg.speech = "${msg.speech}<->:#@#@^@#@#:<->$url<->:#@#@#:<->$text"
                }
            }else{
                // For a url already present, every entry containing it keeps its part before the
                // inner separator and gets the new text; all other entries are copied unchanged.
                val be = StringBuffer()
                val al = msg.speech.split("<->:#@#@^@#@#:<->")
                for (i in al.indices){
                    if (i != 0){
                        be.append("<->:#@#@^@#@#:<->")
                    }
                    if(al[i].contains(url)){
                        be.append(al[i].split("<->:#@#@#:<->")[0]).append("<->:#@#@#:<->").append(text)
                    }else{
                        be.append(al[i])
                    }
                }
                msg.speech = be.toString()
            }
            mDao.update(msg);
        }

    }

    /**
     * Sentinel pageNo values for getChatRoomHistory; any other negative value is treated as page
     * 0.
     */
    companion object{
        const val GET_ALL_DATA = -1
        const val GET_FIRST_AND_CHECK_IF_NOT_FILL = -2
    }

}
