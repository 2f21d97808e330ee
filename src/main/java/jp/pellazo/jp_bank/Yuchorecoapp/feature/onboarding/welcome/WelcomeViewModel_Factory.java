/*
 * Builds WelcomeViewModel objects from a caller-supplied WelcomeViewModel.State and six injected
 * collaborators. Six Provider handles are stored at construction and resolved only inside
 * get(state). get(state) forwards the resolved values, with the state, to newInstance, which alone
 * calls the WelcomeViewModel constructor. WelcomeViewModel_Factory_Impl exposes this class as
 * WelcomeViewModel.Factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.DeleteDataStoreAll;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteAllFinancial;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.DeleteUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen;

public final class WelcomeViewModel_Factory {
  private final Provider<DeleteUserForPreference> deleteUserForPreferenceProvider;

  private final Provider<DeleteDataStoreAll> deleteDataStoreAllProvider;

  private final Provider<DeleteAllFinancial> deleteAllFinancialProvider;

  private final Provider<GetNewMailForPreference> getNewMailForPreferenceProvider;

  private final Provider<GetWipScreen> getWipScreenProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without calling them, so no collaborator is created until a view model is
   * requested.
   */
  public WelcomeViewModel_Factory(Provider<DeleteUserForPreference> deleteUserForPreferenceProvider,
      Provider<DeleteDataStoreAll> deleteDataStoreAllProvider,
      Provider<DeleteAllFinancial> deleteAllFinancialProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<GetWipScreen> getWipScreenProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.deleteUserForPreferenceProvider = deleteUserForPreferenceProvider;
    this.deleteDataStoreAllProvider = deleteDataStoreAllProvider;
    this.deleteAllFinancialProvider = deleteAllFinancialProvider;
    this.getNewMailForPreferenceProvider = getNewMailForPreferenceProvider;
    this.getWipScreenProvider = getWipScreenProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls each Provider's get once per invocation, in field order, and passes the state through
   * unchanged as the first argument. Whether collaborators are fresh or shared between view models
   * is decided by the providers' bindings.
   */
  public WelcomeViewModel get(WelcomeViewModel.State state) {
    return newInstance(state, deleteUserForPreferenceProvider.get(), deleteDataStoreAllProvider.get(), deleteAllFinancialProvider.get(), getNewMailForPreferenceProvider.get(), getWipScreenProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It returns a new factory
   * on every call.
   */
  public static WelcomeViewModel_Factory create(
      Provider<DeleteUserForPreference> deleteUserForPreferenceProvider,
      Provider<DeleteDataStoreAll> deleteDataStoreAllProvider,
      Provider<DeleteAllFinancial> deleteAllFinancialProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<GetWipScreen> getWipScreenProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new WelcomeViewModel_Factory(deleteUserForPreferenceProvider, deleteDataStoreAllProvider, deleteAllFinancialProvider, getNewMailForPreferenceProvider, getWipScreenProvider, dispatchersProvider);
  }

  /**
   * Creates the view model from collaborators that are already resolved and bypasses the
   * providers, so a caller can pass each dependency in directly.
   */
  public static WelcomeViewModel newInstance(WelcomeViewModel.State state,
      DeleteUserForPreference deleteUserForPreference, DeleteDataStoreAll deleteDataStoreAll,
      DeleteAllFinancial deleteAllFinancial, GetNewMailForPreference getNewMailForPreference,
      GetWipScreen getWipScreen, AppDispatchers dispatchers) {
    // Arguments are positional and must match WelcomeViewModel's constructor order; since every
    // parameter type is distinct, a wrong order fails to compile.
    return new WelcomeViewModel(state, deleteUserForPreference, deleteDataStoreAll, deleteAllFinancial, getNewMailForPreference, getWipScreen, dispatchers);
  }
}
