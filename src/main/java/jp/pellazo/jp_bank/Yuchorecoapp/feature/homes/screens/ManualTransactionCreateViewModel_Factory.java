/*
 * Builds ManualTransactionCreateViewModel objects from a caller-chosen State plus five use-case
 * collaborators taken from injected Providers. The constructor only stores the providers. Each
 * get(initialState) call then asks every provider for a value and hands the values, after the
 * state, to the static newInstance, which calls the view model constructor.
 * ManualTransactionCreateViewModel_Factory_Impl wraps an instance of this class to satisfy the
 * view model's Factory interface. The static create and the public constructor build the same
 * factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualTransaction;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualTransaction;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetManualTransaction;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualTransaction;

public final class ManualTransactionCreateViewModel_Factory {
  /**
   * Each provider field is read only inside get, so a provider is consulted once per view model
   * built, not once per factory.
   */
  private final Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider;

  private final Provider<GetManualTransaction> getManualTransactionProvider;

  private final Provider<CreateManualTransaction> createManualTransactionProvider;

  private final Provider<UpdateManualTransaction> updateManualTransactionProvider;

  private final Provider<DeleteManualTransaction> deleteManualTransactionProvider;

  public ManualTransactionCreateViewModel_Factory(
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<GetManualTransaction> getManualTransactionProvider,
      Provider<CreateManualTransaction> createManualTransactionProvider,
      Provider<UpdateManualTransaction> updateManualTransactionProvider,
      Provider<DeleteManualTransaction> deleteManualTransactionProvider) {
    // No null check is made here, so a null provider is stored as is and fails with a
    // NullPointerException only when get runs.
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.getManualTransactionProvider = getManualTransactionProvider;
    this.createManualTransactionProvider = createManualTransactionProvider;
    this.updateManualTransactionProvider = updateManualTransactionProvider;
    this.deleteManualTransactionProvider = deleteManualTransactionProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Provider.get calls run with summaries first
   * and delete last, all before newInstance. If any provider throws, no view model is created.
   * initialState is passed through untouched.
   */
  public ManualTransactionCreateViewModel get(ManualTransactionCreateViewModel.State initialState) {
    return newInstance(initialState, getFinancialSummariesProvider.get(), getManualTransactionProvider.get(), createManualTransactionProvider.get(), updateManualTransactionProvider.get(), deleteManualTransactionProvider.get());
  }

  public static ManualTransactionCreateViewModel_Factory create(
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<GetManualTransaction> getManualTransactionProvider,
      Provider<CreateManualTransaction> createManualTransactionProvider,
      Provider<UpdateManualTransaction> updateManualTransactionProvider,
      Provider<DeleteManualTransaction> deleteManualTransactionProvider) {
    return new ManualTransactionCreateViewModel_Factory(getFinancialSummariesProvider, getManualTransactionProvider, createManualTransactionProvider, updateManualTransactionProvider, deleteManualTransactionProvider);
  }

  /**
   * Arguments reach the constructor by position, so this order has to follow the constructor's
   * parameter list.
   */
  public static ManualTransactionCreateViewModel newInstance(ManualTransactionCreateViewModel.State initialState,
      GetFinancialSummariesByAccount getFinancialSummaries,
      GetManualTransaction getManualTransaction,
      CreateManualTransaction createManualTransaction,
      UpdateManualTransaction updateManualTransaction,
      DeleteManualTransaction deleteManualTransaction) {
    return new ManualTransactionCreateViewModel(initialState, getFinancialSummaries, getManualTransaction, createManualTransaction, updateManualTransaction, deleteManualTransaction);
  }
}
