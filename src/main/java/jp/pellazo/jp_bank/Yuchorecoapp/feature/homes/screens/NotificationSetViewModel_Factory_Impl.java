/*
 * Forwards NotificationSetViewModel.Factory.create(State) to a wrapped
 * NotificationSetViewModel_Factory.get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationSetViewModel_Factory_Impl implements NotificationSetViewModel.Factory {
  private final NotificationSetViewModel_Factory delegateFactory;

  NotificationSetViewModel_Factory_Impl(NotificationSetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationSetViewModel create(NotificationSetViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<NotificationSetViewModel.Factory> create(
      NotificationSetViewModel_Factory delegateFactory) {
    // InstanceFactory yields this single Impl on every get of the returned Provider.
    return InstanceFactory.create(new NotificationSetViewModel_Factory_Impl(delegateFactory));
  }
}
