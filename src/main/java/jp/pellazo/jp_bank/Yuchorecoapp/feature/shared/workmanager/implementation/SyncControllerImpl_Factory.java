/*
 * Produces SyncControllerImpl objects that wrap a WorkManager. create() builds the factory from a
 * WorkManager provider, and get() resolves that provider and then delegates to newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncControllerImpl_Factory implements Factory<SyncControllerImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public SyncControllerImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncControllerImpl get() {
    return newInstance(workManagerProvider.get());
  }

  public static SyncControllerImpl_Factory create(Provider<WorkManager> workManagerProvider) {
    return new SyncControllerImpl_Factory(workManagerProvider);
  }

  /**
   * Calls the constructor directly with the given WorkManager, so it can be used without any
   * provider.
   */
  public static SyncControllerImpl newInstance(WorkManager workManager) {
    return new SyncControllerImpl(workManager);
  }
}
