/*
 * Builds the AnalyticsRequestFactory from a Context and a publishable-key supplier. get reads both
 * injected a_2 sources on every call and forwards them to
 * NativeLinkModule.Companion.provideAnalyticsRequestFactory. The result passes through h.d. The
 * static provideAnalyticsRequestFactory does the same from plain values, without any provider
 * instance.
 */
package com.stripe.android.link.injection;

import android.content.Context;

import com.stripe.android.core.networking.AnalyticsRequestFactory;

import kotlin.jvm.functions.Function0;

import q8.a_2;
import x7.e_2;
import x7.h;

public final class AnalyticsRequestFactoryProvider implements e_2<AnalyticsRequestFactory> {
  private final a_2<Context> contextProvider;

  /**
   * This is a source of a Function0, not of a key string, so the factory is handed the supplier
   * function itself rather than a key value.
   */
  private final a_2<Function0<String>> publishableKeyProvider;

  public AnalyticsRequestFactoryProvider(a_2<Context> contextProvider,
      a_2<Function0<String>> publishableKeyProvider) {
    this.contextProvider = contextProvider;
    this.publishableKeyProvider = publishableKeyProvider;
  }

  public static AnalyticsRequestFactoryProvider create(a_2<Context> contextProvider,
      a_2<Function0<String>> publishableKeyProvider) {
    return new AnalyticsRequestFactoryProvider(contextProvider, publishableKeyProvider);
  }

  public static AnalyticsRequestFactory provideAnalyticsRequestFactory(Context context,
      Function0<String> publishableKeyProvider) {
    return h.d(NativeLinkModule.Companion.provideAnalyticsRequestFactory(context, publishableKeyProvider));
  }

  @Override
  public AnalyticsRequestFactory get() {
    return provideAnalyticsRequestFactory(contextProvider.get(), publishableKeyProvider.get());
  }
}
