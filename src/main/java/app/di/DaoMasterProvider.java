/*
 * Supplies the SchemaV2DaoMaster by calling the HTTP module's provideDaoMaster$app_googleBundle()
 * on every get(). It caches nothing itself, so keeping a single instance depends on the
 * component's DoubleCheck wrapper.
 */
package app.di;

import app.db.SchemaV2DaoMaster;
import com.bribeza.go.dagger.HTTPModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoMasterProvider implements Factory<SchemaV2DaoMaster> {
  private final HTTPModule module;

  public DaoMasterProvider(HTTPModule module) {
    this.module = module;
  }

  @Override
  public SchemaV2DaoMaster get() {
    return proxyProvideDaoMaster(module);
  }

  public static DaoMasterProvider create(HTTPModule module) {
    return new DaoMasterProvider(module);
  }

  /**
   * A null from the module raises NullPointerException with the given message.
   */
  public static SchemaV2DaoMaster proxyProvideDaoMaster(HTTPModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDaoMaster$app_googleBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
