/*
 * Builds a NotificationManagerCompat from an Android Context through NotificationsModule. get()
 * pulls the Context from its provider and hands it to the static method, which callers can also
 * invoke with their own module and Context.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvidesNotificationCompatFactory implements Factory<NotificationManagerCompat> {
  private final NotificationsModule module;

  private final Provider<Context> contextProvider;

  public NotificationsModule_ProvidesNotificationCompatFactory(NotificationsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return providesNotificationCompat(module, contextProvider.get());
  }

  public static NotificationsModule_ProvidesNotificationCompatFactory create(
      NotificationsModule module, Provider<Context> contextProvider) {
    return new NotificationsModule_ProvidesNotificationCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat providesNotificationCompat(NotificationsModule instance,
      Context context) {
    // A null manager returned by the module is rejected with a NullPointerException before Dagger
    // passes it on.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationCompat(context));
  }
}
