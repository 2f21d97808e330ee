/*
 * Supplies MtLinkManager instances for Dagger, holding one provider per constructor dependency:
 * the API, the dispatchers and the user session data store. get pulls a value from each provider
 * at call time and hands them to newInstance in the constructor's parameter order. A change to
 * that constructor therefore needs matching changes to the fields, create and newInstance here.
 * This class caches no instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.mtlink;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.MtLinkApi;

public final class MtLinkManager_Factory implements Factory<MtLinkManager> {
  private final Provider<MtLinkApi> mtLinkApiProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UserSessionDataStore> userSessionDataStoreProvider;

  public MtLinkManager_Factory(Provider<MtLinkApi> mtLinkApiProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UserSessionDataStore> userSessionDataStoreProvider) {
    this.mtLinkApiProvider = mtLinkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userSessionDataStoreProvider = userSessionDataStoreProvider;
  }

  @Override
  public MtLinkManager get() {
    // Each call builds a new manager, and the three providers are asked in argument order.
    return newInstance(mtLinkApiProvider.get(), dispatchersProvider.get(), userSessionDataStoreProvider.get());
  }

  public static MtLinkManager_Factory create(Provider<MtLinkApi> mtLinkApiProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UserSessionDataStore> userSessionDataStoreProvider) {
    return new MtLinkManager_Factory(mtLinkApiProvider, dispatchersProvider, userSessionDataStoreProvider);
  }

  public static MtLinkManager newInstance(MtLinkApi mtLinkApi, AppDispatchers dispatchers,
      UserSessionDataStore userSessionDataStore) {
    return new MtLinkManager(mtLinkApi, dispatchers, userSessionDataStore);
  }
}
