/*
 * Supplies RefreshToken objects for Dagger: get() resolves a TokenStore from the stored provider
 * and passes it to newInstance, which calls the constructor, so each get() call returns a new
 * RefreshToken.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class RefreshToken_Factory implements Factory<RefreshToken> {
  /**
   * Holds a TokenStore provider even though it is named for a repository.
   */
  private final Provider<TokenStore> repositoryProvider;

  public RefreshToken_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshToken get() {
    return newInstance(repositoryProvider.get());
  }

  public static RefreshToken_Factory create(Provider<TokenStore> repositoryProvider) {
    return new RefreshToken_Factory(repositoryProvider);
  }

  public static RefreshToken newInstance(TokenStore repository) {
    return new RefreshToken(repository);
  }
}
