/*
 * Adapts AddMtlinkViewModel_Factory to the AddMtlinkViewModel.Factory interface. create(state)
 * forwards to the delegate's get(state), and the static create wraps a single adapter in a
 * provider that always returns that same adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddMtlinkViewModel_Factory_Impl implements AddMtlinkViewModel.Factory {
  private final AddMtlinkViewModel_Factory delegateFactory;

  AddMtlinkViewModel_Factory_Impl(AddMtlinkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddMtlinkViewModel create(AddMtlinkViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<AddMtlinkViewModel.Factory> create(AddMtlinkViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddMtlinkViewModel_Factory_Impl(delegateFactory));
  }
}
