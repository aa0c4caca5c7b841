/*
 * Wraps an Android context to read app settings through SettingsStore and to look up this app's
 * own package info. The instance accessors all funnel through isSettingEnabled or getSetting,
 * which pass the context captured at construction together with a fixed key. getAudioMode adds
 * integer parsing on top of getSetting.
 */
package com.bribeza.go.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.bribeza.go.api.SettingsStore;
import logging.Logger2;

public class SystemServices {
    private Context context;
    private ContentResolver contentResolver;
    private ConnectivityManager connectivityManager;

    public SystemServices(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        // getSystemService can return null when the service is unavailable, so this field may hold
        // null.
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Gets package info of the application.
     *
     * @param context The given context
     * @return PackageInfo
     */
    public static final PackageInfo getPackageInfo2(Context context) {
        // Stays null if the package manager cannot find this app's own package. In that case only
        // an error is logged, so callers must handle a null result.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("Impossible to find version of current package !!");
        }
        return packageInfo;
    }

    public boolean isAudioToneEnabled() {
        return isSettingEnabled("set_audio_generate_tone");
    }

    /**
     * Reads the sip_audio_mode setting as text and parses it. For example, "2" gives 2, while
     * "abc" or a null value logs an error and gives 0, because parseInt rejects null with the same
     * exception.
     */
    public int getAudioMode() {
        String val = getSetting("sip_audio_mode");
        int audioMode = 0;
        try {
            audioMode = Integer.parseInt(val);
        } catch (NumberFormatException nfe) {
            Logger2.error("In call mode " + val + " not well formated");
        }
        return  audioMode;
    }

    /**
     * Every boolean accessor in this class routes through here, so all reads use the context
     * stored by the constructor.
     */
    public boolean isSettingEnabled(String settingKey) {
        return SettingsStore.getBoolean(context, settingKey);
    }

    public String getSetting(String settingKey) {
        return SettingsStore.getString(context, settingKey);
    }

    public boolean isModeApiEnabled() {
        return isSettingEnabled("use_mode_api");
    }

    public boolean isRoutingApiEnabled() {
        return isSettingEnabled("use_routing_api");
    }
}
