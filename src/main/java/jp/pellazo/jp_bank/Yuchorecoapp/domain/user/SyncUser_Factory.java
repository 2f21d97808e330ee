/*
 * Hands Dagger new SyncUser objects built from three dependencies: a UserRepository, a TokenStore
 * and an ErrorRepository, each held as a Provider. get() resolves all three and forwards them to
 * newInstance, which passes them by position to the constructor. The argument order used in
 * create, the constructor and newInstance is the same throughout.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class SyncUser_Factory implements Factory<SyncUser> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public SyncUser_Factory(Provider<UserRepository> repositoryProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public SyncUser get() {
    // The three provider calls run left to right, repository first, before SyncUser is built, and
    // every call produces a new object.
    return newInstance(repositoryProvider.get(), tokenStoreProvider.get(), errorRepositoryProvider.get());
  }

  public static SyncUser_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new SyncUser_Factory(repositoryProvider, tokenStoreProvider, errorRepositoryProvider);
  }

  /**
   * Parameters come in the same order as in create and the factory constructor: repository, token
   * store, error repository.
   */
  public static SyncUser newInstance(UserRepository repository, TokenStore tokenStore,
      ErrorRepository errorRepository) {
    return new SyncUser(repository, tokenStore, errorRepository);
  }
}
