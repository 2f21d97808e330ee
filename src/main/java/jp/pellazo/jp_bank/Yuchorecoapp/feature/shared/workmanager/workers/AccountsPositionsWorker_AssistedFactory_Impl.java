/*
 * Implements the assisted factory for AccountsPositionsWorker. Each create call is forwarded to
 * AccountsPositionsWorker_Factory, which adds SyncAccountsPositions and AppDispatchers to the
 * runtime Context and WorkerParameters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AccountsPositionsWorker_AssistedFactory_Impl implements AccountsPositionsWorker_AssistedFactory {
  private final AccountsPositionsWorker_Factory delegateFactory;

  AccountsPositionsWorker_AssistedFactory_Impl(AccountsPositionsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountsPositionsWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AccountsPositionsWorker_AssistedFactory> create(
      AccountsPositionsWorker_Factory delegateFactory) {
    // Wraps one Impl instance in an InstanceFactory, so every get on the returned Provider yields
    // that same factory object.
    return InstanceFactory.create(new AccountsPositionsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
