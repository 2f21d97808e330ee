/*
 * Dagger factory for SettingUrlsInfoDataStoreManager. get() takes an EncryptionUtils from the
 * provider and passes it to newInstance, so every call yields a separately constructed manager.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingUrlsInfoDataStoreManager_Factory implements Factory<SettingUrlsInfoDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public SettingUrlsInfoDataStoreManager_Factory(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public SettingUrlsInfoDataStoreManager get() {
    // The provider is read on each get(), and this factory keeps no instance between calls.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static SettingUrlsInfoDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new SettingUrlsInfoDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Direct construction for callers that already have the EncryptionUtils, without a provider.
  public static SettingUrlsInfoDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new SettingUrlsInfoDataStoreManager(encryptionUtils);
  }
}
