/*
 * Answers whether the device can place phone calls, probing once and caching the answer in static
 * fields shared by all callers. On first use, isPhoneSupported runs checkTelephony. That reads the
 * phone type and resolves which activities accept a privileged call intent built by
 * createCallIntent. Later calls return the cached flag.
 */
package com.bribeza.go.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Telephony related utility class
 */
public final class TelephonyUtils {

    /**
     * Stays false when no TelephonyManager is returned, since checkTelephony assigns it only in
     * that branch.
     */
    private static boolean hasPhone;
    private static boolean telephonyChecked = false;
    private static List<ResolveInfo> callActivities;
    private static ResolveInfo callResolveInfo;


    /**
     * Returns an empty list instead of propagating a NullPointerException from the query, so
     * callers can iterate the result without a null check.
     */
    public static List<ResolveInfo> queryCallActivities(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> list;
        try {
            list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
        } catch (NullPointerException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static Intent createCallIntent(String destination) {
        Intent intent = new Intent("android.intent.action.CALL_PRIVILEGED");
        Uri.Builder uri = new Uri.Builder();
        // The destination is added with appendPath, so it becomes an encoded path segment of a tel
        // URI rather than being inserted verbatim.
        uri.scheme("tel").appendPath(destination);
        intent.setData(uri.build());
        return intent;
    }

    private static void checkTelephony(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            hasPhone = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        }

        // The number is only a probe; the query asks which activities accept this kind of call
        // intent.
        Intent intent = createCallIntent("123");
        callActivities = queryCallActivities(context, intent);

        callResolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Set last, so if any step above throws, the flag stays false and the next
        // isPhoneSupported call runs the probe again.
        telephonyChecked = true;
    }

    /**
     * The context is used only until a probe completes; afterwards it is ignored.
     */
    public static boolean isPhoneSupported(Context context) {
        if (!telephonyChecked) {
            checkTelephony(context);
        }

        return hasPhone;
    }

}
