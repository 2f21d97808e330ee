/*
 * Supplies GetUnreadSetting objects for Dagger: get() asks the stored TokenStore provider for a
 * value and passes it to newInstance, which runs the constructor, so each get() call returns a new
 * GetUnreadSetting.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class GetUnreadSetting_Factory implements Factory<GetUnreadSetting> {
  private final Provider<TokenStore> tokenStoreProvider;

  public GetUnreadSetting_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public GetUnreadSetting get() {
    // The TokenStore is looked up on every call, not in the constructor, so this factory never
    // holds a TokenStore itself.
    return newInstance(tokenStoreProvider.get());
  }

  public static GetUnreadSetting_Factory create(Provider<TokenStore> tokenStoreProvider) {
    return new GetUnreadSetting_Factory(tokenStoreProvider);
  }

  public static GetUnreadSetting newInstance(TokenStore tokenStore) {
    return new GetUnreadSetting(tokenStore);
  }
}
