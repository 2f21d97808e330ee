/*
 * Builds MaintenanceMessageRepositoryManager instances for Dagger from a provider of its data
 * store. get asks that provider for a data store on each call and passes it to newInstance, so
 * whether the data store is shared depends on the provider. create and newInstance are static
 * entry points for building the factory or the manager directly.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.maintenancemessage;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.MaintenanceMessageDataStore;

public final class MaintenanceMessageRepositoryManager_Factory implements Factory<MaintenanceMessageRepositoryManager> {
  private final Provider<MaintenanceMessageDataStore> maintenanceMessageDataStoreProvider;

  public MaintenanceMessageRepositoryManager_Factory(
      Provider<MaintenanceMessageDataStore> maintenanceMessageDataStoreProvider) {
    this.maintenanceMessageDataStoreProvider = maintenanceMessageDataStoreProvider;
  }

  @Override
  public MaintenanceMessageRepositoryManager get() {
    // The provider is resolved at call time, not when the factory is created.
    return newInstance(maintenanceMessageDataStoreProvider.get());
  }

  public static MaintenanceMessageRepositoryManager_Factory create(
      Provider<MaintenanceMessageDataStore> maintenanceMessageDataStoreProvider) {
    return new MaintenanceMessageRepositoryManager_Factory(maintenanceMessageDataStoreProvider);
  }

  public static MaintenanceMessageRepositoryManager newInstance(
      MaintenanceMessageDataStore maintenanceMessageDataStore) {
    return new MaintenanceMessageRepositoryManager(maintenanceMessageDataStore);
  }
}
