/*
 * Builds StoreAddHomeLoan objects for Dagger: the factory keeps a Provider of TokenStore, and each
 * get() asks that provider for a TokenStore and passes it to the constructor. Nothing is cached
 * here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreAddHomeLoan_Factory implements Factory<StoreAddHomeLoan> {
  private final Provider<TokenStore> repositoryProvider;

  public StoreAddHomeLoan_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreAddHomeLoan get() {
    // The provider is resolved only when get() runs, not when the factory is built, so each call
    // returns a new StoreAddHomeLoan.
    return newInstance(repositoryProvider.get());
  }

  public static StoreAddHomeLoan_Factory create(Provider<TokenStore> repositoryProvider) {
    return new StoreAddHomeLoan_Factory(repositoryProvider);
  }

  public static StoreAddHomeLoan newInstance(TokenStore repository) {
    return new StoreAddHomeLoan(repository);
  }
}
