/*
 * Supplies a RecordDaoManager, built by RecordFileModule from the DAO master and the user session
 * manager. get() resolves both providers, DAO master first, and gives them to the static proxy,
 * which calls the module and rejects null. The factory holds only providers, so one shared manager
 * exists only through the component's DoubleCheck wrapper.
 */
package app.di;

import com.bribeza.go.dagger.RecordFileModule;
import com.bribeza.go.greendao.manager.RecordDaoManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import app.db.SchemaV2DaoMaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecordDaoManagerProvider implements Factory<RecordDaoManager> {
  private final RecordFileModule module;

  private final Provider<SchemaV2DaoMaster> daoMasterProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public RecordDaoManagerProvider(RecordFileModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public RecordDaoManager get() {
    // When the component wraps both providers, repeated calls here pass the same DAO master and
    // user session manager, yet each call still asks the module for a new manager.
    return proxyProvideRecordDaoManager(module, daoMasterProvider.get(), userSessionManagerProvider.get());
  }

  public static RecordDaoManagerProvider create(RecordFileModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new RecordDaoManagerProvider(module, daoMasterProvider, userSessionManagerProvider);
  }

  /**
   * Throws NullPointerException with the given message if provideRecordDaoManager returns null.
   */
  public static RecordDaoManager proxyProvideRecordDaoManager(RecordFileModule instance,
      SchemaV2DaoMaster daoMaster, UserSessionManager userSessionManager) {
    return Preconditions.checkNotNull(
        instance.provideRecordDaoManager(daoMaster, userSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
