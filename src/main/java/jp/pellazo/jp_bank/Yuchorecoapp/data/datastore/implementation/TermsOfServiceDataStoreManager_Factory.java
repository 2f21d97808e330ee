/*
 * Dagger factory for TermsOfServiceDataStoreManager. get() obtains an EncryptionUtils from its
 * provider and constructs a fresh manager through newInstance each time it is called.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsOfServiceDataStoreManager_Factory implements Factory<TermsOfServiceDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public TermsOfServiceDataStoreManager_Factory(Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public TermsOfServiceDataStoreManager get() {
    // The dependency is resolved per call, so reuse of EncryptionUtils depends on the scope of the
    // provider passed in.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static TermsOfServiceDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new TermsOfServiceDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Static constructor path taking the dependency as an argument.
  public static TermsOfServiceDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new TermsOfServiceDataStoreManager(encryptionUtils);
  }
}
