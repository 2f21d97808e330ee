/*
 * Supplies SetShouldNeverShowGuidance objects for Dagger: get() resolves a TokenStore from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get() call
 * returns a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class SetShouldNeverShowGuidance_Factory implements Factory<SetShouldNeverShowGuidance> {
  private final Provider<TokenStore> tokenStoreProvider;

  public SetShouldNeverShowGuidance_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SetShouldNeverShowGuidance get() {
    // The TokenStore is looked up on each call, not when the factory is built.
    return newInstance(tokenStoreProvider.get());
  }

  public static SetShouldNeverShowGuidance_Factory create(Provider<TokenStore> tokenStoreProvider) {
    return new SetShouldNeverShowGuidance_Factory(tokenStoreProvider);
  }

  public static SetShouldNeverShowGuidance newInstance(TokenStore tokenStore) {
    return new SetShouldNeverShowGuidance(tokenStore);
  }
}
