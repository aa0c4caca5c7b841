/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** The app's push message service: each start intent is one message, handed to onMessage. */
public abstract class UmengMessageService extends Service {

  public abstract void onMessage(Context context, Intent intent);

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      onMessage(this, intent);
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
