/*
 * Dagger factory for ProhibitedDomainsDataStoreManager. get() reads an EncryptionUtils from the
 * provider and constructs a new manager through newInstance on every call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProhibitedDomainsDataStoreManager_Factory implements Factory<ProhibitedDomainsDataStoreManager> {
  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public ProhibitedDomainsDataStoreManager_Factory(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public ProhibitedDomainsDataStoreManager get() {
    // The provider is not read until get() runs, and it is read anew each time, so instance
    // sharing follows the provider's scope.
    return newInstance(encryptionUtilsProvider.get());
  }

  public static ProhibitedDomainsDataStoreManager_Factory create(
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new ProhibitedDomainsDataStoreManager_Factory(encryptionUtilsProvider);
  }

  // Direct construction path taking the dependency as a plain argument.
  public static ProhibitedDomainsDataStoreManager newInstance(EncryptionUtils encryptionUtils) {
    return new ProhibitedDomainsDataStoreManager(encryptionUtils);
  }
}
