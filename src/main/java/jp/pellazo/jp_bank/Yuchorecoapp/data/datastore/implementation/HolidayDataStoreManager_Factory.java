/*
 * Dagger factory for HolidayDataStoreManager. get() resolves EncryptionUtils through the stored
 * provider and hands it to newInstance, which constructs a new manager on each call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HolidayDataStoreManager_Factory implements Factory<HolidayDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public HolidayDataStoreManager_Factory(Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public HolidayDataStoreManager get() {
    // The provider is consulted at every get(), so sharing of EncryptionUtils depends on the
    // provider's scope.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static HolidayDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new HolidayDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Static constructor path for callers that already hold an EncryptionUtils.
  public static HolidayDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new HolidayDataStoreManager(encryptionUtils);
  }
}
