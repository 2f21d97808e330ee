/*
 * Builds TransactionsWorker instances from a run-time Context and WorkerParameters, plus a
 * SyncTransactions and an AppDispatchers taken from Providers. create stores the two providers;
 * get reads them on every call and passes everything to newInstance, the single place that calls
 * the worker constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncTransactions;

public final class TransactionsWorker_Factory {
  private final Provider<SyncTransactions> syncTransactionsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public TransactionsWorker_Factory(Provider<SyncTransactions> syncTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.syncTransactionsProvider = syncTransactionsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Queries both providers on every call, so each worker gets whatever those bindings return at
   * that moment; if a Provider throws, get throws too.
   */
  public TransactionsWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, syncTransactionsProvider.get(), dispatchersProvider.get());
  }

  public static TransactionsWorker_Factory create(
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new TransactionsWorker_Factory(syncTransactionsProvider, dispatchersProvider);
  }

  public static TransactionsWorker newInstance(Context context, WorkerParameters params,
      SyncTransactions syncTransactions, AppDispatchers dispatchers) {
    return new TransactionsWorker(context, params, syncTransactions, dispatchers);
  }
}
