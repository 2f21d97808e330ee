/*
 * Builds SetUpPinCodeViewModel objects from a State passed in by the caller plus ten dependencies
 * held as providers, one per constructor parameter after the state.
 * SetUpPinCodeViewModel_Factory_Impl calls get with a state, get resolves all ten providers for
 * that call, and newInstance passes the results to the constructor. The constructor, create, get
 * and newInstance all list the dependencies in the same order, so adding, removing or moving one
 * means changing all four at matching positions. The factory holds nothing but the providers,
 * which are final and set once.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager;
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreBiometricState;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StorePinCode;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class SetUpPinCodeViewModel_Factory {
  /**
   * Providers are kept instead of resolved objects, so each get call asks them again; whether that
   * yields a fresh or a shared object is decided by each binding's scope, not by this class.
   */
  private final Provider<RegisterDeviceToken> registerDeviceTokenProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<NotificationSetEnable> notificationSetEnableProvider;

  private final Provider<GetCurrentPushToken> getCurrentPushTokenProvider;

  private final Provider<StorePinCode> storePinCodeProvider;

  private final Provider<StoreNotificationState> storeNotificationStateProvider;

  private final Provider<StoreBiometricState> storeBiometricStateProvider;

  private final Provider<StoreWipScreen> storeWipScreenProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * No argument is checked for null here; a null provider is only noticed as a
   * NullPointerException the first time get runs and reaches it.
   */
  public SetUpPinCodeViewModel_Factory(Provider<RegisterDeviceToken> registerDeviceTokenProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<StorePinCode> storePinCodeProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<StoreBiometricState> storeBiometricStateProvider,
      Provider<StoreWipScreen> storeWipScreenProvider, Provider<AppDispatchers> dispatcherProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    // Plain reference assignments with no copying or validation; because every field is final, the
    // set of providers cannot change after construction.
    this.registerDeviceTokenProvider = registerDeviceTokenProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.notificationSetEnableProvider = notificationSetEnableProvider;
    this.getCurrentPushTokenProvider = getCurrentPushTokenProvider;
    this.storePinCodeProvider = storePinCodeProvider;
    this.storeNotificationStateProvider = storeNotificationStateProvider;
    this.storeBiometricStateProvider = storeBiometricStateProvider;
    this.storeWipScreenProvider = storeWipScreenProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Only state comes from the caller; the ten dependencies are looked up left to right, once each
   * per call, before the view model is made. For example, two calls with two different states give
   * two view models, each built from its own round of ten lookups, twenty in total. If a lookup
   * throws, the ones after it are skipped and no view model is returned.
   */
  public SetUpPinCodeViewModel get(SetUpPinCodeViewModel.State state) {
    return newInstance(state, registerDeviceTokenProvider.get(), biometricManagerProvider.get(), notificationSetEnableProvider.get(), getCurrentPushTokenProvider.get(), storePinCodeProvider.get(), storeNotificationStateProvider.get(), storeBiometricStateProvider.get(), storeWipScreenProvider.get(), dispatcherProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Same as calling the constructor, with the same parameter order; it adds no checks or caching
   * of its own.
   */
  public static SetUpPinCodeViewModel_Factory create(
      Provider<RegisterDeviceToken> registerDeviceTokenProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<StorePinCode> storePinCodeProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<StoreBiometricState> storeBiometricStateProvider,
      Provider<StoreWipScreen> storeWipScreenProvider, Provider<AppDispatchers> dispatcherProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new SetUpPinCodeViewModel_Factory(registerDeviceTokenProvider, biometricManagerProvider, notificationSetEnableProvider, getCurrentPushTokenProvider, storePinCodeProvider, storeNotificationStateProvider, storeBiometricStateProvider, storeWipScreenProvider, dispatcherProvider, unauthorizedObserverProvider);
  }

  /**
   * The single place the SetUpPinCodeViewModel constructor is called: state first, then the
   * dependencies in field order. It can also be called directly with hand-built objects, bypassing
   * the providers altogether.
   */
  public static SetUpPinCodeViewModel newInstance(SetUpPinCodeViewModel.State state,
      RegisterDeviceToken registerDeviceToken, BiometricManager biometricManager,
      NotificationSetEnable notificationSetEnable, GetCurrentPushToken getCurrentPushToken,
      StorePinCode storePinCode, StoreNotificationState storeNotificationState,
      StoreBiometricState storeBiometricState, StoreWipScreen storeWipScreen,
      AppDispatchers dispatcher, UnauthorizedObserver unauthorizedObserver) {
    return new SetUpPinCodeViewModel(state, registerDeviceToken, biometricManager, notificationSetEnable, getCurrentPushToken, storePinCode, storeNotificationState, storeBiometricState, storeWipScreen, dispatcher, unauthorizedObserver);
  }
}
