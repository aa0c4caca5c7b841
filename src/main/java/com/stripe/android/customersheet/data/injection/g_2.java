/*
 * Builds the data-source graph for a CustomerSheet backed by a
 * CustomerSheet.CustomerSessionProvider. The static a() returns a builder for the Application and
 * that provider, and build() creates new modules and the component b_2. Its constructor keeps the
 * two raw inputs and wires providers in h(), where q, the elements session manager, and r, the
 * customer API repository, come from earlier ones. Unlike the adapter graph in d_2, each getter
 * constructs a new data-source object on every call, each fed by q.get().
 */
package com.stripe.android.customersheet.data.injection;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.Logger;
import com.stripe.android.core.injection.CoreCommonModule;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.customersheet.CustomerSheet;
import com.stripe.android.customersheet.data.CustomerSessionInitializationDataSource;
import com.stripe.android.customersheet.data.CustomerSessionIntentDataSource;
import com.stripe.android.customersheet.data.CustomerSessionPaymentMethodDataSource;
import com.stripe.android.customersheet.data.CustomerSessionSavedSelectionDataSource;
import com.stripe.android.customersheet.data.CustomerSheetInitializationDataSource;
import com.stripe.android.customersheet.data.CustomerSheetIntentDataSource;
import com.stripe.android.customersheet.data.CustomerSheetPaymentMethodDataSource;
import com.stripe.android.customersheet.data.CustomerSheetSavedSelectionDataSource;
import com.stripe.android.customersheet.data.DefaultCustomerSessionElementsSessionManager;
import com.stripe.android.customersheet.injection.j_2;
import com.stripe.android.customersheet.injection.k_2;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.p0_2;
import com.stripe.android.payments.core.analytics.RealErrorReporter;
import com.stripe.android.paymentsheet.PrefsRepository;
import com.stripe.android.paymentsheet.repositories.CustomerApiRepository;
import com.stripe.android.paymentsheet.repositories.RealElementsSessionRepository;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x7.i_2;

public final class g_2 {
  public static CustomerSessionDataSourceComponent.Builder a() {
    return new a_2();
  }

  /**
   * Same contract as the adapter builder in d_2: setters run values through x7.h.b and return
   * this, and build() passes both fields with their classes to x7.h.a before construction.
   */
  private static final class a_2 implements CustomerSessionDataSourceComponent.Builder {
    private Application a;

    private CustomerSheet.CustomerSessionProvider b;

    @Override
    public a_2 application(Application application) {
      this.a = x7.h.b(application);
      return this;
    }

    @Override
    public a_2 customerSessionProvider(
        CustomerSheet.CustomerSessionProvider customerSessionProvider) {
      this.b = x7.h.b(customerSessionProvider);
      return this;
    }

    @Override
    public CustomerSessionDataSourceComponent build() {
      x7.h.a(a, Application.class);
      x7.h.a(b, CustomerSheet.CustomerSessionProvider.class);
      return new b_2(new CoroutineContextModule(), new CoreCommonModule(), a, b);
    }
  }

  /**
   * Besides its providers, the component keeps the Application in a and the session provider in b
   * for the helpers that build objects directly; c points back at itself.
   */
  private static final class b_2 implements CustomerSessionDataSourceComponent {
    private final Application a;

    private final CustomerSheet.CustomerSessionProvider b;

    private final b_2 c;

    private i_2<Application> d;

    private i_2<PaymentConfiguration> e;

    private i_2<Function0<String>> f;

    private i_2<CoroutineContext> g;

    private i_2<PaymentAnalyticsRequestFactory> h_3;

    private i_2<Logger> i;

    private i_2<DefaultAnalyticsRequestExecutor> j;

    private i_2<StripeApiRepository> k;

    private i_2<RealElementsSessionRepository> l;

    private i_2<Function1<String, PrefsRepository>> m;

    private i_2<CustomerSheet.CustomerSessionProvider> n;

    private i_2<AnalyticsRequestFactory> o;

    private i_2<RealErrorReporter> p;

    private i_2<DefaultCustomerSessionElementsSessionManager> q;

    private i_2<CustomerApiRepository> r;

    private b_2(CoroutineContextModule coroutineContextModule,
        CoreCommonModule coreCommonModule, Application applicationParam,
        CustomerSheet.CustomerSessionProvider customerSessionProviderParam) {
      // The raw inputs are stored before h() runs; helpers a(), c() and g() read them instead of
      // their provider wrappers d and n.
      this.c = this;
      this.a = applicationParam;
      this.b = customerSessionProviderParam;
      h(coroutineContextModule, coreCommonModule, applicationParam, customerSessionProviderParam);
    }

    /**
     * Passes the PaymentConfiguration provider e itself, not e.get(), along with the stored
     * Application.
     */
    private AnalyticsRequestFactory a() {
      return com.stripe.android.customersheet.injection.f_2.c(a, e);
    }

    /**
     * Here e() is the saved-selection helper method, not the field e, so each initialization
     * source gets its own new saved-selection source.
     */
    private CustomerSessionInitializationDataSource b() {
      return new CustomerSessionInitializationDataSource(q.get(), e(), g.get());
    }

    private CustomerSessionIntentDataSource c() {
      return new CustomerSessionIntentDataSource(q.get(), b);
    }

    /**
     * i() builds a new RealErrorReporter per call, separate from the provider p that q and r
     * receive.
     */
    private CustomerSessionPaymentMethodDataSource d() {
      return new CustomerSessionPaymentMethodDataSource(q.get(), r.get(), i(), g.get());
    }

    private DefaultAnalyticsRequestExecutor f() {
      return new DefaultAnalyticsRequestExecutor(i.get(), g.get());
    }

    /**
     * g() is the method yielding the PrefsRepository function, while g.get() is the coroutine
     * context from the field g.
     */
    private CustomerSessionSavedSelectionDataSource e() {
      return new CustomerSessionSavedSelectionDataSource(q.get(), g(), g.get());
    }

    /**
     * Calls the static b_2.c directly with the stored Application; provider m ends in the same
     * method, but reads its Context from provider d.
     */
    private Function1<String, PrefsRepository> g() {
      return com.stripe.android.customersheet.data.injection.b_2.c(a, g.get());
    }

    /**
     * Order follows dependencies as in d_2: m is built from d and g, q needs l, m, n, p and g, and
     * r needs k, e, i, p and g, so those lines must stay above the ones that use them.
     */
    @SuppressWarnings("unchecked")
    private void h(final CoroutineContextModule coroutineContextModule,
        final CoreCommonModule coreCommonModule, final Application applicationParam,
        final CustomerSheet.CustomerSessionProvider customerSessionProviderParam) {
      this.d = x7.f_2.a(applicationParam);
      this.e = com.stripe.android.customersheet.injection.g_2.a(d);
      this.f = com.stripe.android.customersheet.injection.h.a(e);
      this.g = x7.d_2.c(x6.d_2.a(coroutineContextModule));
      this.h_3 = com.stripe.android.networking.c_2.a((q8.a_2) d, f, k_2.a());
      this.i = x7.d_2.c(x6.b_2.a(coreCommonModule, j_2.a()));
      this.j = com.stripe.android.core.networking.f_2.a(i, g);
      this.k = p0_2.a((q8.a_2) d, f, g, k_2.a(), h_3, (q8.a_2) j, i);
      this.l = com.stripe.android.paymentsheet.repositories.b_2.a(k, e, g);
      this.m = com.stripe.android.customersheet.data.injection.b_2.a((q8.a_2) d, g);
      this.n = x7.f_2.a(customerSessionProviderParam);
      this.o = com.stripe.android.customersheet.injection.f_2.a((q8.a_2) d, e);
      this.p = com.stripe.android.payments.core.analytics.h.a((q8.a_2) j, o);
      this.q = x7.d_2.c(com.stripe.android.customersheet.data.b_2.a((q8.a_2) l, m, n, (q8.a_2) p, com.stripe.android.customersheet.injection.i_2.a(), g));
      // r, the customer API repository, is read only by the payment-method source built in d().
      this.r = x7.d_2.c(com.stripe.android.paymentsheet.repositories.a_2.a((q8.a_2) k, e, i, (q8.a_2) p, g, k_2.a()));
    }

    /**
     * Each call builds a new executor through f() and a new request factory through a(), so this
     * reporter is never reused between sources.
     */
    private RealErrorReporter i() {
      return new RealErrorReporter(f(), a());
    }

    @Override
    public CustomerSheetInitializationDataSource getCustomerSheetInitializationDataSource() {
      return b();
    }

    @Override
    public CustomerSheetIntentDataSource getCustomerSheetIntentDataSource() {
      return c();
    }

    @Override
    public CustomerSheetPaymentMethodDataSource getCustomerSheetPaymentMethodDataSource(
        ) {
      return d();
    }

    @Override
    public CustomerSheetSavedSelectionDataSource getCustomerSheetSavedSelectionDataSource(
        ) {
      return e();
    }
  }
}
