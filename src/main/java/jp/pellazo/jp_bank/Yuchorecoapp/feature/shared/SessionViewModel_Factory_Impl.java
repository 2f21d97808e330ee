/*
 * Lets callers use SessionViewModel_Factory through the SessionViewModel.Factory interface, so
 * they pass only a State and create forwards it to the delegate's get. The static create returns
 * an InstanceFactory provider that yields this one adapter on every request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared;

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

  public static Provider<SessionViewModel.Factory> create(
      SessionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SessionViewModel_Factory_Impl(delegateFactory));
  }
}
