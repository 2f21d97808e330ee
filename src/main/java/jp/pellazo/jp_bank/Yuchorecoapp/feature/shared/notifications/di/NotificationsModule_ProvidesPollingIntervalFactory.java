/*
 * Derives a Function0<Duration> polling interval from a Function0<Boolean> notifications-enabled
 * check through NotificationsModule. get() resolves the check from its provider and passes it to
 * the static method, and nothing is cached between calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;

public final class NotificationsModule_ProvidesPollingIntervalFactory implements Factory<Function0<Duration>> {
  private final NotificationsModule module;

  private final Provider<Function0<Boolean>> areNotificationsEnabledProvider;

  public NotificationsModule_ProvidesPollingIntervalFactory(NotificationsModule module,
      Provider<Function0<Boolean>> areNotificationsEnabledProvider) {
    this.module = module;
    this.areNotificationsEnabledProvider = areNotificationsEnabledProvider;
  }

  @Override
  public Function0<Duration> get() {
    // The Boolean function itself is passed, not its current value, so the module receives
    // something it can call again each time the interval is worked out.
    return providesPollingInterval(module, areNotificationsEnabledProvider.get());
  }

  public static NotificationsModule_ProvidesPollingIntervalFactory create(
      NotificationsModule module, Provider<Function0<Boolean>> areNotificationsEnabledProvider) {
    return new NotificationsModule_ProvidesPollingIntervalFactory(module, areNotificationsEnabledProvider);
  }

  public static Function0<Duration> providesPollingInterval(NotificationsModule instance,
      Function0<Boolean> areNotificationsEnabled) {
    // A null function returned by the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPollingInterval(areNotificationsEnabled));
  }
}
