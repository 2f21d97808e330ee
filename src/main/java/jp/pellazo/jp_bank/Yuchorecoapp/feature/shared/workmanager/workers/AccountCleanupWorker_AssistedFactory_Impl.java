/*
 * Implements the assisted factory for AccountCleanupWorker. Each create call is forwarded to
 * AccountCleanupWorker_Factory, which combines the runtime Context and WorkerParameters with the
 * injected dependencies.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AccountCleanupWorker_AssistedFactory_Impl implements AccountCleanupWorker_AssistedFactory {
  private final AccountCleanupWorker_Factory delegateFactory;

  AccountCleanupWorker_AssistedFactory_Impl(AccountCleanupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountCleanupWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AccountCleanupWorker_AssistedFactory> create(
      AccountCleanupWorker_Factory delegateFactory) {
    // Wraps one Impl instance in an InstanceFactory, so every get on the returned Provider yields
    // that same factory object.
    return InstanceFactory.create(new AccountCleanupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
