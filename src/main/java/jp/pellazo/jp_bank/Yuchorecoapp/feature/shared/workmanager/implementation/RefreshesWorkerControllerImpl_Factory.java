/*
 * Creates RefreshesWorkerControllerImpl instances for Dagger, each wrapping the WorkManager
 * fetched from the provider at the moment get() runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshesWorkerControllerImpl_Factory implements Factory<RefreshesWorkerControllerImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public RefreshesWorkerControllerImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public RefreshesWorkerControllerImpl get() {
    // The factory stores no instance, so each call here constructs a new controller with whatever
    // WorkManager the provider returns.
    return newInstance(workManagerProvider.get());
  }

  public static RefreshesWorkerControllerImpl_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new RefreshesWorkerControllerImpl_Factory(workManagerProvider);
  }

  /**
   * Static so a controller can be built from an already resolved WorkManager without going through
   * a factory object.
   */
  public static RefreshesWorkerControllerImpl newInstance(WorkManager workManager) {
    return new RefreshesWorkerControllerImpl(workManager);
  }
}
