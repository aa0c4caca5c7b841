/*
 * Assembles the native Link component. A builder collects a LinkConfiguration, a Context and two
 * String suppliers, one for the publishable key and one for the account id. build hands them to an
 * implementation whose constructor wires the whole dependency graph once. Wiring runs from leaf
 * values (IO context, usage tokens, logging flag, locale, duration) through the logger, analytics
 * executor and request factories and the Stripe and consumers APIs, up to the Link repository,
 * events reporter and account manager. The four inputs are wrapped by f_2.a and many computed
 * sources by d_2.c, and the getters read only from these fields.
 */
package com.stripe.android.link.injection;

import android.content.Context;

import com.stripe.android.core.Logger;
import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutorCreator;
import com.stripe.android.core.utils.DurationProvider;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.account.DefaultLinkAccountManager;
import com.stripe.android.link.account.DefaultLinkAccountManagerCreator;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.link.analytics.DefaultLinkEventsReporter;
import com.stripe.android.link.analytics.DefaultLinkEventsReporterCreator;
import com.stripe.android.link.analytics.LinkEventsReporter;
import com.stripe.android.link.repositories.LinkApiRepository;
import com.stripe.android.link.repositories.LinkApiRepositoryCreator;
import com.stripe.android.link.repositories.LinkRepository;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.PaymentAnalyticsRequestFactoryCreator;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.StripeApiRepositoryCreator;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.payments.core.analytics.RealErrorReporter;
import com.stripe.android.payments.core.analytics.RealErrorReporterCreator;
import com.stripe.android.repository.ConsumersApiService;

import java.util.Locale;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import x7.d_2;
import x7.f_2;
import x7.h;
import x7.i_2;

public final class NativeLinkComponentFactory {
  /**
   * Each call returns a fresh builder, so values set for one build never carry into another.
   */
  public static NativeLinkComponent.Builder builder() {
    return new NativeLinkComponentBuilder();
  }

  /**
   * Each setter stores its argument through h.b and returns this for chaining. Nothing is read
   * until build, so the setters may be called in any order.
   */
  private static final class NativeLinkComponentBuilder implements NativeLinkComponent.Builder {
    private LinkConfiguration configuration;

    private Function0<String> publishableKeyProvider;

    private Function0<String> stripeAccountIdProvider;

    private Context context;

    @Override
    public NativeLinkComponentBuilder configuration(LinkConfiguration arg0) {
      this.configuration = h.b(arg0);
      return this;
    }

    @Override
    public NativeLinkComponentBuilder context(Context arg0) {
      this.context = h.b(arg0);
      return this;
    }

    @Override
    public NativeLinkComponent build() {
      // h.a receives each of the four fields together with its declared class before any component
      // exists, so build checks the configuration, both suppliers and the context first.
      h.a(configuration, LinkConfiguration.class);
      h.a(publishableKeyProvider, Function0.class);
      h.a(stripeAccountIdProvider, Function0.class);
      h.a(context, Context.class);
      // The arguments must follow the constructor's order: configuration, publishable-key
      // supplier, account-id supplier, context. Both suppliers are Function0<String>, so swapping
      // them would still compile.
      return new NativeLinkComponentImpl(configuration, publishableKeyProvider, stripeAccountIdProvider, context);
    }

    @Override
    public NativeLinkComponentBuilder publishableKeyProvider(Function0<String> arg0) {
      this.publishableKeyProvider = h.b(arg0);
      return this;
    }

    @Override
    public NativeLinkComponentBuilder stripeAccountIdProvider(Function0<String> arg0) {
      this.stripeAccountIdProvider = h.b(arg0);
      return this;
    }
  }

  /**
   * Holds the wired graph; initialize assigns every dependency source once, and the getters only
   * read those fields.
   */
  private static final class NativeLinkComponentImpl implements NativeLinkComponent {
    private final NativeLinkComponentImpl self = this;

    /**
     * Kept directly so getConfiguration returns the exact object given to the builder, without
     * going through configurationProvider.
     */
    private final LinkConfiguration configuration;

    private i_2<LinkConfiguration> configurationProvider;

    private i_2<Function0<String>> publishableKeyProvider;

    private i_2<Function0<String>> stripeAccountIdProvider;

    private i_2<Context> contextProvider;

    private i_2<CoroutineContext> ioContextProvider;

    private i_2<Set<String>> productUsageTokensProvider;

    private i_2<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactoryProvider;

    private i_2<AnalyticsRequestExecutor> analyticsRequestExecutorProvider;

    private i_2<StripeRepository> stripeRepositoryProvider;

    private i_2<ConsumersApiService> consumersApiServiceProvider;

    private i_2<Locale> localeProvider;

    private i_2<AnalyticsRequestFactory> analyticsRequestFactoryProvider;

    private i_2<ErrorReporter> errorReporterProvider;

    private i_2<LinkRepository> linkRepositoryProvider;

    private i_2<LinkEventsReporter> linkEventsReporterProvider;

    private i_2<LinkAccountManager> linkAccountManagerProvider;

    private i_2<Boolean> enableLoggingProvider;

    private i_2<Logger> loggerProvider;

    /**
     * Concrete sources such as this one are built first and then stored, cast to a raw i_2 and
     * wrapped by d_2.c, in the matching interface-typed field; the getters use only those wrapped
     * fields.
     */
    private i_2<StripeApiRepository> stripeApiRepositoryProvider;

    private i_2<LinkApiRepository> linkApiRepository;

    private i_2<RealErrorReporter> realErrorReporter;

    private i_2<DefaultAnalyticsRequestExecutor> defaultAnalyticsRequestExecutorProvider;

    private i_2<DurationProvider> durationProvider;

    private i_2<DefaultLinkEventsReporter> defaultLinkEventsReporter;

    private i_2<DefaultLinkAccountManager> defaultLinkAccountManager;

    private NativeLinkComponentImpl(LinkConfiguration configurationParam,
        Function0<String> publishableKeyProviderParam,
        Function0<String> stripeAccountIdProviderParam, Context contextParam) {
      this.configuration = configurationParam;
      // Wiring runs inside the constructor, so every source field is set before any getter can be
      // called.
      initialize(configurationParam, publishableKeyProviderParam, stripeAccountIdProviderParam, contextParam);

    }

    private void initialize(final LinkConfiguration configurationParam,
        final Function0<String> publishableKeyProviderParam,
        final Function0<String> stripeAccountIdProviderParam, final Context contextParam) {
      // The four builder inputs become i_2 sources via f_2.a, so the Creator methods below, which
      // take i_2 arguments, can use them next to computed dependencies.
      this.configurationProvider = f_2.a(configurationParam);
      this.publishableKeyProvider = f_2.a(publishableKeyProviderParam);
      this.stripeAccountIdProvider = f_2.a(stripeAccountIdProviderParam);
      this.contextProvider = f_2.a(contextParam);
      this.ioContextProvider = d_2.c(IoContextProvider.getInstance());
      this.productUsageTokensProvider = d_2.c(ProductUsageTokensProvider.getInstance());
      // Assignment order matters: each line reads fields set on earlier lines, and an unassigned
      // field is still null. For example, loggerProvider needs enableLoggingProvider, and the
      // executor then needs loggerProvider and ioContextProvider. This payment analytics factory
      // is not wrapped by d_2.c; it feeds both the Stripe API repository and the events reporter.
      this.paymentAnalyticsRequestFactoryProvider = PaymentAnalyticsRequestFactoryCreator.create(contextProvider, publishableKeyProvider, productUsageTokensProvider);
      this.enableLoggingProvider = d_2.c(EnableLoggingProvider.getInstance());
      this.loggerProvider = d_2.c(LoggerProvider.create(enableLoggingProvider));
      this.defaultAnalyticsRequestExecutorProvider = DefaultAnalyticsRequestExecutorCreator.create(loggerProvider, ioContextProvider);
      // The default executor is converted through AnalyticsRequestExecutorProvider and then
      // wrapped; the Stripe API repository, the error reporter and the events reporter all consume
      // the resulting source.
      this.analyticsRequestExecutorProvider = d_2.c(AnalyticsRequestExecutorProvider.create(defaultAnalyticsRequestExecutorProvider));
      // StripeApiRepository takes seven sources: context, publishable key, IO context, usage
      // tokens, payment analytics factory, analytics executor and logger.
      this.stripeApiRepositoryProvider = StripeApiRepositoryCreator.create(contextProvider, publishableKeyProvider, ioContextProvider, productUsageTokensProvider, paymentAnalyticsRequestFactoryProvider, analyticsRequestExecutorProvider, loggerProvider);
      // The raw cast lets the StripeApiRepository source be stored as an i_2<StripeRepository>;
      // Java reports only an unchecked warning for it.
      this.stripeRepositoryProvider = d_2.c((i_2) stripeApiRepositoryProvider);
      this.consumersApiServiceProvider = d_2.c(NativeConsumersApiServiceProvider.create(loggerProvider, ioContextProvider));
      this.localeProvider = d_2.c(LocaleProvider.getInstance());
      // This analytics factory is separate from the payment analytics factory; here only the error
      // reporter is built from it.
      this.analyticsRequestFactoryProvider = d_2.c(AnalyticsRequestFactoryProvider.create(contextProvider, publishableKeyProvider));
      this.realErrorReporter = RealErrorReporterCreator.create(analyticsRequestExecutorProvider, analyticsRequestFactoryProvider);
      this.errorReporterProvider = d_2.c((i_2) realErrorReporter);
      // The Link API repository combines both suppliers, the Stripe repository, the consumers API,
      // the IO context, the locale and the error reporter, so all of these must already be
      // assigned.
      this.linkApiRepository = LinkApiRepositoryCreator.create(publishableKeyProvider, stripeAccountIdProvider, stripeRepositoryProvider, consumersApiServiceProvider, ioContextProvider, localeProvider, errorReporterProvider);
      this.linkRepositoryProvider = d_2.c((i_2) linkApiRepository);
      this.durationProvider = d_2.c(DurationProviderFactory.getInstance());
      // The events reporter reuses the executor, the payment analytics factory, the error
      // reporter, the IO context, the logger and the duration source.
      this.defaultLinkEventsReporter = DefaultLinkEventsReporterCreator.create(analyticsRequestExecutorProvider, paymentAnalyticsRequestFactoryProvider, errorReporterProvider, ioContextProvider, loggerProvider, durationProvider);
      this.linkEventsReporterProvider = d_2.c((i_2) defaultLinkEventsReporter);
      // The account manager sits at the top of the graph and depends on the configuration, the
      // Link repository, the events reporter and the error reporter.
      this.defaultLinkAccountManager = DefaultLinkAccountManagerCreator.create(configurationProvider, linkRepositoryProvider, linkEventsReporterProvider, errorReporterProvider);
      this.linkAccountManagerProvider = d_2.c((i_2) defaultLinkAccountManager);
    }

    @Override
    public LinkConfiguration getConfiguration() {
      return configuration;
    }

    @Override
    public LinkAccountManager getLinkAccountManager() {
      return linkAccountManagerProvider.get();
    }

    @Override
    public LinkEventsReporter getLinkEventsReporter() {
      return linkEventsReporterProvider.get();
    }

    @Override
    public Logger getLogger() {
      return loggerProvider.get();
    }

    @Override
    public LinkActivityViewModel getViewModel() {
      // A new LinkActivityViewModel is built on every call and receives this component along with
      // the account manager taken from the d_2.c-wrapped source.
      return new LinkActivityViewModel(this, linkAccountManagerProvider.get());
    }
  }
}
