/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng SDK set-up; the stand-in keeps the app key and the log switch. */
public final class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  private static String appKey;
  private static boolean logEnabled;

  private UMConfigure() {
  }

  public static void preInit(Context context, String appKey, String channel) {
    UMConfigure.appKey = appKey;
  }

  public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    UMConfigure.appKey = appKey;
  }

  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }
}
