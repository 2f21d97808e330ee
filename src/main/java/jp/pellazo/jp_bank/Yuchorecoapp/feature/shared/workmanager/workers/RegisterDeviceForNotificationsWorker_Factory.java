/*
 * Builds RegisterDeviceForNotificationsWorker instances from the Context and WorkerParameters
 * supplied at run time, plus three dependencies taken from injected Providers. create stores the
 * providers once; each later get call asks every provider for a value and passes everything to
 * newInstance, the only place that calls the worker constructor. A change to that constructor's
 * parameters therefore needs matching changes in get and newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceForNotifications;

public final class RegisterDeviceForNotificationsWorker_Factory {
  /**
   * The providers are read on each get call, not here, so whether a worker receives a shared or a
   * fresh dependency depends on how each Provider is bound.
   */
  private final Provider<RegisterDeviceForNotifications> registerDeviceForNotificationsProvider;

  private final Provider<GetCurrentPushToken> getCurrentPushTokenProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RegisterDeviceForNotificationsWorker_Factory(
      Provider<RegisterDeviceForNotifications> registerDeviceForNotificationsProvider,
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.registerDeviceForNotificationsProvider = registerDeviceForNotificationsProvider;
    this.getCurrentPushTokenProvider = getCurrentPushTokenProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public RegisterDeviceForNotificationsWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, registerDeviceForNotificationsProvider.get(), getCurrentPushTokenProvider.get(), dispatchersProvider.get());
  }

  public static RegisterDeviceForNotificationsWorker_Factory create(
      Provider<RegisterDeviceForNotifications> registerDeviceForNotificationsProvider,
      Provider<GetCurrentPushToken> getCurrentPushTokenProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RegisterDeviceForNotificationsWorker_Factory(registerDeviceForNotificationsProvider, getCurrentPushTokenProvider, dispatchersProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build a worker without any Provider;
   * the argument order must match the worker constructor.
   */
  public static RegisterDeviceForNotificationsWorker newInstance(Context context,
      WorkerParameters params, RegisterDeviceForNotifications registerDeviceForNotifications,
      GetCurrentPushToken getCurrentPushToken, AppDispatchers dispatchers) {
    return new RegisterDeviceForNotificationsWorker(context, params, registerDeviceForNotifications, getCurrentPushToken, dispatchers);
  }
}
