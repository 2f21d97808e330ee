/*
 * Turns a NotificationManagerCompat into a Function0<Boolean> through NotificationsModule, giving
 * Dagger a check of whether notifications are enabled. Its input is the type the
 * ProvidesNotificationCompat factory yields, and its output is the type the polling-interval
 * factory takes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.di;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class NotificationsModule_ProvidesAreNotificationsEnabledFactory implements Factory<Function0<Boolean>> {
  private final NotificationsModule module;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public NotificationsModule_ProvidesAreNotificationsEnabledFactory(NotificationsModule module,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public Function0<Boolean> get() {
    // The manager is fetched from the provider on every get() and this factory keeps no cache, so
    // whether the same manager is reused depends on that provider.
    return providesAreNotificationsEnabled(module, notificationManagerCompatProvider.get());
  }

  public static NotificationsModule_ProvidesAreNotificationsEnabledFactory create(
      NotificationsModule module,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new NotificationsModule_ProvidesAreNotificationsEnabledFactory(module, notificationManagerCompatProvider);
  }

  public static Function0<Boolean> providesAreNotificationsEnabled(NotificationsModule instance,
      NotificationManagerCompat notificationManagerCompat) {
    // A null function returned by the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAreNotificationsEnabled(notificationManagerCompat));
  }
}
