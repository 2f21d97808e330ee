/*
 * Supplies StoreRemoteConfigMessageId objects to Dagger: get() resolves the held TokenStore
 * provider and hands the result through newInstance to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreRemoteConfigMessageId_Factory implements Factory<StoreRemoteConfigMessageId> {
  /**
   * Kept as a Provider so that the TokenStore is fetched lazily, once for each object get()
   * builds, rather than once when the factory is created.
   */
  private final Provider<TokenStore> repositoryProvider;

  public StoreRemoteConfigMessageId_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreRemoteConfigMessageId get() {
    return newInstance(repositoryProvider.get());
  }

  public static StoreRemoteConfigMessageId_Factory create(
      Provider<TokenStore> repositoryProvider) {
    return new StoreRemoteConfigMessageId_Factory(repositoryProvider);
  }

  public static StoreRemoteConfigMessageId newInstance(TokenStore repository) {
    return new StoreRemoteConfigMessageId(repository);
  }
}
