/*
 * Supplies SetUnreadSetting objects for Dagger: get() resolves a TokenStore from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() call returns a
 * new SetUnreadSetting.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class SetUnreadSetting_Factory implements Factory<SetUnreadSetting> {
  private final Provider<TokenStore> tokenStoreProvider;

  public SetUnreadSetting_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SetUnreadSetting get() {
    // The TokenStore is resolved per call, so this factory never holds one itself.
    return newInstance(tokenStoreProvider.get());
  }

  public static SetUnreadSetting_Factory create(Provider<TokenStore> tokenStoreProvider) {
    return new SetUnreadSetting_Factory(tokenStoreProvider);
  }

  public static SetUnreadSetting newInstance(TokenStore tokenStore) {
    return new SetUnreadSetting(tokenStore);
  }
}
