/*
 * Builds MailAddressConfirmViewModel objects from a State supplied by the caller and eleven
 * collaborators. Seven of their types also feed MailAddressChangeViewModel_Factory: the new-mail
 * and two-factor-time writers, the mail-change starter, user lookup, sync, dispatchers and the
 * unauthorized-access observer. Whether both view models end up holding the same objects depends
 * on how those Providers are scoped. The factory stores all eleven Providers, and get(state)
 * resolves them on every call. It then passes them, state first, through newInstance into the view
 * model constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTwoFactorTimeForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StartMailAddressChange;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.UpdateMailAddressChangeOtpCode;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * State is supplied per call through get, so only the eleven other dependencies are held, each as
 * its own Provider.
 */
public final class MailAddressConfirmViewModel_Factory {
  private final Provider<UpdateMailAddressChangeOtpCode> updateMailAddressChangeOtpCodeProvider;

  private final Provider<StartMailAddressChange> startMailAddressChangeProvider;

  private final Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider;

  private final Provider<GetNewMailForPreference> getNewMailForPreferenceProvider;

  /**
   * The dispatcher set is looked up per view model rather than captured once. The view model
   * therefore gets whatever this Provider returns at creation time.
   */
  private final Provider<AppDispatchers> dispatcherProvider;

  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<StoreWipScreen> storeWipScreenProvider;

  private final Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider;

  private final Provider<GetTwoFactorTimeForPreference> getTwoFactorTimeForPreferenceProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  public MailAddressConfirmViewModel_Factory(
      Provider<UpdateMailAddressChangeOtpCode> updateMailAddressChangeOtpCodeProvider,
      Provider<StartMailAddressChange> startMailAddressChangeProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<AppDispatchers> dispatcherProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider, Provider<StoreWipScreen> storeWipScreenProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<GetTwoFactorTimeForPreference> getTwoFactorTimeForPreferenceProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    // Only stores the Providers without calling any of them. Building this factory never forces a
    // dependency to exist; a failure appears at get(state).
    this.updateMailAddressChangeOtpCodeProvider = updateMailAddressChangeOtpCodeProvider;
    this.startMailAddressChangeProvider = startMailAddressChangeProvider;
    this.insertNewMailForPreferenceProvider = insertNewMailForPreferenceProvider;
    this.getNewMailForPreferenceProvider = getNewMailForPreferenceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.syncUserProvider = syncUserProvider;
    this.storeWipScreenProvider = storeWipScreenProvider;
    this.insertTwoFactorTimeForPreferenceProvider = insertTwoFactorTimeForPreferenceProvider;
    this.getTwoFactorTimeForPreferenceProvider = getTwoFactorTimeForPreferenceProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  public MailAddressConfirmViewModel get(MailAddressConfirmViewModel.State state) {
    // Each call performs eleven Provider lookups, evaluated left to right. If a lookup throws, the
    // remaining Providers are skipped and no view model is returned.
    return newInstance(state, updateMailAddressChangeOtpCodeProvider.get(), startMailAddressChangeProvider.get(), insertNewMailForPreferenceProvider.get(), getNewMailForPreferenceProvider.get(), dispatcherProvider.get(), getUserDataStoreProvider.get(), syncUserProvider.get(), storeWipScreenProvider.get(), insertTwoFactorTimeForPreferenceProvider.get(), getTwoFactorTimeForPreferenceProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the Providers in exactly the same order.
   */
  public static MailAddressConfirmViewModel_Factory create(
      Provider<UpdateMailAddressChangeOtpCode> updateMailAddressChangeOtpCodeProvider,
      Provider<StartMailAddressChange> startMailAddressChangeProvider,
      Provider<InsertNewMailForPreference> insertNewMailForPreferenceProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<AppDispatchers> dispatcherProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider, Provider<StoreWipScreen> storeWipScreenProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<GetTwoFactorTimeForPreference> getTwoFactorTimeForPreferenceProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new MailAddressConfirmViewModel_Factory(updateMailAddressChangeOtpCodeProvider, startMailAddressChangeProvider, insertNewMailForPreferenceProvider, getNewMailForPreferenceProvider, dispatcherProvider, getUserDataStoreProvider, syncUserProvider, storeWipScreenProvider, insertTwoFactorTimeForPreferenceProvider, getTwoFactorTimeForPreferenceProvider, unauthorizedObserverProvider);
  }

  /**
   * Constructs the view model from ready-made objects without touching any Provider. The parameter
   * order is the one get relies on, so both must stay aligned with the view model constructor.
   */
  public static MailAddressConfirmViewModel newInstance(MailAddressConfirmViewModel.State state,
      UpdateMailAddressChangeOtpCode updateMailAddressChangeOtpCode,
      StartMailAddressChange startMailAddressChange,
      InsertNewMailForPreference insertNewMailForPreference,
      GetNewMailForPreference getNewMailForPreference, AppDispatchers dispatcher,
      GetUserForPreference getUserDataStore, SyncUser syncUser,
      StoreWipScreen storeWipScreen,
      InsertTwoFactorTimeForPreference insertTwoFactorTimeForPreference,
      GetTwoFactorTimeForPreference getTwoFactorTimeForPreference,
      UnauthorizedObserver unauthorizedObserver) {
    return new MailAddressConfirmViewModel(state, updateMailAddressChangeOtpCode, startMailAddressChange, insertNewMailForPreference, getNewMailForPreference, dispatcher, getUserDataStore, syncUser, storeWipScreen, insertTwoFactorTimeForPreference, getTwoFactorTimeForPreference, unauthorizedObserver);
  }
}
