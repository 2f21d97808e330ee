/*
 * Provides DeleteNotificationData objects to Dagger: create wraps a NotificationsRepository
 * provider, and get() resolves it on each call and passes the repository through newInstance to
 * the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class DeleteNotificationData_Factory implements Factory<DeleteNotificationData> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public DeleteNotificationData_Factory(Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteNotificationData get() {
    // No caching happens here, so repeated calls return separate DeleteNotificationData objects.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteNotificationData_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new DeleteNotificationData_Factory(repositoryProvider);
  }

  public static DeleteNotificationData newInstance(NotificationsRepository repository) {
    return new DeleteNotificationData(repository);
  }
}
