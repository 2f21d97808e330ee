/*
 * Assembles an AuthManager for injection from six dependencies: two remote APIs, two data stores,
 * the local database and the app dispatchers. Each dependency is held as a Provider and resolved
 * only inside get, so creating the factory constructs none of them. get resolves the providers and
 * then hands the values to newInstance, which calls the AuthManager constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BasicUrlEncodedApi;

public final class AuthManager_Factory implements Factory<AuthManager> {
  /**
   * The providers are stored without being resolved. A provider that fails only shows the failure
   * when get is called.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<BasicUrlEncodedApi> basicUrlEncodedApiProvider;

  private final Provider<UserSessionDataStore> userSessionDataStoreProvider;

  private final Provider<RefreshesDataStore> refreshesDataStoreProvider;

  private final Provider<LocalDb> localDbProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * The parameter order matches create and newInstance. Each parameter has a distinct type, so a
   * reordering fails to compile instead of swapping dependencies.
   */
  public AuthManager_Factory(Provider<AuthApi> authApiProvider,
      Provider<BasicUrlEncodedApi> basicUrlEncodedApiProvider,
      Provider<UserSessionDataStore> userSessionDataStoreProvider,
      Provider<RefreshesDataStore> refreshesDataStoreProvider, Provider<LocalDb> localDbProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.authApiProvider = authApiProvider;
    this.basicUrlEncodedApiProvider = basicUrlEncodedApiProvider;
    this.userSessionDataStoreProvider = userSessionDataStoreProvider;
    this.refreshesDataStoreProvider = refreshesDataStoreProvider;
    this.localDbProvider = localDbProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AuthManager get() {
    // Resolves all six providers from left to right and builds a fresh AuthManager on every call.
    return newInstance(authApiProvider.get(), basicUrlEncodedApiProvider.get(), userSessionDataStoreProvider.get(), refreshesDataStoreProvider.get(), localDbProvider.get(), dispatchersProvider.get());
  }

  public static AuthManager_Factory create(Provider<AuthApi> authApiProvider,
      Provider<BasicUrlEncodedApi> basicUrlEncodedApiProvider,
      Provider<UserSessionDataStore> userSessionDataStoreProvider,
      Provider<RefreshesDataStore> refreshesDataStoreProvider, Provider<LocalDb> localDbProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AuthManager_Factory(authApiProvider, basicUrlEncodedApiProvider, userSessionDataStoreProvider, refreshesDataStoreProvider, localDbProvider, dispatchersProvider);
  }

  public static AuthManager newInstance(AuthApi authApi, BasicUrlEncodedApi basicUrlEncodedApi,
      UserSessionDataStore userSessionDataStore, RefreshesDataStore refreshesDataStore,
      LocalDb localDb, AppDispatchers dispatchers) {
    // The arguments go straight to the constructor with no null checks in this method.
    return new AuthManager(authApi, basicUrlEncodedApi, userSessionDataStore, refreshesDataStore, localDb, dispatchers);
  }
}
