/*
 * Builds NotificationViewModel objects from a caller-chosen State and ten collaborators, each held
 * behind its own Provider. These include user sync, device-token registration, AppDispatchers,
 * notification reading, storing, deleting and adding, the enable flag, push-token lookup and an
 * UnauthorizedObserver. The constructor and the static create only store the providers.
 * get(initialState) resolves all ten in field order and passes them, after the state, to
 * newInstance, which calls the view model constructor positionally.
 * NotificationViewModel_Factory_Impl wraps this class so callers of NotificationViewModel.Factory
 * supply only the State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.AddNotificationEntity;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.DeleteNotificationData;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetNotifications;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class NotificationViewModel_Factory {
  /**
   * Like every provider field here, this one is read once per get call, never at factory
   * construction.
   */
  private final Provider<SyncUser> syncUserProvider;

  private final Provider<RegisterDeviceToken> registerDeviceTokenProvider;

  /**
   * The AppDispatchers value is fetched fresh on each get, like the use cases, rather than cached
   * in this factory.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<GetNotifications> getNotificationsProvider;

  private final Provider<StoreNotificationState> storeNotificationStateProvider;

  private final Provider<DeleteNotificationData> deleteNotificationDataProvider;

  private final Provider<AddNotificationEntity> addNotificationEntityProvider;

  private final Provider<NotificationSetEnable> notificationSetEnableProvider;

  private final Provider<GetCurrentPushToken> getCurrentPushTokenProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * All ten providers are stored unchecked, so a null one fails only when get calls it.
   */
  public NotificationViewModel_Factory(Provider<SyncUser> syncUserProvider,
      Provider<RegisterDeviceToken> registerDeviceTokenProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<GetNotifications> getNotificationsProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<DeleteNotificationData> deleteNotificationDataProvider,
      Provider<AddNotificationEntity> addNotificationEntityProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.syncUserProvider = syncUserProvider;
    this.registerDeviceTokenProvider = registerDeviceTokenProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getNotificationsProvider = getNotificationsProvider;
    this.storeNotificationStateProvider = storeNotificationStateProvider;
    this.deleteNotificationDataProvider = deleteNotificationDataProvider;
    this.addNotificationEntityProvider = addNotificationEntityProvider;
    this.notificationSetEnableProvider = notificationSetEnableProvider;
    this.getCurrentPushTokenProvider = getCurrentPushTokenProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Example: get(S) makes ten provider.get calls in order, from syncUser first to
   * unauthorizedObserver last, then builds one view model with S in front. If the fourth provider
   * throws, only the first three have been consulted and nothing is built.
   */
  public NotificationViewModel get(NotificationViewModel.State initialState) {
    return newInstance(initialState, syncUserProvider.get(), registerDeviceTokenProvider.get(), dispatchersProvider.get(), getNotificationsProvider.get(), storeNotificationStateProvider.get(), deleteNotificationDataProvider.get(), addNotificationEntityProvider.get(), notificationSetEnableProvider.get(), getCurrentPushTokenProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Equivalent to the public constructor. The parameter order matches the fields, so swapping two
   * providers of different types here would not compile, but the order still has to stay aligned
   * with get and newInstance.
   */
  public static NotificationViewModel_Factory create(Provider<SyncUser> syncUserProvider,
      Provider<RegisterDeviceToken> registerDeviceTokenProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<GetNotifications> getNotificationsProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<DeleteNotificationData> deleteNotificationDataProvider,
      Provider<AddNotificationEntity> addNotificationEntityProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new NotificationViewModel_Factory(syncUserProvider, registerDeviceTokenProvider, dispatchersProvider, getNotificationsProvider, storeNotificationStateProvider, deleteNotificationDataProvider, addNotificationEntityProvider, notificationSetEnableProvider, getCurrentPushTokenProvider, unauthorizedObserverProvider);
  }

  /**
   * Values are passed to the constructor by position in the same order get supplies them. Any
   * change to the constructor's parameter order has to be repeated in this method and in get.
   */
  public static NotificationViewModel newInstance(NotificationViewModel.State initialState, SyncUser syncUser,
      RegisterDeviceToken registerDeviceToken, AppDispatchers dispatchers,
      GetNotifications getNotifications, StoreNotificationState storeNotificationState,
      DeleteNotificationData deleteNotificationData,
      AddNotificationEntity addNotificationEntity, NotificationSetEnable notificationSetEnable,
      GetCurrentPushToken getCurrentPushToken, UnauthorizedObserver unauthorizedObserver) {
    return new NotificationViewModel(initialState, syncUser, registerDeviceToken, dispatchers, getNotifications, storeNotificationState, deleteNotificationData, addNotificationEntity, notificationSetEnable, getCurrentPushToken, unauthorizedObserver);
  }
}
