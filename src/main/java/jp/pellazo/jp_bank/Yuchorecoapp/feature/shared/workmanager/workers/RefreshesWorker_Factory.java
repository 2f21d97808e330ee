/*
 * Builds RefreshesWorker instances by combining the Context and WorkerParameters that WorkManager
 * supplies at run time with fourteen dependencies held as Dagger providers. The providers are
 * stored once, at construction, and each is resolved only when get is called. Every worker built
 * therefore receives whatever its provider yields at that moment. The dependencies cover refresh
 * state, user syncing, transactions and summaries, error reporting, unread settings, event posting
 * and coroutine dispatchers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.PostNewTransactionsEvent;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLastSuccessRefreshTime;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLatestRefresh;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.SetLastSuccessRefreshTime;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.StartNewRefresh;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.SyncController;

import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;

public final class RefreshesWorker_Factory {
  /**
   * Supplies a Kotlin Function0 rather than a Duration. The worker thus gets a function it can
   * call to read the polling interval when it needs it, instead of one value fixed when the worker
   * was built.
   */
  private final Provider<Function0<Duration>> pollingIntervalProvider;

  private final Provider<GetLatestRefresh> getLatestRefreshProvider;

  private final Provider<StartNewRefresh> startNewRefreshProvider;

  /**
   * Reading and writing the last success refresh time come from two separate providers, so the
   * worker receives two distinct injected objects for them.
   */
  private final Provider<GetLastSuccessRefreshTime> getLastSuccessRefreshTimeProvider;

  private final Provider<SetLastSuccessRefreshTime> setLastSuccessRefreshTimeProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  private final Provider<SyncUser> syncUserProvider;

  /**
   * SyncController comes from the parent workmanager package, unlike the domain and data types
   * around it.
   */
  private final Provider<SyncController> syncControllerProvider;

  private final Provider<GetTransactions> getTransactionsProvider;

  private final Provider<GetFinancialSummaries> getFinancialSummariesProvider;

  private final Provider<UpdateTransactions> updateTransactionsProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<PostNewTransactionsEvent> postNewTransactionsEventProvider;

  /**
   * AppDispatchers is injected the same way into AccountCleanupWorker and AccountsPositionsWorker.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without calling get, so building the factory creates none of the
   * dependencies. The fourteen parameters must arrive in this order, which create mirrors.
   */
  public RefreshesWorker_Factory(Provider<Function0<Duration>> pollingIntervalProvider,
      Provider<GetLatestRefresh> getLatestRefreshProvider,
      Provider<StartNewRefresh> startNewRefreshProvider,
      Provider<GetLastSuccessRefreshTime> getLastSuccessRefreshTimeProvider,
      Provider<SetLastSuccessRefreshTime> setLastSuccessRefreshTimeProvider,
      Provider<ErrorRepository> errorRepositoryProvider, Provider<SyncUser> syncUserProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<GetTransactions> getTransactionsProvider,
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<UpdateTransactions> updateTransactionsProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<PostNewTransactionsEvent> postNewTransactionsEventProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.pollingIntervalProvider = pollingIntervalProvider;
    this.getLatestRefreshProvider = getLatestRefreshProvider;
    this.startNewRefreshProvider = startNewRefreshProvider;
    this.getLastSuccessRefreshTimeProvider = getLastSuccessRefreshTimeProvider;
    this.setLastSuccessRefreshTimeProvider = setLastSuccessRefreshTimeProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
    this.syncUserProvider = syncUserProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.getTransactionsProvider = getTransactionsProvider;
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.updateTransactionsProvider = updateTransactionsProvider;
    this.getUnreadSettingProvider = getUnreadSettingProvider;
    this.postNewTransactionsEventProvider = postNewTransactionsEventProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public RefreshesWorker get(Context context, WorkerParameters params) {
    // Resolves all fourteen providers in declaration order on every call, then forwards them after
    // the two runtime arguments. For example, building three workers makes three get calls on each
    // provider. Whether those calls return one shared object or three depends on each binding's
    // scope.
    return newInstance(context, params, pollingIntervalProvider.get(), getLatestRefreshProvider.get(), startNewRefreshProvider.get(), getLastSuccessRefreshTimeProvider.get(), setLastSuccessRefreshTimeProvider.get(), errorRepositoryProvider.get(), syncUserProvider.get(), syncControllerProvider.get(), getTransactionsProvider.get(), getFinancialSummariesProvider.get(), updateTransactionsProvider.get(), getUnreadSettingProvider.get(), postNewTransactionsEventProvider.get(), dispatchersProvider.get());
  }

  public static RefreshesWorker_Factory create(
      Provider<Function0<Duration>> pollingIntervalProvider,
      Provider<GetLatestRefresh> getLatestRefreshProvider,
      Provider<StartNewRefresh> startNewRefreshProvider,
      Provider<GetLastSuccessRefreshTime> getLastSuccessRefreshTimeProvider,
      Provider<SetLastSuccessRefreshTime> setLastSuccessRefreshTimeProvider,
      Provider<ErrorRepository> errorRepositoryProvider, Provider<SyncUser> syncUserProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<GetTransactions> getTransactionsProvider,
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<UpdateTransactions> updateTransactionsProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<PostNewTransactionsEvent> postNewTransactionsEventProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Static entry point that only wraps the constructor, taking the same fourteen providers in
    // the same order.
    return new RefreshesWorker_Factory(pollingIntervalProvider, getLatestRefreshProvider, startNewRefreshProvider, getLastSuccessRefreshTimeProvider, setLastSuccessRefreshTimeProvider, errorRepositoryProvider, syncUserProvider, syncControllerProvider, getTransactionsProvider, getFinancialSummariesProvider, updateTransactionsProvider, getUnreadSettingProvider, postNewTransactionsEventProvider, dispatchersProvider);
  }

  public static RefreshesWorker newInstance(Context context, WorkerParameters params,
      Function0<Duration> pollingInterval, GetLatestRefresh getLatestRefresh,
      StartNewRefresh startNewRefresh, GetLastSuccessRefreshTime getLastSuccessRefreshTime,
      SetLastSuccessRefreshTime setLastSuccessRefreshTime, ErrorRepository errorRepository,
      SyncUser syncUser, SyncController syncController, GetTransactions getTransactions,
      GetFinancialSummaries getFinancialSummaries, UpdateTransactions updateTransactions,
      GetUnreadSetting getUnreadSetting, PostNewTransactionsEvent postNewTransactionsEvent,
      AppDispatchers dispatchers) {
    // Each of the fourteen injected parameters has a distinct type, so swapping two of them in
    // this list would fail to compile rather than silently mix up dependencies. Context and params
    // must still come first.
    return new RefreshesWorker(context, params, pollingInterval, getLatestRefresh, startNewRefresh, getLastSuccessRefreshTime, setLastSuccessRefreshTime, errorRepository, syncUser, syncController, getTransactions, getFinancialSummaries, updateTransactions, getUnreadSetting, postNewTransactionsEvent, dispatchers);
  }
}
