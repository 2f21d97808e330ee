/*
 * Supplies AddNotificationEntity objects to Dagger: the stored NotificationsRepository provider is
 * resolved on every get() call and its result is handed to newInstance, which invokes the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class AddNotificationEntity_Factory implements Factory<AddNotificationEntity> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public AddNotificationEntity_Factory(Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddNotificationEntity get() {
    // Each call builds a new AddNotificationEntity; whether the repository inside is shared
    // depends only on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static AddNotificationEntity_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new AddNotificationEntity_Factory(repositoryProvider);
  }

  public static AddNotificationEntity newInstance(NotificationsRepository repository) {
    return new AddNotificationEntity(repository);
  }
}
