/*
 * Adapts SendEmailViewModel_Factory to the SendEmailViewModel.Factory interface. create(state)
 * forwards to the delegate's get(state). The static create wraps one adapter in a Provider that
 * returns that same adapter on every call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendEmailViewModel_Factory_Impl implements SendEmailViewModel.Factory {
  private final SendEmailViewModel_Factory delegateFactory;

  SendEmailViewModel_Factory_Impl(SendEmailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendEmailViewModel create(SendEmailViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<SendEmailViewModel.Factory> create(
      SendEmailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SendEmailViewModel_Factory_Impl(delegateFactory));
  }
}
