/*
 * Supplies a SipProfileInfoManager from SipSessionModule and the DAO master. Unlike the SIP
 * session factory, it needs no user session manager, so its first get() builds at most the DAO
 * master before calling the module.
 */
package app.di;

import com.bribeza.go.dagger.SipSessionModule;
import com.bribeza.go.greendao.manager.SipProfileInfoManager;
import app.db.SchemaV2DaoMaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SipProfileInfoManagerProvider implements Factory<SipProfileInfoManager> {
  private final SipSessionModule module;

  private final Provider<SchemaV2DaoMaster> daoMasterProvider;

  public SipProfileInfoManagerProvider(SipSessionModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public SipProfileInfoManager get() {
    // Resolves the DAO master on every call; in the component that is the one cached
    // SchemaV2DaoMaster.
    return proxyProvideSipProfileInfoManager(module, daoMasterProvider.get());
  }

  public static SipProfileInfoManagerProvider create(SipSessionModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider) {
    return new SipProfileInfoManagerProvider(module, daoMasterProvider);
  }

  /**
   * Calls provideSipProfileInfoManager with the DAO master and throws NullPointerException with
   * the given message if the result is null.
   */
  public static SipProfileInfoManager proxyProvideSipProfileInfoManager(SipSessionModule instance,
      SchemaV2DaoMaster daoMaster) {
    return Preconditions.checkNotNull(
        instance.provideSipProfileInfoManager(daoMaster), "Cannot return null from a non-@Nullable @Provides method");
  }
}
