/*
 * Dagger factory for ReviewDialogDataStoreManager. get() fetches an EncryptionUtils from the
 * stored provider and forwards it to newInstance, producing a fresh manager each time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDialogDataStoreManager_Factory implements Factory<ReviewDialogDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public ReviewDialogDataStoreManager_Factory(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public ReviewDialogDataStoreManager get() {
    // The provider is queried per call, so whether one EncryptionUtils backs several managers
    // depends on its scope.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static ReviewDialogDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new ReviewDialogDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Static path for constructing the manager with an existing dependency.
  public static ReviewDialogDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new ReviewDialogDataStoreManager(encryptionUtils);
  }
}
