/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/** Handles a tap on a push notification. */
public class UmengNotificationClickHandler {

  public void dismissNotification(Context context, UMessage msg) {
  }

  /** Opens the app at its launcher activity. */
  public void launchApp(Context context, UMessage msg) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent != null) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /** Opens the activity the message names in its "activity" field. */
  public void openActivity(Context context, UMessage msg) {
    String activity = msg.getRaw().optString("activity");
    if (!activity.isEmpty()) {
      Intent intent = new Intent().setClassName(context, activity);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }
}
