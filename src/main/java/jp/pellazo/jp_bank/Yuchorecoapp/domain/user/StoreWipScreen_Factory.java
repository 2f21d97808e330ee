/*
 * Supplies StoreWipScreen objects to Dagger, building each one from a TokenStore that get()
 * resolves from the held provider.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreWipScreen_Factory implements Factory<StoreWipScreen> {
  private final Provider<TokenStore> repositoryProvider;

  public StoreWipScreen_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreWipScreen get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static way to wrap a provider in this factory; it does the same as the public constructor.
   */
  public static StoreWipScreen_Factory create(Provider<TokenStore> repositoryProvider) {
    return new StoreWipScreen_Factory(repositoryProvider);
  }

  public static StoreWipScreen newInstance(TokenStore repository) {
    return new StoreWipScreen(repository);
  }
}
