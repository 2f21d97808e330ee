/*
 * Lets callers use the SessionViewModel.Factory interface. create(state) forwards to the
 * delegate's get(state), and the static create wraps a single adapter in a provider whose every
 * get returns that same adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SessionViewModel_Factory_Impl implements SessionViewModel.Factory {
  private final SessionViewModel_Factory delegateFactory;

  SessionViewModel_Factory_Impl(SessionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SessionViewModel create(SessionViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<SessionViewModel.Factory> create(SessionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SessionViewModel_Factory_Impl(delegateFactory));
  }
}
