/*
 * Constructs a NotificationsWorkerControllerImpl around a WorkManager. get() takes the WorkManager
 * from its provider and calls newInstance, so each get() yields a new controller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsWorkerControllerImpl_Factory implements Factory<NotificationsWorkerControllerImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public NotificationsWorkerControllerImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public NotificationsWorkerControllerImpl get() {
    return newInstance(workManagerProvider.get());
  }

  public static NotificationsWorkerControllerImpl_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new NotificationsWorkerControllerImpl_Factory(workManagerProvider);
  }

  /**
   * Static so code can build the controller from a WorkManager it already holds. There is no null
   * check here, because a constructor result cannot be null.
   */
  public static NotificationsWorkerControllerImpl newInstance(WorkManager workManager) {
    return new NotificationsWorkerControllerImpl(workManager);
  }
}
