/*
 * Supplies GetWipScreen objects for Dagger: get() resolves a value from the stored provider and
 * passes it to newInstance, which calls the constructor, so each call returns a new GetWipScreen.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class GetWipScreen_Factory implements Factory<GetWipScreen> {
  /**
   * Holds a TokenStore provider even though it is named for a repository.
   */
  private final Provider<TokenStore> repositoryProvider;

  public GetWipScreen_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWipScreen get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWipScreen_Factory create(Provider<TokenStore> repositoryProvider) {
    return new GetWipScreen_Factory(repositoryProvider);
  }

  public static GetWipScreen newInstance(TokenStore repository) {
    return new GetWipScreen(repository);
  }
}
