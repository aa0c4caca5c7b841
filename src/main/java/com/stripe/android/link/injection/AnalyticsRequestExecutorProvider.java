/*
 * Supplies the AnalyticsRequestExecutor. get takes a DefaultAnalyticsRequestExecutor from the
 * injected a_2 source and hands it to
 * NativeLinkModule.Companion.providesAnalyticsRequestExecutor$link_release. The module's result
 * passes through h.d before it is returned. The static create and provideAnalyticsRequestExecutor
 * methods let callers build the provider, or run the same conversion, without an existing
 * instance.
 */
package com.stripe.android.link.injection;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;

import q8.a_2;
import x7.e_2;
import x7.h;

public final class AnalyticsRequestExecutorProvider implements e_2<AnalyticsRequestExecutor> {
  /**
   * get queries this on every call and the class keeps no result of its own, so any reuse of the
   * executor depends on the a_2 passed in.
   */
  private final a_2<DefaultAnalyticsRequestExecutor> defaultExecutorProvider;

  public AnalyticsRequestExecutorProvider(
      a_2<DefaultAnalyticsRequestExecutor> defaultExecutorProvider) {
    this.defaultExecutorProvider = defaultExecutorProvider;
  }

  public static AnalyticsRequestExecutorProvider create(
      a_2<DefaultAnalyticsRequestExecutor> defaultExecutorProvider) {
    return new AnalyticsRequestExecutorProvider(defaultExecutorProvider);
  }

  public static AnalyticsRequestExecutor provideAnalyticsRequestExecutor(
      DefaultAnalyticsRequestExecutor defaultExecutor) {
    return h.d(NativeLinkModule.Companion.providesAnalyticsRequestExecutor$link_release(defaultExecutor));
  }

  @Override
  public AnalyticsRequestExecutor get() {
    return provideAnalyticsRequestExecutor(defaultExecutorProvider.get());
  }
}
