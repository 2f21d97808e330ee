/*
 * Dagger factory for MaintenanceMessageDataStoreManager. get() obtains an EncryptionUtils from its
 * provider and passes it to newInstance, so each call returns a newly constructed manager.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceMessageDataStoreManager_Factory implements Factory<MaintenanceMessageDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public MaintenanceMessageDataStoreManager_Factory(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public MaintenanceMessageDataStoreManager get() {
    // The dependency is resolved lazily here rather than in the constructor, and it is resolved
    // again on every call.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static MaintenanceMessageDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new MaintenanceMessageDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Builds the manager directly from a supplied EncryptionUtils, skipping the provider.
  public static MaintenanceMessageDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new MaintenanceMessageDataStoreManager(encryptionUtils);
  }
}
