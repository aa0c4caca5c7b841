/*
 * Builds the application's object graph and pushes it into a GoApplication. create() runs
 * Builder.build(), which makes a default instance of each of the seven modules and passes them to
 * the constructor. initialize() then chains one factory per dependency, each wrapped in a caching
 * DoubleCheck provider, and later factories hold references to earlier ones. inject() pulls every
 * cached object and hands it to the ApplicationInjector setters. Nothing is built until inject()
 * first calls get(), and the caches live in this instance's fields, so two components from two
 * create() calls share no objects.
 */
package app.di;

import app.db.SchemaV2DaoMaster;
import com.bribeza.go.dagger.HTTPModule;
import com.bribeza.go.dagger.JsonCacheModule;
import com.bribeza.go.dagger.MessageModule;
import com.bribeza.go.dagger.RecentModule;
import com.bribeza.go.dagger.RecordFileModule;
import com.bribeza.go.dagger.SipSessionModule;
import com.bribeza.go.dagger.UserSessionModule;
import com.bribeza.go.greendao.manager.JsonCacheDaoManager;
import com.bribeza.go.greendao.manager.MessageDaoManager;
import com.bribeza.go.greendao.manager.RecentManager;
import com.bribeza.go.greendao.manager.RecordDaoManager;
import com.bribeza.go.greendao.manager.SipProfileInfoManager;
import com.bribeza.go.greendao.manager.SipSessionManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import com.bribeza.go.init.ApplicationInjector;
import com.bribeza.go.init.GoApplication;
import com.bribeza.go.network.HttpDoMain;
import com.bribeza.go.network.RetrofitClient;
import com.bribeza.go.utils.imageLoadUtil.ImageLoader;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Read by six factories (user session, SIP session, SIP profile, message, recent, record), so
   * all of them see the same SchemaV2DaoMaster once it exists.
   */
  private Provider<SchemaV2DaoMaster> daoMasterProvider;

  /**
   * Read by six other factories (retrofit client, SIP session, message, HttpDoMain, recent,
   * record), which therefore all share one UserSessionManager.
   */
  private Provider<UserSessionManager> userSessionManagerProvider;

  private Provider<RetrofitClient> retrofitClientProvider;

  private Provider<JsonCacheDaoManager> jsonCacheDaoManagerProvider;

  private Provider<SipSessionManager> sipSessionManagerProvider;

  private Provider<MessageDaoManager> messageDaoManagerProvider;

  private Provider<HttpDoMain> httpDoMainProvider;

  private Provider<SipProfileInfoManager> sipProfileInfoManagerProvider;

  private Provider<RecentManager> recentManagerProvider;

  private Provider<RecordDaoManager> recordDaoManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Private, so Builder.build() is the only caller, and it never passes a null module.
   */
  private DaggerAppComponent(HTTPModule httpModule, JsonCacheModule jsonCacheModule,
      UserSessionModule userSessionModule, SipSessionModule sipSessionModule,
      MessageModule messageModule, RecentModule recentModule, RecordFileModule recordFileModule) {

    initialize(httpModule, jsonCacheModule, userSessionModule, sipSessionModule, messageModule, recentModule, recordFileModule);

  }

  /**
   * Each call yields a separate graph with its own caches; nothing inside is created until
   * inject() runs.
   */
  public static AppComponent create() {
    return new DaggerAppComponent.Builder().build();

  }

  // Every provider is wrapped so that each dependency is created once and then reused.
  @SuppressWarnings("unchecked")
  private void initialize(final HTTPModule httpModule, final JsonCacheModule jsonCacheModule,
      final UserSessionModule userSessionModule, final SipSessionModule sipSessionModule,
      final MessageModule messageModule, final RecentModule recentModule,
      final RecordFileModule recordFileModule) {
    // Order matters here: each factory captures the current value of the fields passed to it.
    // Moving this line below the next would hand UserSessionManagerProvider a null provider, and
    // its first get() would throw NullPointerException.
    this.daoMasterProvider = DoubleCheck.provider(DaoMasterProvider.create(httpModule));
    this.userSessionManagerProvider = DoubleCheck.provider(UserSessionManagerProvider
        .create(userSessionModule, daoMasterProvider));
    // Must follow the user session assignment, because the retrofit factory keeps that provider.
    this.retrofitClientProvider =
        DoubleCheck.provider(RetrofitClientProvider.create(httpModule, userSessionManagerProvider));
    this.jsonCacheDaoManagerProvider =
        DoubleCheck.provider(JsonCacheDaoManagerProvider.create(jsonCacheModule));
    this.sipSessionManagerProvider = DoubleCheck.provider(SipSessionManagerProvider
        .create(sipSessionModule, daoMasterProvider, userSessionManagerProvider));
    this.messageDaoManagerProvider = DoubleCheck.provider(MessageDaoManagerProvider.create(messageModule,
        daoMasterProvider, userSessionManagerProvider));
    // The widest node: its first get() walks the retrofit client, user session, JSON cache, SIP
    // session and message factories, and each of those builds its own dependencies only if they
    // are not yet cached.
    this.httpDoMainProvider = DoubleCheck
        .provider(HttpDoMainProvider.create(httpModule, retrofitClientProvider,
            userSessionManagerProvider, jsonCacheDaoManagerProvider, sipSessionManagerProvider,
            messageDaoManagerProvider));
    this.sipProfileInfoManagerProvider = DoubleCheck
        .provider(SipProfileInfoManagerProvider.create(sipSessionModule, daoMasterProvider));
    this.recentManagerProvider = DoubleCheck
        .provider(RecentManagerProvider.create(recentModule, daoMasterProvider, userSessionManagerProvider));
    this.recordDaoManagerProvider = DoubleCheck.provider(
        RecordDaoManagerProvider.create(recordFileModule, daoMasterProvider, userSessionManagerProvider));
    // The same HTTPModule instance also feeds the DAO master, retrofit client and HttpDoMain
    // factories.
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderProvider.create(httpModule));

  }

  /**
   * Each get() returns the cached instance or builds it on first use. Example on a fresh
   * component: the first line builds the DAO master, then the user session manager, retrofit
   * client, JSON cache, SIP session and message managers. The following lines for those types
   * return the same objects, and only the SIP profile, recent, record and image loader objects are
   * still built here.
   */
  private GoApplication injectApplication(GoApplication instance) {
      ApplicationInjector.setDomain(instance, httpDoMainProvider.get());
      ApplicationInjector.setUserSessionManager(instance, userSessionManagerProvider.get());
      ApplicationInjector.setSipSessionManager(instance, sipSessionManagerProvider.get());
      ApplicationInjector.setSipProfileInfoManager(instance, sipProfileInfoManagerProvider.get());
      ApplicationInjector.setRecentManager(instance, recentManagerProvider.get());
      ApplicationInjector.setCacheDaoManager(instance, jsonCacheDaoManagerProvider.get());
      ApplicationInjector.setMessageDaoManager(instance, messageDaoManagerProvider.get());
      ApplicationInjector.setRecordDaoManager(instance, recordDaoManagerProvider.get());
      ApplicationInjector.setImageLoader(instance, imageLoaderProvider.get());
      return instance;
  }

  /**
   * A second call, on the same or another GoApplication, hands over the same objects, because the
   * providers cache per component.
   */
  @Override
  public void inject(GoApplication goApplication) {
    injectApplication(goApplication);
  }

  /**
   * No member assigns a module before build(), so every null check below finds null and build()
   * always creates fresh default modules.
   */
  public static final class Builder {
    private HTTPModule httpModule;

    private JsonCacheModule jsonCacheModule;

    private UserSessionModule userSessionModule;

    private SipSessionModule sipSessionModule;

    private MessageModule messageModule;

    private RecentModule recentModule;

    private RecordFileModule recordFileModule;

    private Builder() {
    }
    
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HTTPModule();
      }
      if (jsonCacheModule == null) {
        this.jsonCacheModule = new JsonCacheModule();
      }
      if (userSessionModule == null) {
        this.userSessionModule = new UserSessionModule();
      }
      if (sipSessionModule == null) {
        this.sipSessionModule = new SipSessionModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      if (recentModule == null) {
        this.recentModule = new RecentModule();
      }
      if (recordFileModule == null) {
        this.recordFileModule = new RecordFileModule();
      }
      return new DaggerAppComponent(httpModule, jsonCacheModule, userSessionModule, sipSessionModule, messageModule, recentModule, recordFileModule
      );
    }

  }

}
