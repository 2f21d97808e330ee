/*
 * Adapts SignUpViewModel_Factory to the SignUpViewModel.Factory interface. create(state) delegates
 * to get(state). The static create wraps one adapter in a Provider that always returns that same
 * instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory_Impl implements SignUpViewModel.Factory {
  private final SignUpViewModel_Factory delegateFactory;

  SignUpViewModel_Factory_Impl(SignUpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignUpViewModel create(SignUpViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<SignUpViewModel.Factory> create(SignUpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SignUpViewModel_Factory_Impl(delegateFactory));
  }
}
