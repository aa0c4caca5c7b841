/*
 * Holds a user's PIN, contact, state, coin and balance data, with a vip flag and two free-text
 * fields, label and remark. Several getters return the same field under other names, and getIS_VIP
 * turns a null vip into false so callers get a plain boolean.
 */
package com.bribeza.go.greendao.entry;

public  class CallPin {
    String pin = "";
    String email = "";
    String number = "";
    String telCode = "";
    String state = "";
    /**
     * Boxed Float and Boolean fields can hold null, unlike the String fields, which start empty.
     */
    Float coins;
    Boolean vip;
    String label;
    String remark;
    Float balance;

    /**
     * Each argument is copied into its field last, so the result always equals the arguments,
     * nulls included; for example passing vip null leaves vip null, and getIS_VIP then reports
     * false.
     */
    public CallPin(String pin, String email, String number, String telCode, String state, Float coins, Boolean vip, String label, String remark, Float balance) {
        this.coins = Float.valueOf( 0.0f); ;
        this.vip = false ;
        this.label = "" ;
        this.remark = "" ;
        this.pin = pin;
        this.email = email;
        this.number = number;
        this.telCode = telCode;
        this.state = state;
        this.coins = coins;
        this.vip = vip;
        this.label = label;
        this.remark = remark;
        this.balance = balance;
    }

    /**
     * Gives zero coins and balance, vip false and empty strings, so no field is null after this
     * constructor.
     */
    public CallPin() {
        this.coins = Float.valueOf( 0.0f); ;
        this.vip = false ;
        this.label = "" ;
        this.remark = "" ;
        this.pin = "" ;
        this.balance = Float.valueOf( 0.0f); ;
    }

    public String getPin() {
        return pin;
    }

    public Float getCoins() {
        return coins;
    }

    public String getEmail() {
        return email;
    }

    public Float getBalance() { return balance ; }


    public String getLabel() {return label ;}

    public String getRemark() { return remark; }

    /**
     * Returns the boxed value, which may be null after the full constructor or setVip(null).
     */
    public Boolean isVip() {
        return vip;
    }

    public String getNumber() {
        return number;
    }

    public String getState() { return state;}

    public String getTelCode() {
        return telCode;
    }

    // Names the other callers and UserSessionDao use for the same fields: CALLPIN (also userId,
    // host, callpin) is pin, IS_VIP (member, ad-free) is vip, ESIM_CALL_PIN (the eSIM session
    // token) is label and ESIM_CLIENT_TAG is remark, as EsimUserSaver stores them.
    public String getCALLPIN() { return pin; }

    public String getUserId() { return pin; }

    public String getHost() { return pin; }

    public String getEMAIL() { return email; }

    public Boolean getVip() { return vip; }

    /**
     * Boolean.TRUE.equals yields true only for a true value and false for both false and null, so
     * no unboxing exception can occur here.
     */
    public boolean getIS_VIP() { return Boolean.TRUE.equals(vip); }

    public boolean isMember() { return getIS_VIP(); }

    public boolean isAdFree() { return getIS_VIP(); }

    public String getESIM_CALL_PIN() { return label; }

    public String getEsimToken() { return label; }

    public String getESIM_CLIENT_TAG() { return remark; }


    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setCoins(Float coins) {
        this.coins = coins;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setBalance(Float balance) { this.balance = balance; }

    public void setLabel( String label ) {
        this.label = label ;
    }

    public void setRemark( String remark ) {  this.remark = remark ; }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }


    @Override
    public String toString() {
        // Builds one line from pin, state, coins, email, telCode, number and vip only, leaving out
        // label, remark and balance.
        return new StringBuffer().append("CALLPIN: ").append(pin).append(" STATE: ").append(state).append(" COINS: ")
                .append(coins).append(" EMAIL: ").append(email).append(" TEL_CODE: ").append(telCode).append(" NUMBER: ")
                .append(number).append(" IS_VIP: ").append(vip).toString();
    }
}
