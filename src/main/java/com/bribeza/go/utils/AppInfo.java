/*
 * Supplies the application's display name as a fixed string.
 */
package com.bribeza.go.utils;

public final class AppInfo {

    public static String getAppName() {
        return "PelsaRix";
    }
}
