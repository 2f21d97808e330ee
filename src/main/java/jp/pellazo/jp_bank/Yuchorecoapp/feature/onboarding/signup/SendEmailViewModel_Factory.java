/*
 * Builds SendEmailViewModel objects from one caller-supplied SendEmailViewModel.State plus twelve
 * injected collaborators. The constructor and the static create only store twelve javax.inject
 * Provider handles. Nothing is resolved until get(state) runs. That method asks each Provider for
 * its value and passes the results, with the state, to newInstance. newInstance is the single
 * place that calls the SendEmailViewModel constructor. SendEmailViewModel_Factory_Impl wraps this
 * class so callers can reach it through the SendEmailViewModel.Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.RestartOtpCode;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UpdateOtpCode;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTwoFactorTimeForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreUid;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * Keeps providers rather than resolved objects, so one factory can build many view models; each
 * one gets whatever its providers return at the moment it is built.
 */
public final class SendEmailViewModel_Factory {
  /**
   * Each of the twelve Provider fields is final and set once in the constructor, and only
   * get(state) reads them.
   */
  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<StoreUid> storeUidProvider;

  private final Provider<UpdateOtpCode> updateOtpCodeProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<RestartOtpCode> restartOtpCodeProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider;

  private final Provider<GetTwoFactorTimeForPreference> getTwoFactorTimeForPreferenceProvider;

  private final Provider<StoreWipScreen> storeWipScreenProvider;

  private final Provider<GetWipScreen> getWipScreenProvider;

  private final Provider<GetNewMailForPreference> getNewMailForPreferenceProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Assigns the twelve providers without calling any of them, so building the factory triggers no
   * Provider.get call; there are no null checks, so a null Provider only shows up as a
   * NullPointerException once get(state) uses it.
   */
  public SendEmailViewModel_Factory(
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<StoreUid> storeUidProvider,
      Provider<UpdateOtpCode> updateOtpCodeProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<RestartOtpCode> restartOtpCodeProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<GetTwoFactorTimeForPreference> getTwoFactorTimeForPreferenceProvider,
      Provider<StoreWipScreen> storeWipScreenProvider, Provider<GetWipScreen> getWipScreenProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.storeUidProvider = storeUidProvider;
    this.updateOtpCodeProvider = updateOtpCodeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.restartOtpCodeProvider = restartOtpCodeProvider;
    this.syncUserProvider = syncUserProvider;
    this.insertTwoFactorTimeForPreferenceProvider = insertTwoFactorTimeForPreferenceProvider;
    this.getTwoFactorTimeForPreferenceProvider = getTwoFactorTimeForPreferenceProvider;
    this.storeWipScreenProvider = storeWipScreenProvider;
    this.getWipScreenProvider = getWipScreenProvider;
    this.getNewMailForPreferenceProvider = getNewMailForPreferenceProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Calls get on every Provider exactly once per invocation, left to right in field order. Whether
   * a collaborator is new or shared across view models depends on that Provider's binding, not on
   * this method. The state is passed through unchanged as the first argument.
   */
  public SendEmailViewModel get(SendEmailViewModel.State state) {
    return newInstance(state, getUserDataStoreProvider.get(), storeUidProvider.get(), updateOtpCodeProvider.get(), dispatchersProvider.get(), restartOtpCodeProvider.get(), syncUserProvider.get(), insertTwoFactorTimeForPreferenceProvider.get(), getTwoFactorTimeForPreferenceProvider.get(), storeWipScreenProvider.get(), getWipScreenProvider.get(), getNewMailForPreferenceProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twelve parameters in the same order. It
   * returns a new factory on every call and caches nothing.
   */
  public static SendEmailViewModel_Factory create(
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<StoreUid> storeUidProvider,
      Provider<UpdateOtpCode> updateOtpCodeProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<RestartOtpCode> restartOtpCodeProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<InsertTwoFactorTimeForPreference> insertTwoFactorTimeForPreferenceProvider,
      Provider<GetTwoFactorTimeForPreference> getTwoFactorTimeForPreferenceProvider,
      Provider<StoreWipScreen> storeWipScreenProvider, Provider<GetWipScreen> getWipScreenProvider,
      Provider<GetNewMailForPreference> getNewMailForPreferenceProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new SendEmailViewModel_Factory(getUserDataStoreProvider, storeUidProvider, updateOtpCodeProvider, dispatchersProvider, restartOtpCodeProvider, syncUserProvider, insertTwoFactorTimeForPreferenceProvider, getTwoFactorTimeForPreferenceProvider, storeWipScreenProvider, getWipScreenProvider, getNewMailForPreferenceProvider, unauthorizedObserverProvider);
  }

  /**
   * Builds the view model straight from objects that are already resolved and skips the providers,
   * so a caller such as a test can supply every collaborator by hand.
   */
  public static SendEmailViewModel newInstance(SendEmailViewModel.State state,
      GetUserForPreference getUserDataStore, StoreUid storeUid, UpdateOtpCode updateOtpCode,
      AppDispatchers dispatchers, RestartOtpCode restartOtpCode, SyncUser syncUser,
      InsertTwoFactorTimeForPreference insertTwoFactorTimeForPreference,
      GetTwoFactorTimeForPreference getTwoFactorTimeForPreference,
      StoreWipScreen storeWipScreen, GetWipScreen getWipScreen,
      GetNewMailForPreference getNewMailForPreference, UnauthorizedObserver unauthorizedObserver) {
    // Arguments are positional and follow the SendEmailViewModel constructor's order. Because all
    // twelve collaborator types differ, a mismatch in order fails to compile instead of passing
    // the wrong object.
    return new SendEmailViewModel(state, getUserDataStore, storeUid, updateOtpCode, dispatchers, restartOtpCode, syncUser, insertTwoFactorTimeForPreference, getTwoFactorTimeForPreference, storeWipScreen, getWipScreen, getNewMailForPreference, unauthorizedObserver);
  }
}
