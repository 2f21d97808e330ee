/*
 * Builds ManualAccountDetailViewModel objects from a State supplied by the caller and four account
 * use cases. One reads accounts; the other three create, update or delete a manual account.
 * Construction stores the Providers. get(state) resolves all four per call and passes them, with
 * the state, through newInstance into the view model constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualAccount;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualAccount;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualAccount;

public final class ManualAccountDetailViewModel_Factory {
  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<CreateManualAccount> createManualAccountProvider;

  private final Provider<UpdateManualAccount> updateManualAccountProvider;

  private final Provider<DeleteManualAccount> deleteManualAccountProvider;

  public ManualAccountDetailViewModel_Factory(Provider<GetAccounts> getAccountsProvider,
      Provider<CreateManualAccount> createManualAccountProvider,
      Provider<UpdateManualAccount> updateManualAccountProvider,
      Provider<DeleteManualAccount> deleteManualAccountProvider) {
    // Assignment only; no Provider is called, so unavailable dependencies show up at get(state).
    this.getAccountsProvider = getAccountsProvider;
    this.createManualAccountProvider = createManualAccountProvider;
    this.updateManualAccountProvider = updateManualAccountProvider;
    this.deleteManualAccountProvider = deleteManualAccountProvider;
  }

  public ManualAccountDetailViewModel get(ManualAccountDetailViewModel.State state) {
    // Calls the four Providers left to right on every invocation and returns a new view model each
    // time, even for the same state.
    return newInstance(state, getAccountsProvider.get(), createManualAccountProvider.get(), updateManualAccountProvider.get(), deleteManualAccountProvider.get());
  }

  public static ManualAccountDetailViewModel_Factory create(
      Provider<GetAccounts> getAccountsProvider,
      Provider<CreateManualAccount> createManualAccountProvider,
      Provider<UpdateManualAccount> updateManualAccountProvider,
      Provider<DeleteManualAccount> deleteManualAccountProvider) {
    return new ManualAccountDetailViewModel_Factory(getAccountsProvider, createManualAccountProvider, updateManualAccountProvider, deleteManualAccountProvider);
  }

  /**
   * Direct construction from objects the caller already has, skipping the Providers, with state
   * first as in get.
   */
  public static ManualAccountDetailViewModel newInstance(ManualAccountDetailViewModel.State state,
      GetAccounts getAccounts, CreateManualAccount createManualAccount,
      UpdateManualAccount updateManualAccount, DeleteManualAccount deleteManualAccount) {
    return new ManualAccountDetailViewModel(state, getAccounts, createManualAccount, updateManualAccount, deleteManualAccount);
  }
}
