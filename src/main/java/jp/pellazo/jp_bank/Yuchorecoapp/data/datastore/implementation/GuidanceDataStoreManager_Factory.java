/*
 * Dagger factory for GuidanceDataStoreManager. Each get() fetches an EncryptionUtils from the
 * provider and constructs a fresh manager through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuidanceDataStoreManager_Factory implements Factory<GuidanceDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public GuidanceDataStoreManager_Factory(Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public GuidanceDataStoreManager get() {
    // Whether successive managers share one EncryptionUtils is decided by the provider's scope,
    // not by this factory.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static GuidanceDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new GuidanceDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Direct construction path that takes the dependency as an argument instead of a provider.
  public static GuidanceDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new GuidanceDataStoreManager(encryptionUtils);
  }
}
