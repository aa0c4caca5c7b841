/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageService;

/**
 * Receiver of Meizu's push channel; with no Meizu push service nothing arrives by itself. A message that does arrive
 * (its Umeng message JSON in the extra "body") is handed to the app's push service (PushAgent's push intent service
 * class), as Umeng hands its own channel's messages.
 */
public class MeizuPushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Class<? extends UmengMessageService> service = PushAgent.getInstance(context).getPushIntentServiceClass();
    if (service != null && intent.hasExtra("body")) {
      context.startService(new Intent(context, service).putExtras(intent));
    }
  }
}
