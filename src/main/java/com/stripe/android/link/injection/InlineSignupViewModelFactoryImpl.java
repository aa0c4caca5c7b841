/*
 * Adapts an InlineSignupViewModelCreator to LinkInlineSignupAssistedViewModelFactory, so the
 * caller picks the LinkSignupMode when it asks for a view model while the wrapped creator supplies
 * everything else. createProvider wraps one new adapter with f_2.a and returns it typed as i_2.
 */
package com.stripe.android.link.injection;

import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.link.ui.inline.InlineSignupViewModelCreator;
import com.stripe.android.link.ui.inline.LinkSignupMode;

import x7.f_2;
import x7.i_2;

public final class InlineSignupViewModelFactoryImpl implements LinkInlineSignupAssistedViewModelFactory {
  private final InlineSignupViewModelCreator viewModelFactory;

  /**
   * The constructor is package-private, so code outside this package gets instances only through
   * createProvider.
   */
  InlineSignupViewModelFactoryImpl(InlineSignupViewModelCreator viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static i_2<LinkInlineSignupAssistedViewModelFactory> createProvider(
      InlineSignupViewModelCreator viewModelFactory) {
    return f_2.a(new InlineSignupViewModelFactoryImpl(viewModelFactory));
  }

  @Override
  public InlineSignupViewModel create(LinkSignupMode mode) {
    return viewModelFactory.create(mode);
  }
}
