/*
 * Supplies the UserSessionManager, built by UserSessionModule from the DAO master alone. Most
 * other factories depend on it, so its first get() usually runs inside another factory's get() and
 * pulls the DAO master in with it.
 */
package app.di;

import com.bribeza.go.dagger.UserSessionModule;
import com.bribeza.go.greendao.manager.UserSessionManager;
import app.db.SchemaV2DaoMaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionManagerProvider implements Factory<UserSessionManager> {
  private final UserSessionModule module;

  private final Provider<SchemaV2DaoMaster> daoMasterProvider;

  public UserSessionManagerProvider(UserSessionModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public UserSessionManager get() {
    // Each call builds a new manager unless the component's DoubleCheck wrapper has already cached
    // one.
    return proxyProvideUserSessionManager(module, daoMasterProvider.get());
  }

  public static UserSessionManagerProvider create(UserSessionModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider) {
    return new UserSessionManagerProvider(module, daoMasterProvider);
  }

  /**
   * Throws NullPointerException with the given message if provideUserSessionManager returns null.
   */
  public static UserSessionManager proxyProvideUserSessionManager(UserSessionModule instance,
      SchemaV2DaoMaster daoMaster) {
    return Preconditions.checkNotNull(
        instance.provideUserSessionManager(daoMaster), "Cannot return null from a non-@Nullable @Provides method");
  }
}
