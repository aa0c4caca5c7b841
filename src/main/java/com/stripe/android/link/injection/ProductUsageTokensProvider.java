/*
 * Supplies the set of product usage token strings from
 * NativeLinkModule.Companion.provideProductUsageTokens, passed through h.d, via a singleton
 * created on the first getInstance call. In the component, this set feeds the payment analytics
 * request factory and the Stripe API repository.
 */
package com.stripe.android.link.injection;

import java.util.Set;

import x7.e_2;
import x7.h;

public final class ProductUsageTokensProvider implements e_2<Set<String>> {
  private static final class ProductUsageTokensProviderHolder {
    private static final ProductUsageTokensProvider INSTANCE = new ProductUsageTokensProvider();
  }

  public static ProductUsageTokensProvider getInstance() {
    return ProductUsageTokensProviderHolder.INSTANCE;
  }

  public static Set<String> provideProductUsageTokens() {
    return h.d(NativeLinkModule.Companion.provideProductUsageTokens());
  }

  @Override
  public Set<String> get() {
    return provideProductUsageTokens();
  }
}
