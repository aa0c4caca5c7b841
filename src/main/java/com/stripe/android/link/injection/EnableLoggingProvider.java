/*
 * Supplies the enable-logging flag from NativeLinkModule.Companion.providesEnableLogging through a
 * singleton created on first use.
 */
package com.stripe.android.link.injection;

import x7.e_2;

public final class EnableLoggingProvider implements e_2<Boolean> {
  private static final class EnableLoggingProviderHolder {
    private static final EnableLoggingProvider INSTANCE = new EnableLoggingProvider();
  }

  public static EnableLoggingProvider getInstance() {
    return EnableLoggingProviderHolder.INSTANCE;
  }

  public static boolean provideEnableLogging() {
    return NativeLinkModule.Companion.providesEnableLogging();
  }

  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to match the e_2<Boolean> signature; unlike most sibling
    // providers, no h.d call wraps the value.
    return provideEnableLogging();
  }
}
