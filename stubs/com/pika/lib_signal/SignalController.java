/* Stand-in for lib_signal (com.pika, a native signal catcher no registry serves): installs no native handler. */
package com.pika.lib_signal;

import android.content.Context;

/**
 * Installs the catcher for the given signals. Without the native library no signal is caught:
 * the stand-in only keeps the handler and the signals it was given.
 */
public final class SignalController {
  private static CallOnCatchSignal handler;
  private static int[] signals = new int[0];

  private SignalController() {
  }

  public static void initSignal(int[] signals, Context context, CallOnCatchSignal callOnCatchSignal) {
    SignalController.signals = signals.clone();
    handler = callOnCatchSignal;
  }
}
