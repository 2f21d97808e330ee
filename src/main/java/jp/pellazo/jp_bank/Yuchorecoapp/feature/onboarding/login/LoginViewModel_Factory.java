/*
 * Builds LoginViewModel instances by combining a caller-supplied initial State with eight
 * dependencies pulled from Provider objects held since construction. The providers are stored
 * once, and get resolves every one of them afresh on each call, so each view model receives
 * whatever its provider returns at that moment. get delegates to newInstance, which can also be
 * called directly when the dependencies are already in hand, and create is a static alias for the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.DeleteDataStoreAll;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LoginUser;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteAllFinancial;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.DeleteUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference;

public final class LoginViewModel_Factory {
  /**
   * Each provider field is read only in get. None is checked for null here, so a null provider
   * fails there with a NullPointerException rather than at construction.
   */
  private final Provider<LoginUser> loginUserProvider;

  private final Provider<DeleteUserForPreference> deleteUserForPreferenceProvider;

  private final Provider<DeleteDataStoreAll> deleteDataStoreAllProvider;

  private final Provider<DeleteAllFinancial> deleteAllFinancialProvider;

  private final Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider;

  private final Provider<GetNewMailForPreference> getNewMailForPreferenceProvider;

  private final Provider<GetWipScreen> getWipScreenProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoginViewModel_Factory(Provider<LoginUser> loginUserProvider,
      Provider<DeleteUserForPreference> deleteUserForPreferenceProvider,
      Provider<DeleteDataStoreAll> deleteDataStoreAllProvider,
      Provider<DeleteAllFinancial> deleteAllFinancialProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<GetWipScreen> getWipScreenProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.loginUserProvider = loginUserProvider;
    this.deleteUserForPreferenceProvider = deleteUserForPreferenceProvider;
    this.deleteDataStoreAllProvider = deleteDataStoreAllProvider;
    this.deleteAllFinancialProvider = deleteAllFinancialProvider;
    this.insertNewMailForPreferenceProvider = insertNewMailForPreferenceProvider;
    this.getNewMailForPreferenceProvider = getNewMailForPreferenceProvider;
    this.getWipScreenProvider = getWipScreenProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The providers are queried in the same order as the LoginViewModel constructor parameters that
   * follow initialState. Adding a dependency means extending the fields, both static methods and
   * this call together, keeping every position aligned, because all arguments are passed
   * positionally.
   */
  public LoginViewModel get(LoginViewModel.State initialState) {
    return newInstance(initialState, loginUserProvider.get(), deleteUserForPreferenceProvider.get(), deleteDataStoreAllProvider.get(), deleteAllFinancialProvider.get(), insertNewMailForPreferenceProvider.get(), getNewMailForPreferenceProvider.get(), getWipScreenProvider.get(), dispatchersProvider.get());
  }

  /**
   * Works the same as calling the constructor, taking the same eight providers in the same order.
   */
  public static LoginViewModel_Factory create(Provider<LoginUser> loginUserProvider,
      Provider<DeleteUserForPreference> deleteUserForPreferenceProvider,
      Provider<DeleteDataStoreAll> deleteDataStoreAllProvider,
      Provider<DeleteAllFinancial> deleteAllFinancialProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<GetWipScreen> getWipScreenProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new LoginViewModel_Factory(loginUserProvider, deleteUserForPreferenceProvider, deleteDataStoreAllProvider, deleteAllFinancialProvider, insertNewMailForPreferenceProvider, getNewMailForPreferenceProvider, getWipScreenProvider, dispatchersProvider);
  }

  /**
   * Takes every dependency already resolved, so no Provider is touched. initialState goes through
   * unchanged as the first argument of the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(LoginViewModel.State initialState, LoginUser loginUser,
      DeleteUserForPreference deleteUserForPreference, DeleteDataStoreAll deleteDataStoreAll,
      DeleteAllFinancial deleteAllFinancial,
      InsertNewMailForPreference insertNewMailForPreference,
      GetNewMailForPreference getNewMailForPreference, GetWipScreen getWipScreen,
      AppDispatchers dispatchers) {
    return new LoginViewModel(initialState, loginUser, deleteUserForPreference, deleteDataStoreAll, deleteAllFinancial, insertNewMailForPreference, getNewMailForPreference, getWipScreen, dispatchers);
  }
}
