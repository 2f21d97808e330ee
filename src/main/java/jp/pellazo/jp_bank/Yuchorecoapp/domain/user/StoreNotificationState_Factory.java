/*
 * Supplies StoreNotificationState objects to Dagger: each get() pulls a TokenStore from the held
 * provider and constructs a new instance around it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreNotificationState_Factory implements Factory<StoreNotificationState> {
  private final Provider<TokenStore> repositoryProvider;

  public StoreNotificationState_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreNotificationState get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it does the same as calling the public constructor
   * with the same provider.
   */
  public static StoreNotificationState_Factory create(Provider<TokenStore> repositoryProvider) {
    return new StoreNotificationState_Factory(repositoryProvider);
  }

  public static StoreNotificationState newInstance(TokenStore repository) {
    return new StoreNotificationState(repository);
  }
}
