/*
 * Builds ManualTransactionDetailViewModel objects from a caller-chosen State plus a
 * GetFinancialSummariesByAccount and a GetAccounts, each fetched from its Provider at build time.
 * get fetches both values on every call and forwards them to newInstance, which calls the
 * constructor directly. The Impl class exposes get through the view model's Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount;

public final class ManualTransactionDetailViewModel_Factory {
  private final Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  public ManualTransactionDetailViewModel_Factory(
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<GetAccounts> getAccountsProvider) {
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.getAccountsProvider = getAccountsProvider;
  }

  public ManualTransactionDetailViewModel get(ManualTransactionDetailViewModel.State initialState) {
    // The summaries provider is read before the accounts provider, which matches the argument
    // order newInstance expects.
    return newInstance(initialState, getFinancialSummariesProvider.get(), getAccountsProvider.get());
  }

  public static ManualTransactionDetailViewModel_Factory create(
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<GetAccounts> getAccountsProvider) {
    return new ManualTransactionDetailViewModel_Factory(getFinancialSummariesProvider, getAccountsProvider);
  }

  /**
   * newInstance needs no providers, so it can also build a view model from values already in hand.
   */
  public static ManualTransactionDetailViewModel newInstance(ManualTransactionDetailViewModel.State initialState,
      GetFinancialSummariesByAccount getFinancialSummaries, GetAccounts getAccounts) {
    return new ManualTransactionDetailViewModel(initialState, getFinancialSummaries, getAccounts);
  }
}
