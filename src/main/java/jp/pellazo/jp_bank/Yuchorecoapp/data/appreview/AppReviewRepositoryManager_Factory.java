/*
 * Creates AppReviewRepositoryManager objects for injection. Each get call pulls an
 * AppReviewDataStore from the provider and passes it to the manager's constructor through
 * newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.appreview;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.AppReviewDataStore;

public final class AppReviewRepositoryManager_Factory implements Factory<AppReviewRepositoryManager> {
  private final Provider<AppReviewDataStore> appReviewDataStoreProvider;

  public AppReviewRepositoryManager_Factory(
      Provider<AppReviewDataStore> appReviewDataStoreProvider) {
    this.appReviewDataStoreProvider = appReviewDataStoreProvider;
  }

  @Override
  public AppReviewRepositoryManager get() {
    // Each call builds a new manager, and nothing is cached in this factory.
    return newInstance(appReviewDataStoreProvider.get());
  }

  public static AppReviewRepositoryManager_Factory create(
      Provider<AppReviewDataStore> appReviewDataStoreProvider) {
    return new AppReviewRepositoryManager_Factory(appReviewDataStoreProvider);
  }

  public static AppReviewRepositoryManager newInstance(AppReviewDataStore appReviewDataStore) {
    return new AppReviewRepositoryManager(appReviewDataStore);
  }
}
