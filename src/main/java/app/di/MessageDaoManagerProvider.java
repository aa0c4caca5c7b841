/*
 * Supplies a MessageDaoManager, built by MessageModule from the DAO master and the user session
 * manager. get() resolves both providers, DAO master first, and hands them to the static proxy,
 * which calls the module and rejects null. The factory keeps no result, so reuse of one manager
 * depends on the component's DoubleCheck wrapper.
 */
package app.di;

import com.bribeza.go.dagger.MessageModule;
import com.bribeza.go.greendao.manager.MessageDaoManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import app.db.SchemaV2DaoMaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDaoManagerProvider implements Factory<MessageDaoManager> {
  private final MessageModule module;

  private final Provider<SchemaV2DaoMaster> daoMasterProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public MessageDaoManagerProvider(MessageModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public MessageDaoManager get() {
    // Inside the component the user session manager itself is built from the DAO master, so both
    // arguments end up sharing one SchemaV2DaoMaster.
    return proxyProvideMessageDaoManager(module, daoMasterProvider.get(), userSessionManagerProvider.get());
  }

  public static MessageDaoManagerProvider create(MessageModule module,
      Provider<SchemaV2DaoMaster> daoMasterProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new MessageDaoManagerProvider(module, daoMasterProvider, userSessionManagerProvider);
  }

  /**
   * Throws NullPointerException with the given message if provideMessageDaoManager returns null.
   */
  public static MessageDaoManager proxyProvideMessageDaoManager(MessageModule instance,
      SchemaV2DaoMaster daoMaster, UserSessionManager userSessionManager) {
    return Preconditions.checkNotNull(
        instance.provideMessageDaoManager(daoMaster, userSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
