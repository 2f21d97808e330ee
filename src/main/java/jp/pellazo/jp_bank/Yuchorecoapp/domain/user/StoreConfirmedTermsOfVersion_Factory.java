/*
 * Supplies StoreConfirmedTermsOfVersion objects to Dagger by pairing two providers, one for
 * TokenStore and one for UserRepository. get() hands both results to the two-argument constructor
 * in that order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreConfirmedTermsOfVersion_Factory implements Factory<StoreConfirmedTermsOfVersion> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StoreConfirmedTermsOfVersion_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StoreConfirmedTermsOfVersion get() {
    // Both providers are asked on every call, token store first, and nothing is reused between
    // calls, so each caller gets a new StoreConfirmedTermsOfVersion.
    return newInstance(tokenStoreProvider.get(), userRepositoryProvider.get());
  }

  public static StoreConfirmedTermsOfVersion_Factory create(
      Provider<TokenStore> tokenStoreProvider, Provider<UserRepository> userRepositoryProvider) {
    return new StoreConfirmedTermsOfVersion_Factory(tokenStoreProvider, userRepositoryProvider);
  }

  /**
   * Builds the object from dependencies that are already resolved, in the same order the
   * constructor takes them.
   */
  public static StoreConfirmedTermsOfVersion newInstance(TokenStore tokenStore,
      UserRepository userRepository) {
    return new StoreConfirmedTermsOfVersion(tokenStore, userRepository);
  }
}
