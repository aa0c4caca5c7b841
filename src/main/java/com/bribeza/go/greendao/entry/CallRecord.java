/*
 * Holds one call record as a mutable bean: thirteen fields, a full constructor that takes them in
 * declaration order, and one getter and one setter for each. The fields are package-private, so
 * classes in this package can also read and write them without the accessors.
 */
package com.bribeza.go.greendao.entry;

public class CallRecord {
    Long id;

    String host = "";
    String name = "";
    String destCountry = "";//被叫国家
    String phone = "";
    String telCode = "";
    String myPhone = "";
    String myTelCode = "";
    /**
     * A record built with the no-argument constructor counts as outgoing and has zero duration and
     * timestamp until they are set; CallLogEntry defaults the same flag to false.
     */
    boolean isOutCalling = true;
    Long duringTime = 0l;
    Long timeStamp = 0l;
    String displayInCallDialer = "";
    String contactId = "";
    /**
     * Arguments are stored as given with no null or range checks, so passing null replaces the
     * empty-string or zero defaults; duringTime and timeStamp are boxed Longs and may therefore be
     * null after this call.
     */
    public CallRecord(Long id, String host, String name, String destCountry,
            String phone, String telCode, String myPhone, String myTelCode,
            boolean isOutCalling, Long duringTime, Long timeStamp,
            String displayInCallDialer, String contactId) {
        this.id = id;
        this.host = host;
        this.name = name;
        this.destCountry = destCountry;
        this.phone = phone;
        this.telCode = telCode;
        this.myPhone = myPhone;
        this.myTelCode = myTelCode;
        this.isOutCalling = isOutCalling;
        this.duringTime = duringTime;
        this.timeStamp = timeStamp;
        this.displayInCallDialer = displayInCallDialer;
        this.contactId = contactId;
    }
    /**
     * Leaves every field at its declared default; id stays null.
     */
    public CallRecord() {
    }
    public String getContactId() {
        return this.contactId;
    }
    public String getDestCountry() {
        return this.destCountry;
    }
    public String getDisplayInCallDialer() {
        return this.displayInCallDialer;
    }
    /**
     * Returns the boxed value; unboxing a null set through the constructor or setter throws
     * NullPointerException.
     */
    public Long getDuringTime() {
        return this.duringTime;
    }
    public String getHost() {
        return this.host;
    }
    public Long getId() {
        return this.id;
    }
    public boolean getIsOutCalling() {
        return this.isOutCalling;
    }
    public String getMyPhone() {
        return this.myPhone;
    }
    public String getMyTelCode() {
        return this.myTelCode;
    }
    public String getName() {
        return this.name;
    }
    public String getPhone() {
        return this.phone;
    }
    public String getTelCode() {
        return this.telCode;
    }
    public Long getTimeStamp() {
        return this.timeStamp;
    }
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
    public void setDestCountry(String destCountry) {
        this.destCountry = destCountry;
    }
    public void setDisplayInCallDialer(String displayInCallDialer) {
        this.displayInCallDialer = displayInCallDialer;
    }
    public void setDuringTime(Long duringTime) {
        this.duringTime = duringTime;
    }
    public void setHost(String host) {
        this.host = host;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsOutCalling(boolean isOutCalling) {
        this.isOutCalling = isOutCalling;
    }
    public void setMyPhone(String myPhone) {
        this.myPhone = myPhone;
    }
    public void setMyTelCode(String myTelCode) {
        this.myTelCode = myTelCode;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    
}
