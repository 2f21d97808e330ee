/*
 * Builds GuidanceRepositoryManager objects for Dagger by resolving a GuidanceDataStore from the
 * stored provider on each get call and handing it to the manager's constructor. create wraps a
 * provider in a new factory, and newInstance builds a manager from a store that is already
 * resolved.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.guidance;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.GuidanceDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuidanceRepositoryManager_Factory implements Factory<GuidanceRepositoryManager> {
  private final Provider<GuidanceDataStore> guidanceDataStoreProvider;

  public GuidanceRepositoryManager_Factory(
      Provider<GuidanceDataStore> guidanceDataStoreProvider) {
    this.guidanceDataStoreProvider = guidanceDataStoreProvider;
  }

  @Override
  public GuidanceRepositoryManager get() {
    // A new manager is made per call, while the provider's scope decides whether the store is
    // shared.
    return newInstance(guidanceDataStoreProvider.get());
  }

  public static GuidanceRepositoryManager_Factory create(
      Provider<GuidanceDataStore> guidanceDataStoreProvider) {
    return new GuidanceRepositoryManager_Factory(guidanceDataStoreProvider);
  }

  public static GuidanceRepositoryManager newInstance(GuidanceDataStore guidanceDataStore) {
    return new GuidanceRepositoryManager(guidanceDataStore);
  }
}
