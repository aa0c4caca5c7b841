/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handles arriving push messages; the app overrides what it needs. */
public class UmengMessageHandler {

  public void dealWithCustomMessage(Context context, UMessage msg) {
  }

  public void dealWithNotificationMessage(Context context, UMessage msg) {
  }

  /** A notification with the message's title and text. */
  public Notification getNotification(Context context, UMessage msg) {
    return new Notification.Builder(context)
        .setContentTitle(msg.getRaw().optString("title"))
        .setContentText(msg.getRaw().optString("text"))
        .setSmallIcon(context.getApplicationInfo().icon)
        .setAutoCancel(true)
        .build();
  }
}
