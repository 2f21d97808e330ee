/*
 * Supplies NotificationsRepositoryManager instances for Dagger from three providers: the
 * notifications API, the local database and the dispatchers. get resolves each provider when
 * called and passes the results to newInstance in the constructor's parameter order. create builds
 * the factory, and newInstance builds a manager from ready values without going through any
 * provider.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.NotificationsApi;

public final class NotificationsRepositoryManager_Factory implements Factory<NotificationsRepositoryManager> {
  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<LocalDb> localDbProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public NotificationsRepositoryManager_Factory(Provider<NotificationsApi> notificationsApiProvider,
      Provider<LocalDb> localDbProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
    this.localDbProvider = localDbProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NotificationsRepositoryManager get() {
    // Each call builds a new manager. Whether the API, database or dispatchers are shared between
    // managers depends on the providers, not on this factory.
    return newInstance(notificationsApiProvider.get(), localDbProvider.get(), dispatchersProvider.get());
  }

  public static NotificationsRepositoryManager_Factory create(
      Provider<NotificationsApi> notificationsApiProvider, Provider<LocalDb> localDbProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new NotificationsRepositoryManager_Factory(notificationsApiProvider, localDbProvider, dispatchersProvider);
  }

  public static NotificationsRepositoryManager newInstance(NotificationsApi notificationsApi,
      LocalDb localDb, AppDispatchers dispatchers) {
    return new NotificationsRepositoryManager(notificationsApi, localDb, dispatchers);
  }
}
