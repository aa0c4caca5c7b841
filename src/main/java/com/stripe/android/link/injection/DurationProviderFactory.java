/*
 * Provides the DurationProvider through one lazily created instance kept in a nested holder class;
 * each get returns NativeLinkModule.Companion.provideDurationProvider() passed through h.d.
 */
package com.stripe.android.link.injection;

import com.stripe.android.core.utils.DurationProvider;

import x7.e_2;
import x7.h;

public final class DurationProviderFactory implements e_2<DurationProvider> {
  /**
   * The JVM initializes this holder class, and with it INSTANCE, only on the first getInstance
   * call.
   */
  private static final class DurationProviderHolder {
    private static final DurationProviderFactory INSTANCE = new DurationProviderFactory();
  }

  public static DurationProviderFactory getInstance() {
    return DurationProviderHolder.INSTANCE;
  }

  public static DurationProvider provideDurationProvider() {
    return h.d(NativeLinkModule.Companion.provideDurationProvider());
  }

  @Override
  public DurationProvider get() {
    return provideDurationProvider();
  }
}
