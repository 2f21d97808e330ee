/*
 * Builds RefreshesRepositoryManager instances for dependency injection from four providers: the
 * refreshes API, the refreshes data store, the local database and the app dispatchers. The
 * constructor only stores the providers. Nothing is resolved until get() runs, and then all four
 * are read fresh on that call. create() and the constructor are equivalent ways to build the
 * factory. newInstance() is the static path for callers that already hold the four objects.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.RefreshesApi;

public final class RefreshesRepositoryManager_Factory implements Factory<RefreshesRepositoryManager> {
  private final Provider<RefreshesApi> refreshesApiProvider;

  private final Provider<RefreshesDataStore> refreshesDataStoreProvider;

  private final Provider<LocalDb> localDbProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Keeps the four providers in fields so that building the factory never triggers the network,
   * storage or database setup behind them.
   */
  public RefreshesRepositoryManager_Factory(Provider<RefreshesApi> refreshesApiProvider,
      Provider<RefreshesDataStore> refreshesDataStoreProvider, Provider<LocalDb> localDbProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.refreshesApiProvider = refreshesApiProvider;
    this.refreshesDataStoreProvider = refreshesDataStoreProvider;
    this.localDbProvider = localDbProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RefreshesRepositoryManager get() {
    // Reads the providers in argument order on every call, so each get() constructs a new manager.
    // Whether the four dependencies themselves are shared depends on what each provider returns.
    return newInstance(refreshesApiProvider.get(), refreshesDataStoreProvider.get(), localDbProvider.get(), dispatchersProvider.get());
  }

  public static RefreshesRepositoryManager_Factory create(Provider<RefreshesApi> refreshesApiProvider,
      Provider<RefreshesDataStore> refreshesDataStoreProvider, Provider<LocalDb> localDbProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RefreshesRepositoryManager_Factory(refreshesApiProvider, refreshesDataStoreProvider, localDbProvider, dispatchersProvider);
  }

  /**
   * Performs no null checks and passes the arguments straight to the RefreshesRepositoryManager
   * constructor.
   */
  public static RefreshesRepositoryManager newInstance(RefreshesApi refreshesApi,
      RefreshesDataStore refreshesDataStore, LocalDb localDb, AppDispatchers dispatchers) {
    return new RefreshesRepositoryManager(refreshesApi, refreshesDataStore, localDb, dispatchers);
  }
}
