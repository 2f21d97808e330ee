/*
 * Exposes DeleteAccountViewModel_Factory through the DeleteAccountViewModel.Factory interface by
 * forwarding create(state) to get(state). The static create returns a Dagger InstanceFactory that
 * hands out this single adapter instance on each get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory_Impl implements DeleteAccountViewModel.Factory {
  private final DeleteAccountViewModel_Factory delegateFactory;

  DeleteAccountViewModel_Factory_Impl(DeleteAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteAccountViewModel create(DeleteAccountViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<DeleteAccountViewModel.Factory> create(
      DeleteAccountViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteAccountViewModel_Factory_Impl(delegateFactory));
  }
}
