/*
 * Builds SecuritiesPositionsDetailsViewModel instances from a State passed in by the caller and
 * eight injected collaborators. The providers are stored at construction and are called only
 * inside get, which resolves all eight and passes them, with the State, through newInstance to the
 * view model constructor. Unlike the point and cash detail factories, this one takes position
 * lookups and has no user sync, guidance, unread-setting, transaction-update or
 * unauthorized-observer dependencies.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetPositions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetPositionsFromId;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;

public final class SecuritiesPositionsDetailsViewModel_Factory {
  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  /**
   * GetPositions and GetPositionsFromId are separate bindings, and each is resolved through its
   * own provider.
   */
  private final Provider<GetPositions> getPositionsProvider;

  private final Provider<GetPositionsFromId> getPositionsFromIdProvider;

  private final Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider;

  /**
   * Here the insert provider comes before the delete provider, the reverse of the point and cash
   * detail factories. The constructor, create, get and newInstance all keep this
   * insert-then-delete order.
   */
  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  private final Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SecuritiesPositionsDetailsViewModel_Factory(
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetAccounts> getAccountsProvider, Provider<GetPositions> getPositionsProvider,
      Provider<GetPositionsFromId> getPositionsFromIdProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.getUserFlowProvider = getUserFlowProvider;
    this.getAccountsProvider = getAccountsProvider;
    this.getPositionsProvider = getPositionsProvider;
    this.getPositionsFromIdProvider = getPositionsFromIdProvider;
    this.getRefreshesAccountGroupsProvider = getRefreshesAccountGroupsProvider;
    this.insertRefreshAccountGroupsProvider = insertRefreshAccountGroupsProvider;
    this.deleteRefreshesAccountGroupsProvider = deleteRefreshesAccountGroupsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls each provider once per call, left to right, and pairs the results with the given State.
   * A provider that throws stops the call before the view model exists.
   */
  public SecuritiesPositionsDetailsViewModel get(SecuritiesPositionsDetailsViewModel.State state) {
    return newInstance(state, getUserFlowProvider.get(), getAccountsProvider.get(), getPositionsProvider.get(), getPositionsFromIdProvider.get(), getRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), dispatchersProvider.get());
  }

  public static SecuritiesPositionsDetailsViewModel_Factory create(
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetAccounts> getAccountsProvider, Provider<GetPositions> getPositionsProvider,
      Provider<GetPositionsFromId> getPositionsFromIdProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SecuritiesPositionsDetailsViewModel_Factory(getUserFlowProvider, getAccountsProvider, getPositionsProvider, getPositionsFromIdProvider, getRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, dispatchersProvider);
  }

  /**
   * The positional arguments must line up with SecuritiesPositionsDetailsViewModel's constructor:
   * State, user flow, accounts, positions, positions by id, then the refresh get, insert and
   * delete collaborators, with dispatchers last.
   */
  public static SecuritiesPositionsDetailsViewModel newInstance(SecuritiesPositionsDetailsViewModel.State initialState,
      GetUserFlowForPreference getUserFlow, GetAccounts getAccounts, GetPositions getPositions,
      GetPositionsFromId getPositionsFromId, GetRefreshesAccountGroups getRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups, AppDispatchers dispatchers) {
    return new SecuritiesPositionsDetailsViewModel(initialState, getUserFlow, getAccounts, getPositions, getPositionsFromId, getRefreshesAccountGroups, insertRefreshAccountGroups, deleteRefreshesAccountGroups, dispatchers);
  }
}
