/*
 * Builds FinancialDataRepositoryManager objects for Dagger from five providers: the remote
 * FinancialDataApi, the LocalDb, the refreshes and user-session DataStores, and AppDispatchers.
 * The constructor only stores the providers, and no dependency is resolved until get is called.
 * get asks each provider in turn and hands the results to newInstance. Two static entry points
 * need no factory instance: create wraps a set of providers in a new factory, and newInstance
 * builds a manager directly from objects that are already resolved.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.FinancialDataApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FinancialDataRepositoryManager_Factory implements Factory<FinancialDataRepositoryManager> {
  private final Provider<FinancialDataApi> financialDataApiProvider;

  private final Provider<LocalDb> localDbProvider;

  private final Provider<RefreshesDataStore> refreshesDataStoreProvider;

  private final Provider<UserSessionDataStore> sessionDataStoreProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FinancialDataRepositoryManager_Factory(
      Provider<FinancialDataApi> financialDataApiProvider, Provider<LocalDb> localDbProvider,
      Provider<RefreshesDataStore> refreshesDataStoreProvider,
      Provider<UserSessionDataStore> sessionDataStoreProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.financialDataApiProvider = financialDataApiProvider;
    this.localDbProvider = localDbProvider;
    this.refreshesDataStoreProvider = refreshesDataStoreProvider;
    this.sessionDataStoreProvider = sessionDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FinancialDataRepositoryManager get() {
    // The providers are asked left to right in constructor-argument order. Each get call resolves
    // them again and produces a new manager, so any sharing comes from the providers' own scopes.
    return newInstance(financialDataApiProvider.get(), localDbProvider.get(), refreshesDataStoreProvider.get(), sessionDataStoreProvider.get(), dispatchersProvider.get());
  }

  public static FinancialDataRepositoryManager_Factory create(
      Provider<FinancialDataApi> financialDataApiProvider, Provider<LocalDb> localDbProvider,
      Provider<RefreshesDataStore> refreshesDataStoreProvider,
      Provider<UserSessionDataStore> sessionDataStoreProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FinancialDataRepositoryManager_Factory(financialDataApiProvider, localDbProvider, refreshesDataStoreProvider, sessionDataStoreProvider, dispatchersProvider);
  }

  public static FinancialDataRepositoryManager newInstance(FinancialDataApi financialDataApi,
      LocalDb localDb, RefreshesDataStore refreshesDataStore, UserSessionDataStore sessionDataStore,
      AppDispatchers dispatchers) {
    // Arguments must stay in the manager constructor's order: api, local database, refreshes
    // store, session store, dispatchers.
    return new FinancialDataRepositoryManager(financialDataApi, localDb, refreshesDataStore, sessionDataStore, dispatchers);
  }
}
