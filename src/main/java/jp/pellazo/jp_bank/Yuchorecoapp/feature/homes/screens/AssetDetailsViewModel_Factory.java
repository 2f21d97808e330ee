/*
 * Builds AssetDetailsViewModel objects from a caller-supplied AssetDetailsViewModel.State and
 * eight dependencies. These cover the user flow, accounts, positions (in general and by id), three
 * operations that get, delete and insert refresh account groups, and the dispatchers. The
 * constructor or create stores eight providers, and get(state) pulls one value from each and
 * forwards them all to newInstance, which invokes the view-model constructor.
 * AssetDetailsViewModel_Factory_Impl wraps this class, so code that depends on
 * AssetDetailsViewModel.Factory reaches get through that interface's create method.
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

public final class AssetDetailsViewModel_Factory {
  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetPositions> getPositionsProvider;

  private final Provider<GetPositionsFromId> getPositionsFromIdProvider;

  private final Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider;

  private final Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider;

  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only records the providers; resolution is deferred to get, so building the factory does not
   * touch any dependency.
   */
  public AssetDetailsViewModel_Factory(Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetAccounts> getAccountsProvider, Provider<GetPositions> getPositionsProvider,
      Provider<GetPositionsFromId> getPositionsFromIdProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.getUserFlowProvider = getUserFlowProvider;
    this.getAccountsProvider = getAccountsProvider;
    this.getPositionsProvider = getPositionsProvider;
    this.getPositionsFromIdProvider = getPositionsFromIdProvider;
    this.getRefreshesAccountGroupsProvider = getRefreshesAccountGroupsProvider;
    this.deleteRefreshesAccountGroupsProvider = deleteRefreshesAccountGroupsProvider;
    this.insertRefreshAccountGroupsProvider = insertRefreshAccountGroupsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call queries each provider again. A provider bound to make fresh objects therefore gives
   * each view model its own instance, while a shared binding hands them all the same one. Only the
   * state argument comes directly from the caller.
   */
  public AssetDetailsViewModel get(AssetDetailsViewModel.State state) {
    return newInstance(state, getUserFlowProvider.get(), getAccountsProvider.get(), getPositionsProvider.get(), getPositionsFromIdProvider.get(), getRefreshesAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the eight providers in the same
   * order.
   */
  public static AssetDetailsViewModel_Factory create(
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetAccounts> getAccountsProvider, Provider<GetPositions> getPositionsProvider,
      Provider<GetPositionsFromId> getPositionsFromIdProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AssetDetailsViewModel_Factory(getUserFlowProvider, getAccountsProvider, getPositionsProvider, getPositionsFromIdProvider, getRefreshesAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, dispatchersProvider);
  }

  /**
   * Direct construction path that takes resolved objects. The state comes first and the
   * dispatchers last, matching the AssetDetailsViewModel constructor order that get also uses.
   */
  public static AssetDetailsViewModel newInstance(AssetDetailsViewModel.State state,
      GetUserFlowForPreference getUserFlow, GetAccounts getAccounts, GetPositions getPositions,
      GetPositionsFromId getPositionsFromId, GetRefreshesAccountGroups getRefreshesAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups, AppDispatchers dispatchers) {
    return new AssetDetailsViewModel(state, getUserFlow, getAccounts, getPositions, getPositionsFromId, getRefreshesAccountGroups, deleteRefreshesAccountGroups, insertRefreshAccountGroups, dispatchers);
  }
}
