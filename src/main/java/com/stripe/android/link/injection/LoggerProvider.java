/*
 * Builds the Logger from the enable-logging flag. get reads the Boolean from the injected a_2,
 * unboxes it and passes it to NativeLinkModule.Companion.provideLogger, applying h.d to the
 * result.
 */
package com.stripe.android.link.injection;

import com.stripe.android.core.Logger;

import q8.a_2;
import x7.e_2;
import x7.h;

public final class LoggerProvider implements e_2<Logger> {
  private final a_2<Boolean> enableLoggingProvider;

  public LoggerProvider(a_2<Boolean> enableLoggingProvider) {
    this.enableLoggingProvider = enableLoggingProvider;
  }

  public static LoggerProvider create(a_2<Boolean> enableLoggingProvider) {
    return new LoggerProvider(enableLoggingProvider);
  }

  public static Logger provideLogger(boolean isDebug) {
    return h.d(NativeLinkModule.Companion.provideLogger(isDebug));
  }

  @Override
  public Logger get() {
    // Auto-unboxing here throws NullPointerException if the a_2 yields null rather than true or
    // false.
    return provideLogger(enableLoggingProvider.get());
  }
}
