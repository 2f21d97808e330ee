/*
 * Supplies the app Version by calling provideAppVersion on the AppModule instance held since
 * construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version;

public final class AppModule_ProvideAppVersionFactory implements Factory<Version> {
  private final AppModule module;

  public AppModule_ProvideAppVersionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Version get() {
    return provideAppVersion(module);
  }

  public static AppModule_ProvideAppVersionFactory create(AppModule module) {
    return new AppModule_ProvideAppVersionFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
   * never hands a null Version to its caller.
   */
  public static Version provideAppVersion(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersion());
  }
}
