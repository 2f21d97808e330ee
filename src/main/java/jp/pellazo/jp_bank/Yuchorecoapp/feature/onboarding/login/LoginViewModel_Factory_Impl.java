/*
 * Adapts LoginViewModel_Factory to the LoginViewModel.Factory interface. create forwards the
 * initial State to the delegate's get, and the static create wraps a single adapter in Dagger's
 * InstanceFactory, which returns that same adapter on every get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
  private final LoginViewModel_Factory delegateFactory;

  LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginViewModel create(LoginViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<LoginViewModel.Factory> create(LoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
  }
}
