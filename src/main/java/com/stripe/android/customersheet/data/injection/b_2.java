/*
 * Turns a Context and a CoroutineContext into a String-to-PrefsRepository function for the
 * customer session wiring in g_2. get() reads both values from the providers stored in a and b at
 * call time and sends them through the static c, which wraps the module's
 * providePrefsRepositoryFactory result with x7.h.d.
 */
package com.stripe.android.customersheet.data.injection;

import android.content.Context;

import com.stripe.android.paymentsheet.PrefsRepository;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import q8.a_2;

public final class b_2 implements x7.e_2<Function1<String, PrefsRepository>> {
  private final a_2<Context> a;

  private final a_2<CoroutineContext> b;

  public b_2(a_2<Context> contextProvider,
      a_2<CoroutineContext> coroutineContextProvider) {
    this.a = contextProvider;
    this.b = coroutineContextProvider;
  }

  /**
   * Static equivalent of the constructor; g_2 uses it to set up its PrefsRepository provider.
   */
  public static b_2 a(a_2<Context> contextProvider,
      a_2<CoroutineContext> coroutineContextProvider) {
    return new b_2(contextProvider, coroutineContextProvider);
  }

  public static Function1<String, PrefsRepository> c(Context context,
      CoroutineContext coroutineContext) {
    return x7.h.d(CustomerSessionDataSourceModule.Companion.providePrefsRepositoryFactory(context, coroutineContext));
  }

  @Override
  public Function1<String, PrefsRepository> get() {
    return c(a.get(), b.get());
  }
}
