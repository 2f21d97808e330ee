/*
 * Builds PWChangeSettingsViewModel objects from a caller-chosen State and five collaborators, from
 * PassWordChange through UnauthorizedObserver, each obtained from a Provider. The constructor only
 * records the providers. get(initialState) resolves them in field order and hands them, after the
 * state, to newInstance, which calls the view model constructor.
 * PWChangeSettingsViewModel_Factory_Impl exposes get through the view model's Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.PassWordChange;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class PWChangeSettingsViewModel_Factory {
  private final Provider<PassWordChange> passWordChangeProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<SyncUser> syncUserProvider;

  /**
   * The field name does not match its GetUserForPreference type. It is used under this name in the
   * constructor, in create and in get, so renaming it means touching all three.
   */
  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public PWChangeSettingsViewModel_Factory(Provider<PassWordChange> passWordChangeProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SyncUser> syncUserProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    // The providers are assigned without checks, so a null one shows up only when get calls it.
    this.passWordChangeProvider = passWordChangeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.syncUserProvider = syncUserProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  public PWChangeSettingsViewModel get(PWChangeSettingsViewModel.State initialState) {
    // Example: get(S) calls passWordChange, dispatchers, syncUser, getUserDataStore and
    // unauthorizedObserver providers in that order, then builds one view model. A second get(S)
    // repeats all five calls.
    return newInstance(initialState, passWordChangeProvider.get(), dispatchersProvider.get(), syncUserProvider.get(), getUserDataStoreProvider.get(), unauthorizedObserverProvider.get());
  }

  public static PWChangeSettingsViewModel_Factory create(
      Provider<PassWordChange> passWordChangeProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<SyncUser> syncUserProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new PWChangeSettingsViewModel_Factory(passWordChangeProvider, dispatchersProvider, syncUserProvider, getUserDataStoreProvider, unauthorizedObserverProvider);
  }

  /**
   * Arguments are passed to the constructor by position, so this order has to follow the
   * constructor's parameters.
   */
  public static PWChangeSettingsViewModel newInstance(PWChangeSettingsViewModel.State initialState,
      PassWordChange passWordChange, AppDispatchers dispatchers, SyncUser syncUser,
      GetUserForPreference getUserDataStore, UnauthorizedObserver unauthorizedObserver) {
    return new PWChangeSettingsViewModel(initialState, passWordChange, dispatchers, syncUser, getUserDataStore, unauthorizedObserver);
  }
}
