/*
 * Supplies SetShowOutOfScopeOfAggregation objects for Dagger: get() resolves a TokenStore from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get() call
 * returns a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class SetShowOutOfScopeOfAggregation_Factory implements Factory<SetShowOutOfScopeOfAggregation> {
  private final Provider<TokenStore> tokenStoreProvider;

  public SetShowOutOfScopeOfAggregation_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SetShowOutOfScopeOfAggregation get() {
    return newInstance(tokenStoreProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get() runs.
   */
  public static SetShowOutOfScopeOfAggregation_Factory create(
      Provider<TokenStore> tokenStoreProvider) {
    return new SetShowOutOfScopeOfAggregation_Factory(tokenStoreProvider);
  }

  public static SetShowOutOfScopeOfAggregation newInstance(TokenStore tokenStore) {
    return new SetShowOutOfScopeOfAggregation(tokenStore);
  }
}
