/*
 * Builds RegisterDeviceForNotifications objects for Dagger from three dependencies: a
 * NotificationsRepository, a GetUserForPreference and a CoroutineScope. The providers are stored
 * in the order create receives them; each get() resolves all three and hands them to newInstance,
 * which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;

import kotlinx.coroutines.CoroutineScope;

public final class RegisterDeviceForNotifications_Factory implements Factory<RegisterDeviceForNotifications> {
  private final Provider<NotificationsRepository> repositoryProvider;

  /**
   * Holds a GetUserForPreference provider despite its field name; it fills the constructor's
   * second parameter.
   */
  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  /**
   * Supplies the CoroutineScope the built object is given as its third constructor argument.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public RegisterDeviceForNotifications_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RegisterDeviceForNotifications get() {
    // The three providers are resolved left to right on every call, so the resulting object
    // receives the repository, user lookup and scope in that order.
    return newInstance(repositoryProvider.get(), getUserDataStoreProvider.get(), scopeProvider.get());
  }

  public static RegisterDeviceForNotifications_Factory create(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RegisterDeviceForNotifications_Factory(repositoryProvider, getUserDataStoreProvider, scopeProvider);
  }

  /**
   * Callable directly with already-built dependencies, skipping the providers.
   */
  public static RegisterDeviceForNotifications newInstance(NotificationsRepository repository,
      GetUserForPreference getUserDataStore, CoroutineScope scope) {
    return new RegisterDeviceForNotifications(repository, getUserDataStore, scope);
  }
}
