/*
 * Builds SessionViewModel objects from a State passed in by the caller and twenty-four
 * dependencies held as providers. SessionViewModel_Factory_Impl forwards create(state) to get, get
 * resolves every provider for that call, and newInstance hands the state and the resolved objects
 * to the SessionViewModel constructor. The constructor, create, get and newInstance each list the
 * dependencies in one shared order, so any change to the set must be made in all four at the same
 * position. Apart from the final provider fields, the class keeps no state between calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CopyManualAccount;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetSyncAccountsEvent;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.MigrateTransactionCategory;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesLast;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetAppReviewSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetReview;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.StoreReview;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetAppVersion;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetSettingUrls;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetSettingUrlsInfo;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTermsOfService;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserSession;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserTermsOfVersion;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.LogoutUser;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreAddHomeLoan;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreConfirmedTermsOfVersion;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StorePinCode;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegate;
import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version;

public final class SessionViewModel_Factory {
  /**
   * Every field is a provider rather than a resolved object, so each get call asks it again;
   * whether that returns a fresh or a shared object depends on how the binding is scoped, not on
   * this class.
   */
  private final Provider<GetUserSession> getUserSessionProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowForPreferenceProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetSyncAccountsEvent> getSyncAccountsEventProvider;

  private final Provider<GetAppReviewSetting> getAppReviewSettingProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  /**
   * StorePinCode and StoreWipScreen are also dependencies of SetUpPinCodeViewModel_Factory, so
   * both view models receive these types; whether they end up with the same object depends on the
   * bindings.
   */
  private final Provider<StorePinCode> storePinCodeProvider;

  private final Provider<StoreWipScreen> storeWipScreenProvider;

  private final Provider<GetWipScreen> getWipScreenProvider;

  private final Provider<StoreAddHomeLoan> storeAddHomeLoanProvider;

  private final Provider<GetAppVersion> getAppVersionProvider;

  /**
   * Unlike getAppVersionProvider just above, which supplies a GetAppVersion object, this provider
   * supplies a Version value itself; the two are passed side by side in every argument list and
   * are easy to mix up when editing.
   */
  private final Provider<Version> appVersionProvider;

  private final Provider<GetTermsOfService> getTermsOfServiceProvider;

  private final Provider<StoreConfirmedTermsOfVersion> storeConfirmedTermsOfVersionProvider;

  /**
   * Supplies a GetUserTermsOfVersion under the name getConfirmedTermsOfVersion; its value goes
   * into the constructor's getConfirmedTermsOfVersion parameter, the fifteenth dependency after
   * the state.
   */
  private final Provider<GetUserTermsOfVersion> getConfirmedTermsOfVersionProvider;

  private final Provider<CopyManualAccount> copyManualAccountProvider;

  private final Provider<GetSettingUrls> getSettingUrlsProvider;

  private final Provider<GetSettingUrlsInfo> getSettingUrlsInfoProvider;

  private final Provider<GetReview> getReviewProvider;

  private final Provider<StoreReview> storeReviewProvider;

  private final Provider<GetUserForPreference> getUserForPreferenceProvider;

  private final Provider<GetRefreshesLast> getRefreshesLastProvider;

  /**
   * The only dependency imported from the impl subpackage; it reaches the view model together with
   * the GetReview and StoreReview objects from the providers just above.
   */
  private final Provider<ReviewDialogDelegate> reviewDialogDelegateProvider;

  private final Provider<MigrateTransactionCategory> migrateTransactionCategoryProvider;

  /**
   * No argument is checked for null; a null provider shows up as a NullPointerException only when
   * get first reaches it, not at construction.
   */
  public SessionViewModel_Factory(Provider<GetUserSession> getUserSessionProvider,
      Provider<GetUserFlowForPreference> getUserFlowForPreferenceProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<GetSyncAccountsEvent> getSyncAccountsEventProvider,
      Provider<GetAppReviewSetting> getAppReviewSettingProvider,
      Provider<LogoutUser> logoutUserProvider, Provider<StorePinCode> storePinCodeProvider,
      Provider<StoreWipScreen> storeWipScreenProvider,
      Provider<GetWipScreen> getWipScreenProvider,
      Provider<StoreAddHomeLoan> storeAddHomeLoanProvider,
      Provider<GetAppVersion> getAppVersionProvider, Provider<Version> appVersionProvider,
      Provider<GetTermsOfService> getTermsOfServiceProvider,
      Provider<StoreConfirmedTermsOfVersion> storeConfirmedTermsOfVersionProvider,
      Provider<GetUserTermsOfVersion> getConfirmedTermsOfVersionProvider,
      Provider<CopyManualAccount> copyManualAccountProvider,
      Provider<GetSettingUrls> getSettingUrlsProvider,
      Provider<GetSettingUrlsInfo> getSettingUrlsInfoProvider,
      Provider<GetReview> getReviewProvider, Provider<StoreReview> storeReviewProvider,
      Provider<GetUserForPreference> getUserForPreferenceProvider,
      Provider<GetRefreshesLast> getRefreshesLastProvider,
      Provider<ReviewDialogDelegate> reviewDialogDelegateProvider,
      Provider<MigrateTransactionCategory> migrateTransactionCategoryProvider) {
    // Plain reference assignments with no copying or validation; since all twenty-four fields are
    // final, the providers cannot be swapped after construction.
    this.getUserSessionProvider = getUserSessionProvider;
    this.getUserFlowForPreferenceProvider = getUserFlowForPreferenceProvider;
    this.syncUserProvider = syncUserProvider;
    this.getSyncAccountsEventProvider = getSyncAccountsEventProvider;
    this.getAppReviewSettingProvider = getAppReviewSettingProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.storePinCodeProvider = storePinCodeProvider;
    this.storeWipScreenProvider = storeWipScreenProvider;
    this.getWipScreenProvider = getWipScreenProvider;
    this.storeAddHomeLoanProvider = storeAddHomeLoanProvider;
    this.getAppVersionProvider = getAppVersionProvider;
    this.appVersionProvider = appVersionProvider;
    this.getTermsOfServiceProvider = getTermsOfServiceProvider;
    this.storeConfirmedTermsOfVersionProvider = storeConfirmedTermsOfVersionProvider;
    this.getConfirmedTermsOfVersionProvider = getConfirmedTermsOfVersionProvider;
    this.copyManualAccountProvider = copyManualAccountProvider;
    this.getSettingUrlsProvider = getSettingUrlsProvider;
    this.getSettingUrlsInfoProvider = getSettingUrlsInfoProvider;
    this.getReviewProvider = getReviewProvider;
    this.storeReviewProvider = storeReviewProvider;
    this.getUserForPreferenceProvider = getUserForPreferenceProvider;
    this.getRefreshesLastProvider = getRefreshesLastProvider;
    this.reviewDialogDelegateProvider = reviewDialogDelegateProvider;
    this.migrateTransactionCategoryProvider = migrateTransactionCategoryProvider;
  }

  /**
   * Only state comes from the caller; every other constructor argument is fetched from its
   * provider during this call.
   */
  public SessionViewModel get(SessionViewModel.State state) {
    // Arguments are evaluated left to right, so the providers are asked in field order, once each
    // per call. For example, create(stateA) followed by create(stateB) through the Impl class runs
    // this line twice and performs forty-eight lookups. If any lookup throws, the later ones are
    // skipped and no view model is built.
    return newInstance(state, getUserSessionProvider.get(), getUserFlowForPreferenceProvider.get(), syncUserProvider.get(), getSyncAccountsEventProvider.get(), getAppReviewSettingProvider.get(), logoutUserProvider.get(), storePinCodeProvider.get(), storeWipScreenProvider.get(), getWipScreenProvider.get(), storeAddHomeLoanProvider.get(), getAppVersionProvider.get(), appVersionProvider.get(), getTermsOfServiceProvider.get(), storeConfirmedTermsOfVersionProvider.get(), getConfirmedTermsOfVersionProvider.get(), copyManualAccountProvider.get(), getSettingUrlsProvider.get(), getSettingUrlsInfoProvider.get(), getReviewProvider.get(), storeReviewProvider.get(), getUserForPreferenceProvider.get(), getRefreshesLastProvider.get(), reviewDialogDelegateProvider.get(), migrateTransactionCategoryProvider.get());
  }

  /**
   * Same as calling the constructor, with the same parameter order; it adds no checks or caching.
   */
  public static SessionViewModel_Factory create(Provider<GetUserSession> getUserSessionProvider,
      Provider<GetUserFlowForPreference> getUserFlowForPreferenceProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<GetSyncAccountsEvent> getSyncAccountsEventProvider,
      Provider<GetAppReviewSetting> getAppReviewSettingProvider,
      Provider<LogoutUser> logoutUserProvider, Provider<StorePinCode> storePinCodeProvider,
      Provider<StoreWipScreen> storeWipScreenProvider,
      Provider<GetWipScreen> getWipScreenProvider,
      Provider<StoreAddHomeLoan> storeAddHomeLoanProvider,
      Provider<GetAppVersion> getAppVersionProvider, Provider<Version> appVersionProvider,
      Provider<GetTermsOfService> getTermsOfServiceProvider,
      Provider<StoreConfirmedTermsOfVersion> storeConfirmedTermsOfVersionProvider,
      Provider<GetUserTermsOfVersion> getConfirmedTermsOfVersionProvider,
      Provider<CopyManualAccount> copyManualAccountProvider,
      Provider<GetSettingUrls> getSettingUrlsProvider,
      Provider<GetSettingUrlsInfo> getSettingUrlsInfoProvider,
      Provider<GetReview> getReviewProvider, Provider<StoreReview> storeReviewProvider,
      Provider<GetUserForPreference> getUserForPreferenceProvider,
      Provider<GetRefreshesLast> getRefreshesLastProvider,
      Provider<ReviewDialogDelegate> reviewDialogDelegateProvider,
      Provider<MigrateTransactionCategory> migrateTransactionCategoryProvider) {
    return new SessionViewModel_Factory(getUserSessionProvider, getUserFlowForPreferenceProvider, syncUserProvider, getSyncAccountsEventProvider, getAppReviewSettingProvider, logoutUserProvider, storePinCodeProvider, storeWipScreenProvider, getWipScreenProvider, storeAddHomeLoanProvider, getAppVersionProvider, appVersionProvider, getTermsOfServiceProvider, storeConfirmedTermsOfVersionProvider, getConfirmedTermsOfVersionProvider, copyManualAccountProvider, getSettingUrlsProvider, getSettingUrlsInfoProvider, getReviewProvider, storeReviewProvider, getUserForPreferenceProvider, getRefreshesLastProvider, reviewDialogDelegateProvider, migrateTransactionCategoryProvider);
  }

  /**
   * The single place the SessionViewModel constructor is called: state first, then the
   * dependencies in field order. It can be called directly with hand-made objects, which skips the
   * providers completely.
   */
  public static SessionViewModel newInstance(SessionViewModel.State state,
      GetUserSession getUserSession, GetUserFlowForPreference getUserFlowForPreference,
      SyncUser syncUser, GetSyncAccountsEvent getSyncAccountsEvent,
      GetAppReviewSetting getAppReviewSetting, LogoutUser logoutUser, StorePinCode storePinCode,
      StoreWipScreen storeWipScreen, GetWipScreen getWipScreen, StoreAddHomeLoan storeAddHomeLoan,
      GetAppVersion getAppVersion, Version appVersion, GetTermsOfService getTermsOfService,
      StoreConfirmedTermsOfVersion storeConfirmedTermsOfVersion,
      GetUserTermsOfVersion getConfirmedTermsOfVersion, CopyManualAccount copyManualAccount,
      GetSettingUrls getSettingUrls, GetSettingUrlsInfo getSettingUrlsInfo, GetReview getReview,
      StoreReview storeReview, GetUserForPreference getUserForPreference,
      GetRefreshesLast getRefreshesLast, ReviewDialogDelegate reviewDialogDelegate,
      MigrateTransactionCategory migrateTransactionCategory) {
    return new SessionViewModel(state, getUserSession, getUserFlowForPreference, syncUser, getSyncAccountsEvent, getAppReviewSetting, logoutUser, storePinCode, storeWipScreen, getWipScreen, storeAddHomeLoan, getAppVersion, appVersion, getTermsOfService, storeConfirmedTermsOfVersion, getConfirmedTermsOfVersion, copyManualAccount, getSettingUrls, getSettingUrlsInfo, getReview, storeReview, getUserForPreference, getRefreshesLast, reviewDialogDelegate, migrateTransactionCategory);
  }
}
