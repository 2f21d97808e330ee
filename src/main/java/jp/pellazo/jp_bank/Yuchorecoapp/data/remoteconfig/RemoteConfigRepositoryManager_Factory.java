/*
 * Builds RemoteConfigRepositoryManager objects for dependency injection from one AppDispatchers
 * dependency, which is held as a Provider and resolved only when get() runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

public final class RemoteConfigRepositoryManager_Factory implements Factory<RemoteConfigRepositoryManager> {
  private final Provider<AppDispatchers> dispatchersProvider;

  public RemoteConfigRepositoryManager_Factory(Provider<AppDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RemoteConfigRepositoryManager get() {
    // Every call asks the provider for dispatchers and constructs a new manager, because nothing
    // is cached here; two get() calls give two distinct objects.
    return newInstance(dispatchersProvider.get());
  }

  public static RemoteConfigRepositoryManager_Factory create(
      Provider<AppDispatchers> dispatchersProvider) {
    return new RemoteConfigRepositoryManager_Factory(dispatchersProvider);
  }

  public static RemoteConfigRepositoryManager newInstance(AppDispatchers dispatchers) {
    return new RemoteConfigRepositoryManager(dispatchers);
  }
}
