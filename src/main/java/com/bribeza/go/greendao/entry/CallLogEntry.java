/*
 * Holds one call-log row as a mutable record, with public fields that can be read and written
 * directly or through getters and setters. The no-argument constructor leaves every String field
 * empty and duration at -1. The full constructor assigns whatever it is given, nulls included. A
 * second set of accessors returns the same fields under recording names, so one object can carry
 * either a call or a recording. Those aliases have no setters, so a recording's values are written
 * through the call-named setters or fields.
 */
package com.bribeza.go.greendao.entry;

public class CallLogEntry {

    public Long id;
    public String host = "";
    public String name = "";
    public String destCountry = "";//被叫国家
    public String phone = "";
    public String telCode = "";
    public String myPhone = "";
    public String myTelCode = "";
    public String displayName = "";
    public String contactId = "";
    public String remark = "";

    public boolean isOutCalling = false;
    /**
     * -1 is what an entry built with the no-argument constructor reports until a duration is set;
     * the full constructor may replace it with any Long, null included.
     */
    public Long duration = -1l;

    /**
     * Parameters follow a different order from the field declarations: isOutCalling comes third,
     * right after host, and duration sits between contactId and remark, so positional calls must
     * match this list rather than the fields.
     */
    public CallLogEntry(Long id, String host, boolean isOutCalling, String name, String destCountry,
                        String phone, String telCode, String myPhone, String myTelCode, String displayName, String contactId,
                        Long duration, String remark) {
        this.id = id;
        this.host = host;
        this.isOutCalling = isOutCalling;
        this.name = name;
        this.destCountry = destCountry;
        this.phone = phone;
        this.telCode = telCode;
        this.myPhone = myPhone;
        this.myTelCode = myTelCode;
        this.displayName = displayName;
        this.contactId = contactId;
        this.duration = duration;
        this.remark = remark;
    }

    public CallLogEntry() {
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContactId() {
        return this.contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getMyPhone() {
        return this.myPhone;
    }

    public void setMyPhone(String myPhone) {
        this.myPhone = myPhone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsOutCalling() {
        return this.isOutCalling;
    }

    public void setIsOutCalling(boolean isOutCalling) {
        this.isOutCalling = isOutCalling;
    }

    public String getMyTelCode() {
        return this.myTelCode;
    }

    public void setMyTelCode(String myTelCode) {
        this.myTelCode = myTelCode;
    }

    public Long getDuration() {
        return this.duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getTelCode() {
        return this.telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public String getDestCountry() {
        return this.destCountry;
    }

    /** The recording's file path, which RecordDaoManager stores in myPhone. */
    public String getFileName() {
        return this.myPhone;
    }

    /** The recording's length in milliseconds, kept in duration. */
    public Long getRecordLong() {
        return this.duration;
    }

    /** The recording's columns as RecordVODao names them and RecordDaoManager stores them. */
    public String getFromTelCode() {
        return this.name;
    }

    /**
     * Each alias below returns a call field under another name; to change the value, write the
     * call field, e.g. setPhone for getFromPhone or setTelCode for getToPhone.
     */
    public String getFromPhone() {
        return this.phone;
    }

    public String getToTelCode() {
        return this.destCountry;
    }

    public String getToPhone() {
        return this.telCode;
    }

    /**
     * The creation time comes back as a String held in contactId, not as a Long.
     */
    public String getCreateTime() {
        return this.contactId;
    }

    public String getCountryCode() {
        return this.displayName;
    }

    public void setDestCountry(String destCountry) {
        this.destCountry = destCountry;
    }

}
