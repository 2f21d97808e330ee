/*
 * Builds MailAddressChangeViewModel objects from a State supplied by the caller plus nine injected
 * collaborators. These cover user lookup and sync, storing a new mail address and a two-factor
 * time, starting the mail change, two sources of prohibited domains, a dispatcher set and an
 * unauthorized-access observer. Construction only stores Providers. get(state) resolves all nine
 * at call time and hands them, with the state, to newInstance, which calls the view model
 * constructor. Each get call yields a distinct view model; whether the collaborators are shared
 * between view models depends on each Provider's scope.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomains;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetProhibitedDomainsFromDataStore;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StartMailAddressChange;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * State is left out of the fields because it changes for each view model. Every other constructor
 * argument comes from one stored Provider.
 */
public final class MailAddressChangeViewModel_Factory {
  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider;

  /**
   * The dispatcher set is resolved on each get call just like the use cases, so the view model
   * receives whatever object this Provider yields at that moment.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<StartMailAddressChange> startMailAddressChangeProvider;

  private final Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider;

  private final Provider<GetProhibitedDomains> getProhibitedDomainsProvider;

  private final Provider<GetProhibitedDomainsFromDataStore> getProhibitedDomainsFromDataStoreProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public MailAddressChangeViewModel_Factory(
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<StartMailAddressChange> startMailAddressChangeProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<GetProhibitedDomains> getProhibitedDomainsProvider,
      Provider<GetProhibitedDomainsFromDataStore> getProhibitedDomainsFromDataStoreProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    // This is assignment only and no Provider is called. A missing or failing dependency surfaces
    // at get(state), not when the factory is created.
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.syncUserProvider = syncUserProvider;
    this.insertNewMailForPreferenceProvider = insertNewMailForPreferenceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.startMailAddressChangeProvider = startMailAddressChangeProvider;
    this.insertTwoFactorTimeForPreferenceProvider = insertTwoFactorTimeForPreferenceProvider;
    this.getProhibitedDomainsProvider = getProhibitedDomainsProvider;
    this.getProhibitedDomainsFromDataStoreProvider = getProhibitedDomainsFromDataStoreProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * The nine Providers are resolved left to right in constructor parameter order. If any get
   * throws, the Providers after it are not called and no view model is built.
   */
  public MailAddressChangeViewModel get(MailAddressChangeViewModel.State state) {
    return newInstance(state, getUserDataStoreProvider.get(), syncUserProvider.get(), insertNewMailForPreferenceProvider.get(), dispatchersProvider.get(), startMailAddressChangeProvider.get(), insertTwoFactorTimeForPreferenceProvider.get(), getProhibitedDomainsProvider.get(), getProhibitedDomainsFromDataStoreProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static equivalent of the constructor, with an identical parameter order.
   */
  public static MailAddressChangeViewModel_Factory create(
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<StartMailAddressChange> startMailAddressChangeProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<GetProhibitedDomains> getProhibitedDomainsProvider,
      Provider<GetProhibitedDomainsFromDataStore> getProhibitedDomainsFromDataStoreProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new MailAddressChangeViewModel_Factory(getUserDataStoreProvider, syncUserProvider, insertNewMailForPreferenceProvider, dispatchersProvider, startMailAddressChangeProvider, insertTwoFactorTimeForPreferenceProvider, getProhibitedDomainsProvider, getProhibitedDomainsFromDataStoreProvider, unauthorizedObserverProvider);
  }

  /**
   * Creates the view model from objects the caller already holds, bypassing every Provider. The
   * order is state first, then the nine collaborators as the view model constructor expects them.
   */
  public static MailAddressChangeViewModel newInstance(MailAddressChangeViewModel.State state,
      GetUserForPreference getUserDataStore, SyncUser syncUser,
      InsertNewMailForPreference insertNewMailForPreference, AppDispatchers dispatchers,
      StartMailAddressChange startMailAddressChange,
      InsertTwoFactorTimeForPreference insertTwoFactorTimeForPreference,
      GetProhibitedDomains getProhibitedDomains,
      GetProhibitedDomainsFromDataStore getProhibitedDomainsFromDataStore,
      UnauthorizedObserver unauthorizedObserver) {
    return new MailAddressChangeViewModel(state, getUserDataStore, syncUser, insertNewMailForPreference, dispatchers, startMailAddressChange, insertTwoFactorTimeForPreference, getProhibitedDomains, getProhibitedDomainsFromDataStore, unauthorizedObserver);
  }
}
