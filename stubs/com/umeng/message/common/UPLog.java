/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.message.common;

/** The push SDK's log switch. */
public final class UPLog {
  private static boolean enabled;

  private UPLog() {
  }

  public static void setEnable(boolean enable) {
    enabled = enable;
  }
}
