/*
 * Dagger factory for SettingUrlsDataStoreManager. get() resolves EncryptionUtils through its
 * provider and constructs a new manager via newInstance on each call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingUrlsDataStoreManager_Factory implements Factory<SettingUrlsDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public SettingUrlsDataStoreManager_Factory(Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public SettingUrlsDataStoreManager get() {
    // The dependency is looked up at call time, on every call; this factory caches nothing.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static SettingUrlsDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new SettingUrlsDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Creates the manager directly from an EncryptionUtils supplied by the caller.
  public static SettingUrlsDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new SettingUrlsDataStoreManager(encryptionUtils);
  }
}
