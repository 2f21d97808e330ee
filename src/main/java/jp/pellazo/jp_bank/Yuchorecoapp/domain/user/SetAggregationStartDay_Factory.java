/*
 * Supplies SetAggregationStartDay objects for Dagger: get() resolves a TokenStore from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() call returns a
 * new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class SetAggregationStartDay_Factory implements Factory<SetAggregationStartDay> {
  private final Provider<TokenStore> tokenStoreProvider;

  public SetAggregationStartDay_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SetAggregationStartDay get() {
    // The TokenStore is fetched per call; this factory does not cache it.
    return newInstance(tokenStoreProvider.get());
  }

  public static SetAggregationStartDay_Factory create(Provider<TokenStore> tokenStoreProvider) {
    return new SetAggregationStartDay_Factory(tokenStoreProvider);
  }

  public static SetAggregationStartDay newInstance(TokenStore tokenStore) {
    return new SetAggregationStartDay(tokenStore);
  }
}
