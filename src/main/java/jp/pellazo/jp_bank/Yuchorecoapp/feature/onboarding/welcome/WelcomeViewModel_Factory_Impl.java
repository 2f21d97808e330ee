/*
 * Adapts WelcomeViewModel_Factory to the WelcomeViewModel.Factory interface. create(state)
 * forwards to the delegate's get(state). The static create wraps a single adapter in a Provider
 * that returns that same adapter on each call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory_Impl implements WelcomeViewModel.Factory {
  private final WelcomeViewModel_Factory delegateFactory;

  WelcomeViewModel_Factory_Impl(WelcomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WelcomeViewModel create(WelcomeViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<WelcomeViewModel.Factory> create(WelcomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WelcomeViewModel_Factory_Impl(delegateFactory));
  }
}
