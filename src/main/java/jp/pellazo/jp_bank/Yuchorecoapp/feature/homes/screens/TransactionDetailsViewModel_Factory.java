/*
 * Builds TransactionDetailsViewModel instances from an initial State supplied by the caller plus
 * seven dependencies taken from javax.inject Providers. The static create wraps the providers in a
 * factory. When a view model is requested, get resolves every provider and hands the results to
 * newInstance, which calls the constructor. The factory keeps only its final provider fields, so
 * one instance can serve any number of get calls. TransactionDetailsViewModel_Factory_Impl exposes
 * get through the TransactionDetailsViewModel.Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ChangeTransactionsCategories;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * Holds providers rather than resolved dependencies, so nothing is fetched until get runs.
 */
public final class TransactionDetailsViewModel_Factory {
  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetCategories> getCategoriesProvider;

  private final Provider<ChangeTransactionsCategories> changeTransactionsCategoriesProvider;

  private final Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider;

  private final Provider<SyncTransactions> syncTransactionsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Only stores the seven providers and calls none of them; resolving them waits until get.
   */
  public TransactionDetailsViewModel_Factory(Provider<GetAccounts> getAccountsProvider,
      Provider<GetCategories> getCategoriesProvider,
      Provider<ChangeTransactionsCategories> changeTransactionsCategoriesProvider,
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.getAccountsProvider = getAccountsProvider;
    this.getCategoriesProvider = getCategoriesProvider;
    this.changeTransactionsCategoriesProvider = changeTransactionsCategoriesProvider;
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.syncTransactionsProvider = syncTransactionsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Each call resolves all seven providers again, in field order, and pairs the results with
   * initialState. Whether a provider returns a shared or a fresh object depends on its binding,
   * not on this code.
   */
  public TransactionDetailsViewModel get(TransactionDetailsViewModel.State initialState) {
    return newInstance(initialState, getAccountsProvider.get(), getCategoriesProvider.get(), changeTransactionsCategoriesProvider.get(), getFinancialSummariesProvider.get(), syncTransactionsProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get());
  }

  public static TransactionDetailsViewModel_Factory create(
      Provider<GetAccounts> getAccountsProvider, Provider<GetCategories> getCategoriesProvider,
      Provider<ChangeTransactionsCategories> changeTransactionsCategoriesProvider,
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new TransactionDetailsViewModel_Factory(getAccountsProvider, getCategoriesProvider, changeTransactionsCategoriesProvider, getFinancialSummariesProvider, syncTransactionsProvider, dispatchersProvider, unauthorizedObserverProvider);
  }

  /**
   * Skips the providers so a caller that already holds every dependency can build the view model
   * directly. The arguments go in the same order the constructor expects.
   */
  public static TransactionDetailsViewModel newInstance(
      TransactionDetailsViewModel.State initialState, GetAccounts getAccounts,
      GetCategories getCategories, ChangeTransactionsCategories changeTransactionsCategories,
      GetFinancialSummariesByAccount getFinancialSummaries, SyncTransactions syncTransactions,
      AppDispatchers dispatchers, UnauthorizedObserver unauthorizedObserver) {
    // The parameter types are all distinct, so a reordering here or in the constructor shows up as
    // a compile error rather than a silent swap.
    return new TransactionDetailsViewModel(initialState, getAccounts, getCategories, changeTransactionsCategories, getFinancialSummaries, syncTransactions, dispatchers, unauthorizedObserver);
  }
}
