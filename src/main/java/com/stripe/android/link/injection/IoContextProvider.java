/*
 * Supplies the CoroutineContext from NativeLinkModule.Companion.ioContext(), passed through h.d,
 * via a singleton whose holder class defers creation until the first getInstance call. The
 * component factory shares this context with the analytics executor, the API services and the
 * events reporter.
 */
package com.stripe.android.link.injection;

import kotlin.coroutines.CoroutineContext;

import x7.e_2;
import x7.h;

public final class IoContextProvider implements e_2<CoroutineContext> {
  private static final class IoContextProviderHolder {
    private static final IoContextProvider INSTANCE = new IoContextProvider();
  }

  public static IoContextProvider getInstance() {
    return IoContextProviderHolder.INSTANCE;
  }

  public static CoroutineContext provideIoContext() {
    return h.d(NativeLinkModule.Companion.ioContext());
  }

  @Override
  public CoroutineContext get() {
    return provideIoContext();
  }
}
