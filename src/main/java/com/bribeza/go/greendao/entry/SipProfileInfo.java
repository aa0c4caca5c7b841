/*
 * Holds one SIP account profile as a mutable bean that can be sent between Android components as a
 * Parcel. writeToParcel and the Parcel constructor handle all eleven fields in declaration order.
 * That order must match on both sides because values are read back by position alone. Only
 * profileId is a boxed number, so it alone travels behind a presence byte.
 */
package com.bribeza.go.greendao.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class SipProfileInfo implements Parcelable {

    /**
     * Lets Android recreate profiles from a Parcel; newArray yields an array of nulls of the
     * requested size.
     */
    public static final Creator<SipProfileInfo> CREATOR = new Creator<SipProfileInfo>() {
        @Override
        public SipProfileInfo createFromParcel(Parcel in) {
            return new SipProfileInfo(in);
        }

        @Override
        public SipProfileInfo[] newArray(int size) {
            return new SipProfileInfo[size];
        }
    };
    private Long profileId;
    /**
     * -1 until set; the other ints start at 0 and the strings empty.
     */
    private int status = -1;
    private String username = "";
    private boolean enabled = false;
    private int port = 0;
    private String domain = "";
    private int transport = 0;
    private int expiry = 0;
    private String displayName = "";
    private int priority = 0;
    private String authToken = "";

    protected SipProfileInfo(Parcel in) {
        // A 0 byte means profileId was null and no long follows; any other byte means the next
        // long holds it.
        if (in.readByte() == 0) {
            profileId = null;
        } else {
            profileId = in.readLong();
        }
        status = in.readInt();
        username = in.readString();
        // enabled arrives as one byte; non-zero means true, matching the 1 written for true.
        enabled = in.readByte() != 0;
        port = in.readInt();
        domain = in.readString();
        transport = in.readInt();
        expiry = in.readInt();
        displayName = in.readString();
        priority = in.readInt();
        authToken = in.readString();
    }

    public SipProfileInfo() {

    }

    /**
     * Takes the fields in declaration order and stores them unchecked, so port, expiry or priority
     * may be negative and the strings may be null.
     */
    public SipProfileInfo(Long profileId, int status, String username, boolean enabled, int port,
            String domain, int transport, int expiry, String displayName, int priority,
            String authToken) {
        this.profileId = profileId;
        this.status = status;
        this.username = username;
        this.enabled = enabled;
        this.port = port;
        this.domain = domain;
        this.transport = transport;
        this.expiry = expiry;
        this.displayName = displayName;
        this.priority = priority;
        this.authToken = authToken;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTransport() {
        return transport;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getExpiry() {
        return expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed, so callers that unbox it must handle a profile built without an ID.
     */
    public Long getProfileId() {
        return profileId;
    }

    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public String getAuthToken() {
        return authToken;
    }

    public int getPort() {
        return port;
    }

    public String getDomain() {
        return domain;
    }

    public String getUsername() {
        return username;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTransport(int transport) {
        this.transport = transport;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Every write here pairs with one read in the Parcel constructor; add, remove or reorder
     * fields in both places together, or later values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // presence flag followed by the value, as the parcel constructor expects
        if (profileId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(profileId);
        }
        dest.writeInt(status);
        dest.writeString(username);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(port);
        dest.writeString(domain);
        dest.writeInt(transport);
        dest.writeInt(expiry);
        dest.writeString(displayName);
        dest.writeInt(priority);
        dest.writeString(authToken);
    }
}
