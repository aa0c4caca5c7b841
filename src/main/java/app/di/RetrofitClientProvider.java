/*
 * Supplies a RetrofitClient from the HTTP module and a UserSessionManager. get() resolves the user
 * session provider, which in the component first builds the DAO master, and then the proxy calls
 * provideRetrofitClient$app_googleBundle and rejects null.
 */
package app.di;

import com.bribeza.go.dagger.HTTPModule;
import com.bribeza.go.greendao.manager.UserSessionManager;
import com.bribeza.go.network.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitClientProvider implements Factory<RetrofitClient> {
  private final HTTPModule module;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public RetrofitClientProvider(HTTPModule module,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.module = module;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public RetrofitClient get() {
    // Each call asks the module for a new client; the component's DoubleCheck wrapper is what
    // keeps one.
    return proxyProvideRetrofitClient(module, userSessionManagerProvider.get());
  }

  public static RetrofitClientProvider create(HTTPModule module,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new RetrofitClientProvider(module, userSessionManagerProvider);
  }

  /**
   * A null from the module raises NullPointerException with the given message.
   */
  public static RetrofitClient proxyProvideRetrofitClient(HTTPModule instance,
      UserSessionManager userSessionManager) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitClient$app_googleBundle(userSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
