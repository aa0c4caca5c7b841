/*
 * Builds the data-source graph for a CustomerSheet driven by a CustomerAdapter. The static a()
 * hands out a builder that collects the Application and the adapter, and build() turns them, with
 * new module instances, into the component b_2. That component wires all its providers once in its
 * constructor, each from ones set before it, ending at provider n, which every data-source getter
 * reads.
 */
package com.stripe.android.customersheet.data.injection;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.Logger;
import com.stripe.android.core.injection.CoreCommonModule;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.customersheet.CustomerAdapter;
import com.stripe.android.customersheet.data.CustomerAdapterDataSource;
import com.stripe.android.customersheet.data.CustomerSheetInitializationDataSource;
import com.stripe.android.customersheet.data.CustomerSheetIntentDataSource;
import com.stripe.android.customersheet.data.CustomerSheetPaymentMethodDataSource;
import com.stripe.android.customersheet.data.CustomerSheetSavedSelectionDataSource;
import com.stripe.android.customersheet.injection.j_2;
import com.stripe.android.customersheet.injection.k_2;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.p0_2;
import com.stripe.android.payments.core.analytics.RealErrorReporter;
import com.stripe.android.paymentsheet.repositories.RealElementsSessionRepository;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import x7.i_2;

public final class d_2 {
  public static CustomerAdapterDataSourceComponent.Builder a() {
    return new a_2();
  }

  /**
   * Setters store each value after passing it through x7.h.b and return the builder itself, so the
   * two calls can be chained before build().
   */
  private static final class a_2 implements CustomerAdapterDataSourceComponent.Builder {
    private Application a;

    private CustomerAdapter b;

    @Override
    public a_2 adapter(CustomerAdapter adapter) {
      this.b = x7.h.b(adapter);
      return this;
    }

    @Override
    public a_2 application(Application application) {
      this.a = x7.h.b(application);
      return this;
    }

    @Override
    public CustomerAdapterDataSourceComponent build() {
      // Both fields go to x7.h.a with their expected class before construction; the two modules
      // are created anew on every build() call.
      x7.h.a(a, Application.class);
      x7.h.a(b, CustomerAdapter.class);
      return new b_2(new CoroutineContextModule(), new CoreCommonModule(), a, b);
    }
  }

  /**
   * The component; its field a points back at itself, and fields b through n hold the providers
   * set up by the method a.
   */
  private static final class b_2 implements CustomerAdapterDataSourceComponent {
    private final b_2 a;

    private i_2<Application> b;

    private i_2<PaymentConfiguration> c;

    private i_2<Function0<String>> d;

    private i_2<CoroutineContext> e;

    private i_2<PaymentAnalyticsRequestFactory> f;

    private i_2<Logger> g;

    private i_2<DefaultAnalyticsRequestExecutor> h_3;

    private i_2<StripeApiRepository> i;

    private i_2<RealElementsSessionRepository> j;

    private i_2<CustomerAdapter> k;

    private i_2<AnalyticsRequestFactory> l;

    private i_2<RealErrorReporter> m;

    private i_2<CustomerAdapterDataSource> n;

    private b_2(CoroutineContextModule coroutineContextModule,
        CoreCommonModule coreCommonModule, Application applicationParam,
        CustomerAdapter customerAdapterParam) {
      this.a = this;
      a(coroutineContextModule, coreCommonModule, applicationParam, customerAdapterParam);
    }

    /**
     * Order matters: each line reads fields assigned by earlier lines, so moving a line above its
     * inputs would hand null, Java's default for an unset field, to that factory.
     */
    @SuppressWarnings("unchecked")
    private void a(final CoroutineContextModule coroutineContextModule,
        final CoreCommonModule coreCommonModule, final Application applicationParam,
        final CustomerAdapter customerAdapterParam) {
      this.b = x7.f_2.a(applicationParam);
      this.c = com.stripe.android.customersheet.injection.g_2.a(b);
      this.d = com.stripe.android.customersheet.injection.h.a(c);
      this.e = x7.d_2.c(x6.d_2.a(coroutineContextModule));
      this.f = com.stripe.android.networking.c_2.a((q8.a_2) b, d, k_2.a());
      this.g = x7.d_2.c(x6.b_2.a(coreCommonModule, j_2.a()));
      this.h_3 = com.stripe.android.core.networking.f_2.a(g, e);
      // The API repository draws on almost every earlier provider: Application, String supplier,
      // coroutine context, request factory, executor and logger.
      this.i = p0_2.a((q8.a_2) b, d, e, k_2.a(), f, (q8.a_2) h_3, g);
      this.j = com.stripe.android.paymentsheet.repositories.b_2.a(i, c, e);
      this.k = x7.f_2.a(customerAdapterParam);
      this.l = com.stripe.android.customersheet.injection.f_2.a((q8.a_2) b, c);
      this.m = com.stripe.android.payments.core.analytics.h.a((q8.a_2) h_3, l);
      // n combines the elements session repository j, the adapter k, the error reporter m and the
      // context e, and is the only provider the getters read.
      this.n = x7.d_2.c(com.stripe.android.customersheet.data.a_2.a((q8.a_2) j, k, (q8.a_2) m, e));
    }

    @Override
    public CustomerSheetInitializationDataSource getCustomerSheetInitializationDataSource() {
      // All four getters return n.get(); this compiles only because CustomerAdapterDataSource
      // implements each of the four interfaces.
      return n.get();
    }

    @Override
    public CustomerSheetIntentDataSource getCustomerSheetIntentDataSource() {
      return n.get();
    }

    @Override
    public CustomerSheetPaymentMethodDataSource getCustomerSheetPaymentMethodDataSource() {
      return n.get();
    }

    @Override
    public CustomerSheetSavedSelectionDataSource getCustomerSheetSavedSelectionDataSource(
        ) {
      return n.get();
    }
  }
}
