/*
 * Dagger factory for AppReviewDataStoreManager. get() pulls an EncryptionUtils from the stored
 * provider and passes it to newInstance, so every get() call constructs a new manager.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppReviewDataStoreManager_Factory implements Factory<AppReviewDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public AppReviewDataStoreManager_Factory(Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public AppReviewDataStoreManager get() {
    // The provider is queried on every call, so whether the EncryptionUtils instance is shared
    // depends on how that provider is scoped.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static AppReviewDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new AppReviewDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Builds the manager directly from a dependency the caller already holds, without going through
  // a provider.
  public static AppReviewDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new AppReviewDataStoreManager(encryptionUtils);
  }
}
