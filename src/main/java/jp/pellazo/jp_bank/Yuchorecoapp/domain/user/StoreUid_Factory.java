/*
 * Creates a new StoreUid on each get() by taking a TokenStore from the held provider and passing
 * it to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreUid_Factory implements Factory<StoreUid> {
  private final Provider<TokenStore> repositoryProvider;

  public StoreUid_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreUid get() {
    // No instance is kept between calls; the provider alone decides whether the TokenStore it
    // returns is shared.
    return newInstance(repositoryProvider.get());
  }

  public static StoreUid_Factory create(Provider<TokenStore> repositoryProvider) {
    return new StoreUid_Factory(repositoryProvider);
  }

  public static StoreUid newInstance(TokenStore repository) {
    return new StoreUid(repository);
  }
}
