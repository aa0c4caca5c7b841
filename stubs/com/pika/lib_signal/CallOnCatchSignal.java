/* Stand-in for lib_signal (com.pika, a native signal catcher no registry serves): installs no native handler. */
package com.pika.lib_signal;

import android.content.Context;

/** What the app does when a native signal is caught. */
public interface CallOnCatchSignal {
  /** Whether a caught SIGQUIT means an ANR. */
  boolean checkIsAnr();

  void handleAnr(Context context, String logcat);

  void handleCrash(Context context, int signal, String logcat);
}
