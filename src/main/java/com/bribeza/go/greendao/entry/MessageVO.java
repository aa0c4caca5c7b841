/*
 * Carries one chat message as a mutable bean that Android can pass between components as a Parcel.
 * The class has two vocabularies for the same storage. Generic accessors such as content, status
 * and date sit beside message-specific aliases such as roomId, toNumber and fromName, which read
 * and write those very fields under other names. A value set through one name is therefore visible
 * through every name mapped to it. writeToParcel and the Parcel constructor must stay in lockstep,
 * since fields are read back purely by position, and isMe derives a flag from two of the stored
 * strings.
 */
package com.bribeza.go.greendao.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class MessageVO implements Parcelable {

    /**
     * Rebuilds instances from a Parcel for the Android framework; newArray returns an array of the
     * requested length whose slots are all null.
     */
    public static final Creator<MessageVO> CREATOR = new Creator<MessageVO>() {
        @Override
        public MessageVO createFromParcel(Parcel in) {
            return new MessageVO(in);
        }

        @Override
        public MessageVO[] newArray(int size) {
            return new MessageVO[size];
        }
    };
    /**
     * Declared first but passed last to the full constructor and written last to the parcel;
     * getContactId and setContactId also use it.
     */
    private String fileName = "";
    private String id;
    private String content = "";
    private boolean read = false;
    private String sender = "";
    private String receiver = "";
    private String subject = "";
    private String date = "";
    private String status = "";
    private String phoneNumber = "";
    private String label = "";
    private String conversationId = "";
    /**
     * Defaults to 0 but may become null through the constructor, the setters or a parcel, which is
     * why it is parcelled behind a presence byte.
     */
    private Long timestamp = 0l;
    /**
     * -1 until set; the same int is returned by getMessageType and getStatus and written by
     * setMessageType and setStatus.
     */
    private int messageType = -1;
    /**
     * attachment, like id, starts null rather than empty; it also backs the hostId alias.
     */
    private String attachment;
    private String displayName = "";
    private String filePath = "";
    private boolean sent = false;
    private String url = "";
    private String extra = "";
    private String localPath = "";
    private String thumbPath = "";
    private String mimeType = "";

    public MessageVO() {

    }

    // date, mimeType and fileName are parcelled last, after thumbPath
    protected MessageVO(Parcel in) {
        // Reads must mirror writeToParcel one for one; inserting, dropping or reordering a field
        // here without the same change there shifts every later value into the wrong field.
        id = in.readString();
        content = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        read = in.readByte() != 0;
        sender = in.readString();
        receiver = in.readString();
        subject = in.readString();
        status = in.readString();
        phoneNumber = in.readString();
        label = in.readString();
        conversationId = in.readString();
        // A zero byte means the writer had a null timestamp, so no long follows; otherwise the
        // long is read next, e.g. timestamp 1700 was written as byte 1 then 1700.
        if (in.readByte() == 0) {
            timestamp = null;
        } else {
            timestamp = in.readLong();
        }
        messageType = in.readInt();
        attachment = in.readString();
        displayName = in.readString();
        filePath = in.readString();
        sent = in.readByte() != 0;
        url = in.readString();
        extra = in.readString();
        localPath = in.readString();
        thumbPath = in.readString();
        date = in.readString();
        mimeType = in.readString();
        fileName = in.readString();
    }

    /**
     * Arguments are assigned as given, so nulls replace the empty defaults; their order is not the
     * parcel order, since date is the seventh argument yet is parcelled near the end.
     */
    public MessageVO(String id, String content, boolean read, String sender, String receiver,
                     String subject, String date, String status, String phoneNumber, String label,
                     String conversationId, Long timestamp, int messageType, String attachment, String displayName,
                     String filePath, boolean sent, String url, String extra, String localPath, String thumbPath,
                     String mimeType, String fileName) {
        this.id = id;
        this.content = content;
        this.read = read;
        this.sender = sender;
        this.receiver = receiver;
        this.subject = subject;
        this.date = date;
        this.status = status;
        this.phoneNumber = phoneNumber;
        this.label = label;
        this.conversationId = conversationId;
        this.timestamp = timestamp;
        this.messageType = messageType;
        this.attachment = attachment;
        this.displayName = displayName;
        this.filePath = filePath;
        this.sent = sent;
        this.url = url;
        this.extra = extra;
        this.localPath = localPath;
        this.thumbPath = thumbPath;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Stores into conversationId, not content, so setContent and setConversationId overwrite each
     * other and getContent returns that same value; content itself is reached through the roomId
     * accessors.
     */
    public void setContent(String content) {
        this.conversationId = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Writes messageType, so setStatus(2) followed by getMessageType() returns 2; the String
     * status field is only set through the constructor, a parcel or setToNumber.
     */
    public void setStatus(int status) {
        this.messageType = status;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(sender);
        dest.writeString(receiver);
        dest.writeString(subject);
        dest.writeString(status);
        dest.writeString(phoneNumber);
        dest.writeString(label);
        dest.writeString(conversationId);
        // The presence byte before the long lets a null timestamp survive the round trip, because
        // writeLong cannot take a null Long.
        if (timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timestamp);
        }
        dest.writeInt(messageType);
        dest.writeString(attachment);
        dest.writeString(displayName);
        dest.writeString(filePath);
        dest.writeByte((byte) (sent ? 1 : 0));
        dest.writeString(url);
        dest.writeString(extra);
        dest.writeString(localPath);
        dest.writeString(thumbPath);
        dest.writeString(date);
        dest.writeString(mimeType);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getDate() {
        return date;
    }

    public String getSender() {
        return sender;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSubject() {
        return subject;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getAttachment() {
        return attachment;
    }

    public boolean isSent() {
        return sent;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isRead() {
        return read;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return conversationId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMessageType() {
        return messageType;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns messageType, the int, not the String status field that getToNumber returns.
     */
    public int getStatus() {
        return messageType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLabel() {
        return label;
    }

    public String getExtra() {
        return extra;
    }

    public String getFilePath() {
        return filePath;
    }


    public String getFileName() {
        return fileName;
    }

    // MessageVODao's names for the same fields, in the order of its columns and of the full
    // constructor: roomId is content, the message text (getContent) is conversationId, status is
    // messageType, toNumber is the String status, and so on below.
    public String getRoomId() {
        return content;
    }

    public void setRoomId(String roomId) {
        this.content = roomId;
    }

    /**
     * isMySelf is stored in read, so isRead and getIsMySelf always agree.
     */
    public boolean getIsMySelf() {
        return read;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.read = isMySelf;
    }

    public String getFromNumber() {
        return sender;
    }

    public void setFromNumber(String fromNumber) {
        this.sender = fromNumber;
    }

    public String getFromPhone() {
        return receiver;
    }

    public void setFromPhone(String fromPhone) {
        this.receiver = fromPhone;
    }

    public String getFromTelCode() {
        return subject;
    }

    public void setFromTelCode(String fromTelCode) {
        this.subject = fromTelCode;
    }

    public String getFromName() {
        return date;
    }

    public void setFromName(String fromName) {
        this.date = fromName;
    }

    public String getToNumber() {
        return status;
    }

    public void setToNumber(String toNumber) {
        this.status = toNumber;
    }

    public String getToPhone() {
        return phoneNumber;
    }

    public void setToPhone(String toPhone) {
        this.phoneNumber = toPhone;
    }

    public String getToTelCode() {
        return label;
    }

    public void setToTelCode(String toTelCode) {
        this.label = toTelCode;
    }

    /**
     * Same field as getTimestamp; only the capitalisation differs.
     */
    public Long getTimeStamp() {
        return timestamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timestamp = timeStamp;
    }

    public String getHostId() {
        return attachment;
    }

    public void setHostId(String hostId) {
        this.attachment = hostId;
    }

    public String getMedia() {
        return displayName;
    }

    public void setMedia(String media) {
        this.displayName = media;
    }

    public String getVoice() {
        return filePath;
    }

    public void setVoice(String voice) {
        this.filePath = voice;
    }

    /**
     * sent backs three flags at once: isSent, getIsFromSystem and isSystemNotice all return it,
     * and each of setSent, setIsFromSystem and setSystemNotice overwrites it.
     */
    public boolean getIsFromSystem() {
        return sent;
    }

    public void setIsFromSystem(boolean isFromSystem) {
        this.sent = isFromSystem;
    }

    public String getMsgType() {
        return url;
    }

    public void setMsgType(String msgType) {
        this.url = msgType;
    }

    public String getUnKnownMedia() {
        return extra;
    }

    public void setUnKnownMedia(String unKnownMedia) {
        this.extra = unKnownMedia;
    }

    public String getHighlightText() {
        return localPath;
    }

    public void setHighlightText(String highlightText) {
        this.localPath = highlightText;
    }

    public String getHighlightTarget() {
        return thumbPath;
    }

    public void setHighlightTarget(String highlightTarget) {
        this.thumbPath = highlightTarget;
    }

    public String getSpeech() {
        return mimeType;
    }

    public void setSpeech(String speech) {
        this.mimeType = speech;
    }

    /**
     * contactId lives in fileName, so setFileName and setContactId replace each other's value.
     */
    public String getContactId() {
        return fileName;
    }

    public void setContactId(String contactId) {
        this.fileName = contactId;
    }

    public boolean isSystemNotice() {
        return sent;
    }

    public void setSystemNotice(boolean systemNotice) {
        this.sent = systemNotice;
    }

    /**
     * True when status (the toNumber alias) or phoneNumber (toPhone) equals ME ignoring case; e.g.
     * status "me" uppercases to "ME" and returns true without reading phoneNumber. Locale.US keeps
     * the uppercasing independent of the device locale. status must be non-null, and phoneNumber
     * too whenever status is not ME, or toUpperCase throws NullPointerException.
     */
    public boolean isMe() {
        return this.status.toUpperCase(Locale.US).equals("ME") || this.getPhoneNumber().toUpperCase(Locale.US).equals("ME");
    }
}
