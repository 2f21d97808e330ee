/*
 * Dagger factory for RefreshesDataStoreManager. Unlike most of its sibling factories, it depends
 * on an Android Context rather than on EncryptionUtils. get() pulls the Context and builds a new
 * manager through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshesDataStoreManager_Factory implements Factory<RefreshesDataStoreManager> {
  private final Provider<Context> contextProvider;

  public RefreshesDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RefreshesDataStoreManager get() {
    // The Context is fetched from the provider at each call, not captured once at construction.
    return newInstance(contextProvider.get());
  }

  public static RefreshesDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new RefreshesDataStoreManager_Factory(contextProvider);
  }

  // Builds the manager from a Context the caller already holds.
  public static RefreshesDataStoreManager newInstance(Context context) {
    return new RefreshesDataStoreManager(context);
  }
}
