/*
 * Builds AccountCleanupWorker instances. It combines the Context and WorkerParameters supplied at
 * run time with DeleteFinancialData and AppDispatchers drawn from Dagger providers. The providers
 * are held from construction and resolved only inside get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteFinancialData;

public final class AccountCleanupWorker_Factory {
  private final Provider<DeleteFinancialData> deleteFinancialDataProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public AccountCleanupWorker_Factory(Provider<DeleteFinancialData> deleteFinancialDataProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.deleteFinancialDataProvider = deleteFinancialDataProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public AccountCleanupWorker get(Context context, WorkerParameters params) {
    // Calls get on both providers for every worker built. Whether two workers share one dependency
    // object therefore depends on how each provider is scoped.
    return newInstance(context, params, deleteFinancialDataProvider.get(), dispatchersProvider.get());
  }

  public static AccountCleanupWorker_Factory create(
      Provider<DeleteFinancialData> deleteFinancialDataProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AccountCleanupWorker_Factory(deleteFinancialDataProvider, dispatchersProvider);
  }

  public static AccountCleanupWorker newInstance(Context context, WorkerParameters params,
      DeleteFinancialData deleteFinancialData, AppDispatchers dispatchers) {
    // Forwards arguments to the worker constructor in a fixed order: context, params,
    // deleteFinancialData, dispatchers.
    return new AccountCleanupWorker(context, params, deleteFinancialData, dispatchers);
  }
}
