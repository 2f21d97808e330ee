/*
 * Supplies GetUserTermsOfVersion objects for Dagger from three providers: a TokenStore, a
 * UserRepository and an ErrorRepository. get() resolves all three and hands them to newInstance,
 * which forwards them to the constructor in that order. Every get() call therefore builds a new
 * object from the values the providers give at that moment.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class GetUserTermsOfVersion_Factory implements Factory<GetUserTermsOfVersion> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public GetUserTermsOfVersion_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public GetUserTermsOfVersion get() {
    // Arguments are evaluated left to right, TokenStore first; if one provider throws, the later
    // ones are not asked and no object is built.
    return newInstance(tokenStoreProvider.get(), userRepositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static GetUserTermsOfVersion_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new GetUserTermsOfVersion_Factory(tokenStoreProvider, userRepositoryProvider, errorRepositoryProvider);
  }

  /**
   * Passes the three values to the constructor in the order received: token store, user
   * repository, error repository.
   */
  public static GetUserTermsOfVersion newInstance(TokenStore tokenStore,
      UserRepository userRepository, ErrorRepository errorRepository) {
    return new GetUserTermsOfVersion(tokenStore, userRepository, errorRepository);
  }
}
