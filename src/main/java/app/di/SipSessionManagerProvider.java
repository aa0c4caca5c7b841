/*
 * Supplies a SipSessionManager, built by SipSessionModule from the DAO master and the user session
 * manager. get() resolves both providers, DAO master first, then the static proxy calls the module
 * and rejects null. The same module instance also backs the SIP profile factory, and
 * single-instance behaviour comes from the component's DoubleCheck wrapper.
 */
package app.di;

import com.bribeza.go.dagger.SipSessionModule;
import com.bribeza.go.greendao.manager.SipSessionManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import app.db.SchemaV2DaoMaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SipSessionManagerProvider implements Factory<SipSessionManager> {
  private final SipSessionModule module;

  private final Provider<SchemaV2DaoMaster> daoMasterProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public SipSessionManagerProvider(SipSessionModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public SipSessionManager get() {
    // On a fresh component this call builds the DAO master, then the user session manager on top
    // of it, so both arguments share one database object.
    return proxyProvideSipSessionManager(module, daoMasterProvider.get(), userSessionManagerProvider.get());
  }

  public static SipSessionManagerProvider create(SipSessionModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new SipSessionManagerProvider(module, daoMasterProvider, userSessionManagerProvider);
  }

  /**
   * A null from provideSipSessionManager raises NullPointerException with the given message.
   */
  public static SipSessionManager proxyProvideSipSessionManager(SipSessionModule instance,
      SchemaV2DaoMaster daoMaster, UserSessionManager userSessionManager) {
    return Preconditions.checkNotNull(
        instance.provideSipSessionManager(daoMaster, userSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
