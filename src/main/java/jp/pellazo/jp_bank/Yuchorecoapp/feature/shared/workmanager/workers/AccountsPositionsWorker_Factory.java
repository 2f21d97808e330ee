/*
 * Builds AccountsPositionsWorker instances. It combines the Context and WorkerParameters supplied
 * at run time with SyncAccountsPositions and AppDispatchers drawn from Dagger providers. The
 * providers are stored at construction and resolved only when get is called.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncAccountsPositions;

public final class AccountsPositionsWorker_Factory {
  private final Provider<SyncAccountsPositions> syncAccountsPositionsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public AccountsPositionsWorker_Factory(
      Provider<SyncAccountsPositions> syncAccountsPositionsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.syncAccountsPositionsProvider = syncAccountsPositionsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public AccountsPositionsWorker get(Context context, WorkerParameters params) {
    // Resolves both providers once per worker. Building two workers means two get calls on each
    // provider, and whether those calls return one shared object depends on the binding's scope.
    return newInstance(context, params, syncAccountsPositionsProvider.get(), dispatchersProvider.get());
  }

  public static AccountsPositionsWorker_Factory create(
      Provider<SyncAccountsPositions> syncAccountsPositionsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AccountsPositionsWorker_Factory(syncAccountsPositionsProvider, dispatchersProvider);
  }

  public static AccountsPositionsWorker newInstance(Context context, WorkerParameters params,
      SyncAccountsPositions syncAccountsPositions, AppDispatchers dispatchers) {
    // Forwards arguments to the worker constructor in a fixed order: context, params,
    // syncAccountsPositions, dispatchers.
    return new AccountsPositionsWorker(context, params, syncAccountsPositions, dispatchers);
  }
}
