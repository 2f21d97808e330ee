/*
 * Adapts PWRecoveryViewModel_Factory to the PWRecoveryViewModel.Factory interface. create forwards
 * the initial State to the delegate's get, and the static create returns an InstanceFactory
 * holding one adapter, so that Provider hands back the same adapter on each get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PWRecoveryViewModel_Factory_Impl implements PWRecoveryViewModel.Factory {
  private final PWRecoveryViewModel_Factory delegateFactory;

  PWRecoveryViewModel_Factory_Impl(PWRecoveryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PWRecoveryViewModel create(PWRecoveryViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<PWRecoveryViewModel.Factory> create(
      PWRecoveryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PWRecoveryViewModel_Factory_Impl(delegateFactory));
  }
}
