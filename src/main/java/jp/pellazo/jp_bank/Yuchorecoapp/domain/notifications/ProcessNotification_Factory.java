/*
 * Supplies ProcessNotification objects to Dagger: a NotificationsRepository provider is stored,
 * and every get() resolves it and passes the repository to newInstance, which calls the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class ProcessNotification_Factory implements Factory<ProcessNotification> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public ProcessNotification_Factory(Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProcessNotification get() {
    // Nothing is cached, so each call returns a distinct ProcessNotification object.
    return newInstance(repositoryProvider.get());
  }

  public static ProcessNotification_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new ProcessNotification_Factory(repositoryProvider);
  }

  public static ProcessNotification newInstance(NotificationsRepository repository) {
    return new ProcessNotification(repository);
  }
}
