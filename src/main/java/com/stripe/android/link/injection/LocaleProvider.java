/*
 * Returns the Locale chosen by NativeLinkModule.Companion.provideLocale through a singleton
 * created on first use; unlike most sibling providers, the value is returned directly, without an
 * h.d call.
 */
package com.stripe.android.link.injection;

import java.util.Locale;

import x7.e_2;

public final class LocaleProvider implements e_2<Locale> {
  private static final class LocaleProviderHolder {
    private static final LocaleProvider INSTANCE = new LocaleProvider();
  }

  public static LocaleProvider getInstance() {
    return LocaleProviderHolder.INSTANCE;
  }

  public static Locale provideLocale() {
    return NativeLinkModule.Companion.provideLocale();
  }

  @Override
  public Locale get() {
    return provideLocale();
  }
}
