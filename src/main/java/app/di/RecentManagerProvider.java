/*
 * Supplies a RecentManager, built by RecentModule from the DAO master and the user session
 * manager. get() resolves both providers in that order and passes them to the static proxy, which
 * calls the module and rejects null. Nothing is cached here, so a single shared RecentManager
 * comes only from the component's DoubleCheck wrapper.
 */
package app.di;

import com.bribeza.go.dagger.RecentModule;
import com.bribeza.go.greendao.manager.RecentManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import app.db.SchemaV2DaoMaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentManagerProvider implements Factory<RecentManager> {
  private final RecentModule module;

  private final Provider<SchemaV2DaoMaster> daoMasterProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public RecentManagerProvider(RecentModule module, Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public RecentManager get() {
    // In the component, both providers return cached objects, and the user session manager was
    // itself built on the same DAO master.
    return proxyProvideRecentManager(module, daoMasterProvider.get(), userSessionManagerProvider.get());
  }

  /**
   * The parameter m is the RecentModule stored as module.
   */
  public static RecentManagerProvider create(RecentModule m,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new RecentManagerProvider(m, daoMasterProvider, userSessionManagerProvider);
  }

  /**
   * A null from provideRecentManager raises NullPointerException with the given message.
   */
  public static RecentManager proxyProvideRecentManager(RecentModule instance,
      SchemaV2DaoMaster daoMaster, UserSessionManager userSessionManager) {
    return Preconditions.checkNotNull(
        instance.provideRecentManager(daoMaster, userSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
