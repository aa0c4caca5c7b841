/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

/** The app's push client: keeps its handlers and settings; registration fails with no push server. */
public final class PushAgent {
  private static PushAgent instance;

  private String resourcePackageName;
  private int displayNotificationNumber = 1;
  private UmengMessageHandler messageHandler = new UmengMessageHandler();
  private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
  private Class<? extends UmengMessageService> pushIntentServiceClass;

  private PushAgent() {
  }

  public static void setup(Context context, String appKey, String messageSecret) {
    getInstance(context);
  }

  public static synchronized PushAgent getInstance(Context context) {
    if (instance == null) {
      instance = new PushAgent();
    }
    return instance;
  }

  public void setResourcePackageName(String packageName) {
    resourcePackageName = packageName;
  }

  /** Reports, on the main thread, that no device token could be had. */
  public void register(UPushRegisterCallback callback) {
    new Handler(Looper.getMainLooper()).post(
        () -> callback.onFailure("-1", "push service unavailable"));
  }

  public int getDisplayNotificationNumber() {
    return displayNotificationNumber;
  }

  public void setDisplayNotificationNumber(int number) {
    displayNotificationNumber = number;
  }

  public UmengMessageHandler getMessageHandler() {
    return messageHandler;
  }

  public void setMessageHandler(UmengMessageHandler handler) {
    messageHandler = handler;
  }

  public UmengNotificationClickHandler getNotificationClickHandler() {
    return notificationClickHandler;
  }

  public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    notificationClickHandler = handler;
  }

  public Class<? extends UmengMessageService> getPushIntentServiceClass() {
    return pushIntentServiceClass;
  }

  public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
    pushIntentServiceClass = serviceClass;
  }

  /** Marks an app start for push statistics; with no push server there is nothing to report. */
  public void onAppStart() {
  }
}
