/*
 * Produces a ConsumersApiService by passing a Logger and a CoroutineContext to
 * NativeLinkModule.Companion.provideConsumersApiService and applying h.d to the result. get reads
 * both a_2 sources afresh on every call, and the static helper does the same from plain values.
 * NativeLinkComponentFactory wires this class with its logger and IO-context sources.
 */
package com.stripe.android.link.injection;

import com.stripe.android.core.Logger;
import com.stripe.android.repository.ConsumersApiService;

import kotlin.coroutines.CoroutineContext;

import q8.a_2;
import x7.e_2;
import x7.h;

public final class NativeConsumersApiServiceProvider implements e_2<ConsumersApiService> {
  private final a_2<Logger> loggerProvider;

  private final a_2<CoroutineContext> coroutineContextProvider;

  public NativeConsumersApiServiceProvider(a_2<Logger> loggerProvider,
      a_2<CoroutineContext> coroutineContextProvider) {
    this.loggerProvider = loggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  public static NativeConsumersApiServiceProvider create(a_2<Logger> loggerProvider,
      a_2<CoroutineContext> coroutineContextProvider) {
    return new NativeConsumersApiServiceProvider(loggerProvider, coroutineContextProvider);
  }

  public static ConsumersApiService provideConsumersApiService(Logger logger,
      CoroutineContext coroutineContext) {
    return h.d(NativeLinkModule.Companion.provideConsumersApiService(logger, coroutineContext));
  }

  @Override
  public ConsumersApiService get() {
    // The logger is fetched first and the context second; in the component both come from sources
    // wrapped by d_2.c.
    return provideConsumersApiService(loggerProvider.get(), coroutineContextProvider.get());
  }
}
