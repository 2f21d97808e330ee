/*
 * Supplies ReviewDialogRepositoryManager instances to Dagger, taking the ReviewDialogDataStore
 * from a stored Provider. The constructor and create() only keep the provider, get() resolves it,
 * and newInstance performs the actual construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.reviewdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ReviewDialogDataStore;

public final class ReviewDialogRepositoryManager_Factory implements Factory<ReviewDialogRepositoryManager> {
  private final Provider<ReviewDialogDataStore> reviewDialogDataStoreProvider;

  public ReviewDialogRepositoryManager_Factory(
      Provider<ReviewDialogDataStore> reviewDialogDataStoreProvider) {
    this.reviewDialogDataStoreProvider = reviewDialogDataStoreProvider;
  }

  @Override
  public ReviewDialogRepositoryManager get() {
    // The data store is looked up when an instance is requested, not when the factory is built, so
    // the provider is untouched until the first get() call.
    return newInstance(reviewDialogDataStoreProvider.get());
  }

  public static ReviewDialogRepositoryManager_Factory create(
      Provider<ReviewDialogDataStore> reviewDialogDataStoreProvider) {
    return new ReviewDialogRepositoryManager_Factory(reviewDialogDataStoreProvider);
  }

  public static ReviewDialogRepositoryManager newInstance(
      ReviewDialogDataStore reviewDialogDataStore) {
    return new ReviewDialogRepositoryManager(reviewDialogDataStore);
  }
}
