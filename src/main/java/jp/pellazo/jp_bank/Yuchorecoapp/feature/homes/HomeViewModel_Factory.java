/*
 * Builds HomeViewModel objects from a HomeViewModel.State supplied by the caller plus nineteen
 * dependencies obtained through providers. The constructor, or the static create that simply calls
 * it, stores the providers. get(state) then resolves every provider once per call and hands the
 * results, behind the state, to newInstance, which invokes the HomeViewModel constructor. Nothing
 * is cached between calls, so each get yields a new view model built from whatever the providers
 * return at that moment. newInstance can also be called directly when the dependencies already
 * exist.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ConsumeNewTransactionsEvent;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetNewTransactionsEvent;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.maintenancemessage.GetMaintenanceMessage;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLastSuccessRefreshTime;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreRemoteConfigMessageId;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class HomeViewModel_Factory {
  /**
   * The fields mirror the constructor parameters one for one and in the same order. To add a
   * dependency, insert it at the same position in the fields, the constructor, create, get and
   * newInstance, so the call in get keeps matching the HomeViewModel constructor.
   */
  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  /**
   * The three financial-data providers are read only inside get, in the order accounts,
   * transactions, categories. They become arguments five to seven of newInstance, counting the
   * state as argument one.
   */
  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetTransactions> getTransactionsProvider;

  private final Provider<GetCategories> getCategoriesProvider;

  /**
   * The account-group refresh use cases (get, delete, insert) arrive as adjacent arguments eight
   * to ten. getLastSuccessRefreshTime is passed separately, at position fifteen, after
   * dispatchers.
   */
  private final Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider;

  private final Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider;

  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  /**
   * These become arguments eleven to thirteen: the remote-config message id store and the two
   * notification use cases.
   */
  private final Provider<StoreRemoteConfigMessageId> storeRemoteConfigMessageIdProvider;

  private final Provider<StoreNotificationState> storeNotificationStateProvider;

  private final Provider<NotificationSetEnable> notificationSetEnableProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<GetLastSuccessRefreshTime> getLastSuccessRefreshTimeProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * The new-transactions event pair becomes arguments seventeen and eighteen. The factory only
   * passes both objects on and never reads or consumes an event itself.
   */
  private final Provider<GetNewTransactionsEvent> getNewTransactionsEventProvider;

  private final Provider<ConsumeNewTransactionsEvent> consumeNewTransactionsEventProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<GetMaintenanceMessage> getMaintenanceMessageProvider;

  /**
   * Only stores references; no provider is invoked here, so building the factory resolves none of
   * the nineteen dependencies. A null provider is not rejected at this point and would surface as
   * a NullPointerException on the first get.
   */
  public HomeViewModel_Factory(Provider<SyncUser> syncUserProvider,
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<GetAccounts> getAccountsProvider,
      Provider<GetTransactions> getTransactionsProvider,
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<StoreRemoteConfigMessageId> storeRemoteConfigMessageIdProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<GetLastSuccessRefreshTime> getLastSuccessRefreshTimeProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<GetNewTransactionsEvent> getNewTransactionsEventProvider,
      Provider<ConsumeNewTransactionsEvent> consumeNewTransactionsEventProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<GetMaintenanceMessage> getMaintenanceMessageProvider) {
    this.syncUserProvider = syncUserProvider;
    this.getUserFlowProvider = getUserFlowProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.getAccountsProvider = getAccountsProvider;
    this.getTransactionsProvider = getTransactionsProvider;
    this.getCategoriesProvider = getCategoriesProvider;
    this.getRefreshesAccountGroupsProvider = getRefreshesAccountGroupsProvider;
    this.deleteRefreshesAccountGroupsProvider = deleteRefreshesAccountGroupsProvider;
    this.insertRefreshAccountGroupsProvider = insertRefreshAccountGroupsProvider;
    this.storeRemoteConfigMessageIdProvider = storeRemoteConfigMessageIdProvider;
    this.storeNotificationStateProvider = storeNotificationStateProvider;
    this.notificationSetEnableProvider = notificationSetEnableProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getLastSuccessRefreshTimeProvider = getLastSuccessRefreshTimeProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
    this.getNewTransactionsEventProvider = getNewTransactionsEventProvider;
    this.consumeNewTransactionsEventProvider = consumeNewTransactionsEventProvider;
    this.getUnreadSettingProvider = getUnreadSettingProvider;
    this.getMaintenanceMessageProvider = getMaintenanceMessageProvider;
  }

  /**
   * Resolves all nineteen providers left to right on every call, so two calls make thirty-eight
   * provider lookups. If any provider throws, the exception propagates and no view model is
   * created.
   */
  public HomeViewModel get(HomeViewModel.State state) {
    return newInstance(state, syncUserProvider.get(), getUserFlowProvider.get(), getUserDataStoreProvider.get(), getAccountsProvider.get(), getTransactionsProvider.get(), getCategoriesProvider.get(), getRefreshesAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), storeRemoteConfigMessageIdProvider.get(), storeNotificationStateProvider.get(), notificationSetEnableProvider.get(), dispatchersProvider.get(), getLastSuccessRefreshTimeProvider.get(), unauthorizedObserverProvider.get(), getNewTransactionsEventProvider.get(), consumeNewTransactionsEventProvider.get(), getUnreadSettingProvider.get(), getMaintenanceMessageProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with these arguments in this order. It adds no
   * caching, so every call returns a separate factory.
   */
  public static HomeViewModel_Factory create(Provider<SyncUser> syncUserProvider,
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<GetAccounts> getAccountsProvider,
      Provider<GetTransactions> getTransactionsProvider,
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<StoreRemoteConfigMessageId> storeRemoteConfigMessageIdProvider,
      Provider<StoreNotificationState> storeNotificationStateProvider,
      Provider<NotificationSetEnable> notificationSetEnableProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<GetLastSuccessRefreshTime> getLastSuccessRefreshTimeProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<GetNewTransactionsEvent> getNewTransactionsEventProvider,
      Provider<ConsumeNewTransactionsEvent> consumeNewTransactionsEventProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<GetMaintenanceMessage> getMaintenanceMessageProvider) {
    return new HomeViewModel_Factory(syncUserProvider, getUserFlowProvider, getUserDataStoreProvider, getAccountsProvider, getTransactionsProvider, getCategoriesProvider, getRefreshesAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, storeRemoteConfigMessageIdProvider, storeNotificationStateProvider, notificationSetEnableProvider, dispatchersProvider, getLastSuccessRefreshTimeProvider, unauthorizedObserverProvider, getNewTransactionsEventProvider, consumeNewTransactionsEventProvider, getUnreadSettingProvider, getMaintenanceMessageProvider);
  }

  /**
   * Bypasses the providers: the caller supplies the state and all nineteen built dependencies.
   * They are forwarded unchanged to the HomeViewModel constructor in this parameter order.
   */
  public static HomeViewModel newInstance(HomeViewModel.State state, SyncUser syncUser,
      GetUserFlowForPreference getUserFlow, GetUserForPreference getUserDataStore,
      GetAccounts getAccounts, GetTransactions getTransactions, GetCategories getCategories,
      GetRefreshesAccountGroups getRefreshesAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      StoreRemoteConfigMessageId storeRemoteConfigMessageId,
      StoreNotificationState storeNotificationState,
      NotificationSetEnable notificationSetEnable, AppDispatchers dispatchers,
      GetLastSuccessRefreshTime getLastSuccessRefreshTime,
      UnauthorizedObserver unauthorizedObserver,
      GetNewTransactionsEvent getNewTransactionsEvent,
      ConsumeNewTransactionsEvent consumeNewTransactionsEvent, GetUnreadSetting getUnreadSetting,
      GetMaintenanceMessage getMaintenanceMessage) {
    return new HomeViewModel(state, syncUser, getUserFlow, getUserDataStore, getAccounts, getTransactions, getCategories, getRefreshesAccountGroups, deleteRefreshesAccountGroups, insertRefreshAccountGroups, storeRemoteConfigMessageId, storeNotificationState, notificationSetEnable, dispatchers, getLastSuccessRefreshTime, unauthorizedObserver, getNewTransactionsEvent, consumeNewTransactionsEvent, getUnreadSetting, getMaintenanceMessage);
  }
}
