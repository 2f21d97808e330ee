/*
 * Supplies SetHowToChangeStartDate objects for Dagger: get() resolves a TokenStore from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() call returns a
 * new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class SetHowToChangeStartDate_Factory implements Factory<SetHowToChangeStartDate> {
  private final Provider<TokenStore> tokenStoreProvider;

  public SetHowToChangeStartDate_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SetHowToChangeStartDate get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static SetHowToChangeStartDate_Factory create(Provider<TokenStore> tokenStoreProvider) {
    return new SetHowToChangeStartDate_Factory(tokenStoreProvider);
  }

  /**
   * Static route for callers that already hold a TokenStore and need no provider lookup.
   */
  public static SetHowToChangeStartDate newInstance(TokenStore tokenStore) {
    return new SetHowToChangeStartDate(tokenStore);
  }
}
