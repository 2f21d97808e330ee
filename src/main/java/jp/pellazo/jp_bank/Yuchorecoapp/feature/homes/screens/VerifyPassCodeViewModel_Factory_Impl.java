/*
 * Lets holders of VerifyPassCodeViewModel.Factory create a view model from an initial State by
 * delegating to VerifyPassCodeViewModel_Factory.get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VerifyPassCodeViewModel_Factory_Impl implements VerifyPassCodeViewModel.Factory {
  private final VerifyPassCodeViewModel_Factory delegateFactory;

  VerifyPassCodeViewModel_Factory_Impl(VerifyPassCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyPassCodeViewModel create(VerifyPassCodeViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Each call builds one new adapter around the given delegate, and InstanceFactory hands that
   * same adapter back on every get.
   */
  public static Provider<VerifyPassCodeViewModel.Factory> create(
      VerifyPassCodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerifyPassCodeViewModel_Factory_Impl(delegateFactory));
  }
}
