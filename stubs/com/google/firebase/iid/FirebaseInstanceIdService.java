/*
 * Stand-in for FirebaseInstanceIdService, which firebase-iid dropped before FirebaseMessaging got
 * getToken()/deleteToken() (the served firebase-messaging 22.0.0 and firebase-iid 21.1.0 serve the rest).
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service told when the instance ID token changes; nothing tells it here, as FirebaseMessagingService.onNewToken does that now. */
public class FirebaseInstanceIdService extends Service {

  public void onTokenRefresh() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
