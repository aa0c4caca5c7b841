/* Stand-in for Umeng push (com.umeng): the only served version, 6.0.1, lacks PushAgent.setup, UPushRegisterCallback, UPLog, UMConfigure and MeizuPushReceiver. No push server can be reached: registration reports a failure and no message arrives except by an intent to the app's UmengMessageService. */
package com.umeng.message.entity;

import org.json.JSONObject;

/** A push message: its raw JSON. */
public class UMessage {
  private final JSONObject raw;

  public UMessage(JSONObject raw) {
    this.raw = raw;
  }

  public JSONObject getRaw() {
    return raw;
  }
}
