/*
 * Supplies a JsonCacheDaoManager from JsonCacheModule. The module method takes no argument, so
 * unlike most manager factories this one never touches the DAO master or the user session. Every
 * get() asks the module again.
 */
package app.di;

import com.bribeza.go.dagger.JsonCacheModule;
import com.bribeza.go.greendao.manager.JsonCacheDaoManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonCacheDaoManagerProvider implements Factory<JsonCacheDaoManager> {
  private final JsonCacheModule module;

  public JsonCacheDaoManagerProvider(JsonCacheModule module) {
    this.module = module;
  }

  @Override
  public JsonCacheDaoManager get() {
    return proxyProvideJsonCacheDaoManager(module);
  }

  public static JsonCacheDaoManagerProvider create(JsonCacheModule module) {
    return new JsonCacheDaoManagerProvider(module);
  }

  /**
   * A null from provideJsonCacheDaoManager() raises NullPointerException with the given message.
   */
  public static JsonCacheDaoManager proxyProvideJsonCacheDaoManager(JsonCacheModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJsonCacheDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
