/*
 * Builds MtLinkDetailsViewModel instances from a State the caller supplies plus five dependencies:
 * two user lookups, a sync use case, dispatchers and an unauthorized observer. The Providers are
 * kept from construction. Each get(state) call takes one value from each Provider and passes them,
 * with the State, to newInstance, which calls the constructor. MtLinkDetailsViewModel_Factory_Impl
 * wraps this class so that callers see only create(State).
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class MtLinkDetailsViewModel_Factory {
  /**
   * The field name says data store, but the Provider yields GetUserForPreference; its value fills
   * the constructor's second argument, right after the State.
   */
  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public MtLinkDetailsViewModel_Factory(Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider, Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.syncUserProvider = syncUserProvider;
    this.getUserFlowProvider = getUserFlowProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Every call asks each Provider again, so whether the dependencies are shared across view models
   * follows the Providers' bindings, not this class.
   */
  public MtLinkDetailsViewModel get(MtLinkDetailsViewModel.State state) {
    return newInstance(state, getUserDataStoreProvider.get(), syncUserProvider.get(), getUserFlowProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get());
  }

  public static MtLinkDetailsViewModel_Factory create(
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider, Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new MtLinkDetailsViewModel_Factory(getUserDataStoreProvider, syncUserProvider, getUserFlowProvider, dispatchersProvider, unauthorizedObserverProvider);
  }

  /**
   * Values are passed positionally, so the argument order must match the MtLinkDetailsViewModel
   * constructor.
   */
  public static MtLinkDetailsViewModel newInstance(MtLinkDetailsViewModel.State state,
      GetUserForPreference getUserDataStore, SyncUser syncUser,
      GetUserFlowForPreference getUserFlow, AppDispatchers dispatchers,
      UnauthorizedObserver unauthorizedObserver) {
    return new MtLinkDetailsViewModel(state, getUserDataStore, syncUser, getUserFlow, dispatchers, unauthorizedObserver);
  }
}
