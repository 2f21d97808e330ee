/*
 * Provides GetNotifications objects to Dagger by storing a NotificationsRepository provider,
 * resolving it on each get(), and passing the repository to newInstance, which calls the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetNotifications_Factory(Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotifications get() {
    // Each call yields a new GetNotifications, because this factory holds no instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetNotifications_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new GetNotifications_Factory(repositoryProvider);
  }

  public static GetNotifications newInstance(NotificationsRepository repository) {
    return new GetNotifications(repository);
  }
}
