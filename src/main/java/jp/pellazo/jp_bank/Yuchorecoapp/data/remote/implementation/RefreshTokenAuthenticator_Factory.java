/*
 * Builds a RefreshTokenAuthenticator from a TokenFailureListener and a TokenStore. create stores
 * the two providers, and get takes the listener first and the store second. get then calls
 * newInstance, which runs the constructor directly, so each get returns a fresh authenticator. The
 * static newInstance can be used alone when both collaborators already exist.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenFailureListener;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class RefreshTokenAuthenticator_Factory implements Factory<RefreshTokenAuthenticator> {
  private final Provider<TokenFailureListener> tokenFailureListenerProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  public RefreshTokenAuthenticator_Factory(Provider<TokenFailureListener> tokenFailureListenerProvider,
      Provider<TokenStore> tokenStoreProvider) {
    this.tokenFailureListenerProvider = tokenFailureListenerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public RefreshTokenAuthenticator get() {
    return newInstance(tokenFailureListenerProvider.get(), tokenStoreProvider.get());
  }

  public static RefreshTokenAuthenticator_Factory create(
      Provider<TokenFailureListener> tokenFailureListenerProvider,
      Provider<TokenStore> tokenStoreProvider) {
    return new RefreshTokenAuthenticator_Factory(tokenFailureListenerProvider, tokenStoreProvider);
  }

  /**
   * Arguments reach the constructor in parameter order, listener first and store second; swapping
   * them would not compile because their types differ.
   */
  public static RefreshTokenAuthenticator newInstance(
      TokenFailureListener tokenFailureListener, TokenStore tokenStore) {
    return new RefreshTokenAuthenticator(tokenFailureListener, tokenStore);
  }
}
