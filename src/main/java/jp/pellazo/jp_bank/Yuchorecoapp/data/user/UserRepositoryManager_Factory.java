/*
 * Assembles a UserRepositoryManager from six dependencies: a local database, user and auth APIs,
 * session and prohibited-domains data stores, and dispatchers, each held as a Provider. The
 * constructor and create() only store the providers. get() resolves all six and passes them to
 * newInstance, which calls the manager's constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ProhibitedDomainsDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.UserApi;

public final class UserRepositoryManager_Factory implements Factory<UserRepositoryManager> {
  /**
   * These provider fields hold no dependency values themselves. Their order mirrors the parameters
   * of newInstance and of the manager's constructor, and the three must stay aligned whenever a
   * dependency is added or removed.
   */
  private final Provider<LocalDb> localDbProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserSessionDataStore> userSessionDataStoreProvider;

  private final Provider<ProhibitedDomainsDataStore> prohibitedDomainsDataStoreProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UserRepositoryManager_Factory(Provider<LocalDb> localDbProvider,
      Provider<UserApi> userApiProvider, Provider<AuthApi> authApiProvider,
      Provider<UserSessionDataStore> userSessionDataStoreProvider,
      Provider<ProhibitedDomainsDataStore> prohibitedDomainsDataStoreProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.localDbProvider = localDbProvider;
    this.userApiProvider = userApiProvider;
    this.authApiProvider = authApiProvider;
    this.userSessionDataStoreProvider = userSessionDataStoreProvider;
    this.prohibitedDomainsDataStoreProvider = prohibitedDomainsDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserRepositoryManager get() {
    // Providers are resolved left to right in argument order on every call, and each call builds a
    // new manager. If any provider throws, the later providers are not asked and no manager is
    // created.
    return newInstance(localDbProvider.get(), userApiProvider.get(), authApiProvider.get(), userSessionDataStoreProvider.get(), prohibitedDomainsDataStoreProvider.get(), dispatchersProvider.get());
  }

  public static UserRepositoryManager_Factory create(Provider<LocalDb> localDbProvider,
      Provider<UserApi> userApiProvider, Provider<AuthApi> authApiProvider,
      Provider<UserSessionDataStore> userSessionDataStoreProvider,
      Provider<ProhibitedDomainsDataStore> prohibitedDomainsDataStoreProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UserRepositoryManager_Factory(localDbProvider, userApiProvider, authApiProvider, userSessionDataStoreProvider, prohibitedDomainsDataStoreProvider, dispatchersProvider);
  }

  public static UserRepositoryManager newInstance(LocalDb localDb, UserApi userApi,
      AuthApi authApi, UserSessionDataStore userSessionDataStore,
      ProhibitedDomainsDataStore prohibitedDomainsDataStore, AppDispatchers dispatchers) {
    // Arguments are forwarded by position. The six types all differ, so a swapped pair would fail
    // to compile, but the sequence still has to follow the constructor's signature.
    return new UserRepositoryManager(localDb, userApi, authApi, userSessionDataStore, prohibitedDomainsDataStore, dispatchers);
  }
}
