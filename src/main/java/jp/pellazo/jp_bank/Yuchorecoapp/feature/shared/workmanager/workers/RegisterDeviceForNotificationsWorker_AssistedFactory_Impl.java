/*
 * Implements the assisted factory for RegisterDeviceForNotificationsWorker. It holds one
 * RegisterDeviceForNotificationsWorker_Factory and forwards each create call to it with the
 * runtime Context and WorkerParameters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegisterDeviceForNotificationsWorker_AssistedFactory_Impl implements RegisterDeviceForNotificationsWorker_AssistedFactory {
  private final RegisterDeviceForNotificationsWorker_Factory delegateFactory;

  RegisterDeviceForNotificationsWorker_AssistedFactory_Impl(RegisterDeviceForNotificationsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegisterDeviceForNotificationsWorker create(Context context, WorkerParameters parameters) {
    // Passes both runtime arguments through unchanged; the delegate decides which injected
    // dependencies the worker receives.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RegisterDeviceForNotificationsWorker_AssistedFactory> create(
      RegisterDeviceForNotificationsWorker_Factory delegateFactory) {
    // Wraps one Impl instance in an InstanceFactory, so every get on the returned Provider yields
    // that same factory object.
    return InstanceFactory.create(new RegisterDeviceForNotificationsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
