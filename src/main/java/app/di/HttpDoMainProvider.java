/*
 * Builds an HttpDoMain from the HTTP module and five injected providers. get() resolves each
 * provider and forwards the results to proxyProvideHttpDoMain, which calls the module and rejects
 * a null result. The factory stores providers rather than objects, so nothing is created until
 * get() runs. Every call to get() asks the module for a new HttpDoMain, and single-instance
 * behaviour comes only from the DoubleCheck wrapper that the component puts around this factory.
 */
package app.di;

import com.bribeza.go.dagger.HTTPModule;
import com.bribeza.go.greendao.manager.JsonCacheDaoManager;
import com.bribeza.go.greendao.manager.MessageDaoManager;
import com.bribeza.go.greendao.manager.SipSessionManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import com.bribeza.go.network.HttpDoMain;
import com.bribeza.go.network.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpDoMainProvider implements Factory<HttpDoMain> {
  private final HTTPModule module;

  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<JsonCacheDaoManager> jsonCacheDaoManagerProvider;

  private final Provider<SipSessionManager> sipSessionManagerProvider;

  private final Provider<MessageDaoManager> messageDaoManagerProvider;

  public HttpDoMainProvider(HTTPModule module, Provider<RetrofitClient> retrofitClientProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<JsonCacheDaoManager> jsonCacheDaoManagerProvider,
      Provider<SipSessionManager> sipSessionManagerProvider,
      Provider<MessageDaoManager> messageDaoManagerProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.jsonCacheDaoManagerProvider = jsonCacheDaoManagerProvider;
    this.sipSessionManagerProvider = sipSessionManagerProvider;
    this.messageDaoManagerProvider = messageDaoManagerProvider;
  }

  @Override
  public HttpDoMain get() {
    // Java evaluates the arguments left to right, so the retrofit client is fetched first. With
    // the component's caching providers, that step also builds the user session manager, and the
    // next argument returns that same instance. Swapping arguments here changes creation order but
    // not which objects are shared.
    return proxyProvideHttpDoMain(
        module,
        retrofitClientProvider.get(),
        userSessionManagerProvider.get(),
        jsonCacheDaoManagerProvider.get(),
        sipSessionManagerProvider.get(),
        messageDaoManagerProvider.get());
  }

  /**
   * Takes providers, not instances, so it can be wired before any dependency exists.
   */
  public static HttpDoMainProvider create(HTTPModule module,
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<JsonCacheDaoManager> jsonCacheDaoManagerProvider,
      Provider<SipSessionManager> sipSessionManagerProvider,
      Provider<MessageDaoManager> messageDaoManagerProvider) {
    return new HttpDoMainProvider(
        module,
        retrofitClientProvider,
        userSessionManagerProvider,
        jsonCacheDaoManagerProvider,
        sipSessionManagerProvider,
        messageDaoManagerProvider);
  }

  /**
   * Being static, it can be called with ready objects and no providers at all. A null from
   * provideHttpDoMain$app_googleBundle raises NullPointerException with the given message instead
   * of reaching the application.
   */
  public static HttpDoMain proxyProvideHttpDoMain(HTTPModule instance,
      RetrofitClient retrofitClient, UserSessionManager userSessionManager,
      JsonCacheDaoManager jsonCacheDaoManager, SipSessionManager sipSessionManager,
      MessageDaoManager messageDaoManager) {
    return Preconditions.checkNotNull(
        instance.provideHttpDoMain$app_googleBundle(retrofitClient, userSessionManager, jsonCacheDaoManager, sipSessionManager, messageDaoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
