/*
 * Satisfies NotificationViewModel.Factory by delegating create(State) to a wrapped
 * NotificationViewModel_Factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory_Impl implements NotificationViewModel.Factory {
  private final NotificationViewModel_Factory delegateFactory;

  NotificationViewModel_Factory_Impl(NotificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationViewModel create(NotificationViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<NotificationViewModel.Factory> create(
      NotificationViewModel_Factory delegateFactory) {
    // The Provider returned always yields this one Impl, which keeps no state beyond its delegate.
    return InstanceFactory.create(new NotificationViewModel_Factory_Impl(delegateFactory));
  }
}
