/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import android.os.Handler;
import android.os.Looper;

/**
 * A SIP account. With no server to talk to, creating it reports, on the main thread, a started
 * registration and then a successful one (200, expiring in 300 s).
 */
public class Account {
  static final long REGISTRATION_EXPIRES = 300;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private AccountConfig config;

  public void create(AccountConfig config) throws Exception {
    if (this.config != null) {
      throw new Exception("create: account already created");
    }
    this.config = config;
    handler.post(() -> {
      onRegStarted(new OnRegStartedParam());
      onRegState(new OnRegStateParam(pjsip_status_code.PJSIP_SC_OK, "OK", REGISTRATION_EXPIRES));
    });
  }

  public void delete() {
    handler.removeCallbacksAndMessages(null);
    config = null;
  }

  public void onRegStarted(OnRegStartedParam prm) {
  }

  public void onRegState(OnRegStateParam prm) {
  }
}
