/*
 * Builds NotificationSetViewModel objects for a given State, supplying six collaborators drawn
 * from Providers, from GetCurrentPushToken through UnauthorizedObserver. The constructor only
 * records the providers, and nothing is resolved until get is called. Each get(initialState)
 * resolves all six providers in field order and passes them, after the state, to newInstance,
 * which calls the view model constructor. NotificationSetViewModel_Factory_Impl wraps this class
 * to meet NotificationSetViewModel.Factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.NotificationData;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class NotificationSetViewModel_Factory {
  private final Provider<GetCurrentPushToken> getCurrentPushTokenProvider;

  private final Provider<RegisterDeviceToken> registerDeviceTokenProvider;

  private final Provider<NotificationSetEnable> notificationSetEnableProvider;

  private final Provider<NotificationData> notificationDataProvider;

  private final Provider<StoreNotificationState> storeNotificationStateProvider;

  /**
   * This provider is stored like the other five and resolved only in get, so a view model receives
   * whatever the provider returns at that moment.
   */
  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public NotificationSetViewModel_Factory(
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<RegisterDeviceToken> registerDeviceTokenProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<NotificationData> notificationDataProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    // The providers are assigned without checks, so a null one surfaces only when get dereferences
    // it.
    this.getCurrentPushTokenProvider = getCurrentPushTokenProvider;
    this.registerDeviceTokenProvider = registerDeviceTokenProvider;
    this.notificationSetEnableProvider = notificationSetEnableProvider;
    this.notificationDataProvider = notificationDataProvider;
    this.storeNotificationStateProvider = storeNotificationStateProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Example: for state S, one call makes six provider.get calls, GetCurrentPushToken first and
   * UnauthorizedObserver last, then one constructor call. Calling get twice with S makes two view
   * models and twelve provider calls.
   */
  public NotificationSetViewModel get(NotificationSetViewModel.State initialState) {
    return newInstance(initialState, getCurrentPushTokenProvider.get(), registerDeviceTokenProvider.get(), notificationSetEnableProvider.get(), notificationDataProvider.get(), storeNotificationStateProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Equivalent to the public constructor: it stores the same six providers without resolving any
   * of them.
   */
  public static NotificationSetViewModel_Factory create(
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<RegisterDeviceToken> registerDeviceTokenProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<NotificationData> notificationDataProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new NotificationSetViewModel_Factory(getCurrentPushTokenProvider, registerDeviceTokenProvider, notificationSetEnableProvider, notificationDataProvider, storeNotificationStateProvider, unauthorizedObserverProvider);
  }

  /**
   * Parameters mirror the constructor's by position, so any reordering on either side must be
   * matched here.
   */
  public static NotificationSetViewModel newInstance(NotificationSetViewModel.State initialState,
      GetCurrentPushToken getCurrentPushToken, RegisterDeviceToken registerDeviceToken,
      NotificationSetEnable notificationSetEnable, NotificationData notificationData,
      StoreNotificationState storeNotificationState, UnauthorizedObserver unauthorizedObserver) {
    return new NotificationSetViewModel(initialState, getCurrentPushToken, registerDeviceToken, notificationSetEnable, notificationData, storeNotificationState, unauthorizedObserver);
  }
}
