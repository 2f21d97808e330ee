/*
 * Produces the IO CoroutineScope for injection, feeding the AppDispatchers from its provider into
 * AppDispatchersModule.provideCoroutineScopeIo. The provider is only resolved when get runs, not
 * when the factory is built.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class AppDispatchersModule_ProvideCoroutineScopeIoFactory implements Factory<CoroutineScope> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public AppDispatchersModule_ProvideCoroutineScopeIoFactory(
      Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeIo(appDispatchersProvider.get());
  }

  public static AppDispatchersModule_ProvideCoroutineScopeIoFactory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new AppDispatchersModule_ProvideCoroutineScopeIoFactory(appDispatchersProvider);
  }

  public static CoroutineScope provideCoroutineScopeIo(AppDispatchers appDispatchers) {
    // A null result from the module throws here, so get never hands out a null scope.
    return Preconditions.checkNotNullFromProvides(AppDispatchersModule.INSTANCE.provideCoroutineScopeIo(appDispatchers));
  }
}
