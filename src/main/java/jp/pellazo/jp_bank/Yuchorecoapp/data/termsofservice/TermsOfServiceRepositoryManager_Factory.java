/*
 * Produces TermsOfServiceRepositoryManager objects for the injection graph from a
 * TermsOfServiceDataStore reached through a Provider field. create() and the constructor wrap the
 * provider, and get() hands the resolved store to newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.termsofservice;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.TermsOfServiceDataStore;

public final class TermsOfServiceRepositoryManager_Factory implements Factory<TermsOfServiceRepositoryManager> {
  private final Provider<TermsOfServiceDataStore> termsOfServiceDataStoreProvider;

  public TermsOfServiceRepositoryManager_Factory(
      Provider<TermsOfServiceDataStore> termsOfServiceDataStoreProvider) {
    this.termsOfServiceDataStoreProvider = termsOfServiceDataStoreProvider;
  }

  @Override
  public TermsOfServiceRepositoryManager get() {
    // A fresh manager is built per call, and whether two managers share one data store depends
    // only on what the provider returns.
    return newInstance(termsOfServiceDataStoreProvider.get());
  }

  public static TermsOfServiceRepositoryManager_Factory create(
      Provider<TermsOfServiceDataStore> termsOfServiceDataStoreProvider) {
    return new TermsOfServiceRepositoryManager_Factory(termsOfServiceDataStoreProvider);
  }

  public static TermsOfServiceRepositoryManager newInstance(
      TermsOfServiceDataStore termsOfServiceDataStore) {
    // Static and provider-free, so code that already holds a data store can build the manager
    // directly.
    return new TermsOfServiceRepositoryManager(termsOfServiceDataStore);
  }
}
