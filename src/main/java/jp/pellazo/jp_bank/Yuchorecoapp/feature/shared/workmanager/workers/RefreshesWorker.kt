/*
 * Runs one background refresh cycle: it finds or starts a server-side refresh, polls it until it
 * is no longer ongoing, and hands each newly finished account group to SyncController. Progress is
 * published as Data holding the refresh as JSON plus the ids of account groups already handled, so
 * observers and a later run can pick up from the same point. executeWork keeps a fixed order: seed
 * the processed ids from input, look up the latest refresh, optionally sync stale data, start or
 * reuse a refresh, handle unread transactions, poll, wait for the transaction worker, and finally
 * post a new-transactions event. The companion enqueues the worker as unique work named after the
 * class, reads its config back from progress, and turns WorkInfo updates into refresh or ApiError
 * callbacks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes.toDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes.toModel
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.PostNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLastSuccessRefreshTime
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLatestRefresh
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.SetLastSuccessRefreshTime
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.StartNewRefresh
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.SyncController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.LoggingWorker
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.RetryConfig
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.withLastWorkInfo
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.ApiError
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.AccountGroupStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.AccountStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshError
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import kotlin.time.Duration

/**
 * WorkManager supplies the two assisted arguments and Hilt injects the rest; pollingInterval is a
 * function read again before every wait, so each delay uses its current value.
 */
@HiltWorker
class RefreshesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val pollingInterval: () -> Duration,
    private val getLatestRefresh: GetLatestRefresh,
    private val startNewRefresh: StartNewRefresh,
    private val getLastSuccessRefreshTime: GetLastSuccessRefreshTime,
    private val setLastSuccessRefreshTime: SetLastSuccessRefreshTime,
    private val errorRepository: ErrorRepository,
    private val syncUser: SyncUser,
    private val syncController: SyncController,
    private val getTransactions: GetTransactions,
    private val getFinancialSummaries: GetFinancialSummaries,
    private val updateTransactions: UpdateTransactions,
    private val getUnreadSetting: GetUnreadSetting,
    private val postNewTransactionsEvent: PostNewTransactionsEvent,
    private val dispatchers: AppDispatchers,
) : LoggingWorker(context, workerParams, RetryConfig.NoRetry) {

    /**
     * Ids of account groups already handed to syncController, whether synced, failed or deleted.
     * It is seeded from input data and written into every progress and result Data, so polls in
     * this run and any run started from that config skip these groups.
     */
    private val processedAccountGroups = mutableSetOf<Long>()

    override suspend fun executeWork(): Result = withContext(dispatchers.io) {
        Timber.d("Start refresh")
        // Null when the input has no processed-groups array, in which case the set starts empty.
        val alreadyProcessedAccountGroups = getProcessedAccountGroups(inputData)

        if (alreadyProcessedAccountGroups != null) {
            processedAccountGroups.addAll(alreadyProcessedAccountGroups)
        }

        // A 404 means no refresh exists yet and becomes null; any other failure, including one
        // with no ApiError cause, is rethrown and ends the work.
        val previousRefreshToCheck = try {
            getLatestRefresh()
        } catch (error: Throwable) {
            if (error.toApiError()?.httpStatusCode != 404) throw error
            null
        }

        val financialSummaries = getFinancialSummaries(
            GetFinancialSummaries.Param(
                true,
                ByMonthOrYear.ByMonth,
            ),
        ).firstOrNull()
        // True when any summary belongs to a type group other than Other; a missing or empty
        // summaries emission gives false.
        val hasTransactions = financialSummaries.orEmpty().flatMap { it.allSummaries }.any { it.typeGroup != AccountTypeGroup.Other }
        // In only-poll mode nothing is started, so the refresh may still be null here.
        val currentRefresh = if (getOnlyPoll(inputData) == true) {
            previousRefreshToCheck
        } else {
            // need to check if we should sync stale data
            val previousRefresh = previousRefreshToCheck
            // No previous refresh means no stale sync. After a stale sync the success time is set
            // to now, so the same finished refresh fails the isAfter test in shouldWeSync on the
            // next run.
            val shouldSync = previousRefresh?.let {
                val lastSuccessRefreshTime = getLastSuccessRefreshTime().firstOrNull()
                shouldWeSync(previousRefresh, lastSuccessRefreshTime)
            } ?: false
            if (shouldSync) {
                Timber.i("Starting to sync stale data")
                syncController.syncRefreshed(true, hasTransactions = hasTransactions)
                setLastSuccessRefreshTime(ZonedDateTime.now())
            }
            startRefreshIfNoActive(previousRefresh)
        }
        Timber.d("refreshes: $currentRefresh")
        // currentRefresh can only be null in only-poll mode, because startRefreshIfNoActive always
        // returns a refresh, so this normally makes a second lookup, without the 404 handling
        // above.
        val currentRefresh2 =
            currentRefresh ?: if (getOnlyPoll(inputData) != true) {
                startRefreshIfNoActive(null)
            } else {
                getLatestRefresh()
            }
        // Published before any waiting so observers get the current refresh at once.
        setProgress(getProgress(currentRefresh2))

        // Snapshot taken before polling; its size is the baseline that postEventIfNeeded compares
        // against for the manual-read setting.
        val oldUnreadTransactions = getTransactions().firstOrNull().orEmpty().flatMap { it.transactionList }.filter { it.isUnread }
        when (getUnreadSetting()) {
            // Marking old unread items read now means any unread item found after polling arrived
            // during this refresh.
            UnreadSetting.DO_NOT_SHOW, UnreadSetting.SHOW_AND_AUTOMATICALLY_READ -> readTransactions(oldUnreadTransactions)
            UnreadSetting.SHOW_AND_MANUAL_READ -> {
                // nothing to do
            }
        }

        val result = poll(currentRefresh2, hasTransactions)

        // Waits for transaction syncing started by the syncRefreshed calls, so the unread check
        // below sees the new transactions.
        syncController.awaitTransactionWorker()

        postEventIfNeeded(oldUnreadTransactions.size)
        Timber.d("End refresh")

        result
    }

    /**
     * With a previous refresh: if it is ongoing and IS_FULL is true or absent, it is re-fetched;
     * otherwise a new refresh starts, full unless IS_FULL is false. Example: IS_FULL false with an
     * ongoing refresh still starts a new non-full refresh. With no previous refresh a full refresh
     * starts, and a 409 answer falls back to polling for the one that already exists.
     */
    private suspend fun startRefreshIfNoActive(latestRefresh: Refresh?): Refresh =
        if (latestRefresh != null) {
            if (latestRefresh.isOngoing() && isFullRefresh(inputData) != false) {
                getLatestRefresh()
            } else {
                Timber.i("Starting a new ${if (isFullRefresh(inputData) != true) "link" else "full"} refresh")
                startNewRefresh(isFullRefresh(inputData) != false)
            }
        } else {
            try {
                startNewRefresh(true)
            } catch (error: Throwable) {
                if (error.toApiError()?.httpStatusCode != 409) throw error
                pollLatestRefresh()
            }
        }

    /**
     * Retries a 404 after pollingInterval until 60 seconds have passed since startedAt, which is
     * passed unchanged through each recursion so the window does not reset. Example: a 5 second
     * interval gives about 12 retries before the 404 is rethrown. Any other error is rethrown at
     * once.
     */
    private suspend fun pollLatestRefresh(startedAt: Long = System.currentTimeMillis()): Refresh = try {
        getLatestRefresh()
    } catch (error: Throwable) {
        val is404 = error.toApiError()?.httpStatusCode == 404
        // We wait for max 1 minute
        if (is404 && (System.currentTimeMillis() - startedAt) < 60_000L) {
            kotlinx.coroutines.delay(pollingInterval().inWholeMilliseconds)
            pollLatestRefresh(startedAt)
        } else {
            throw error
        }
    }

    /**
     * Handles the given refresh first, then loops while it is ongoing: publish progress, wait,
     * re-fetch, hand over newly finished groups. An InvalidMtToken error calls syncUser on every
     * poll that reports it. The work returns success whatever the final status; only a Success
     * status records a success time, using finishedAt or now.
     */
    private suspend fun poll(currentRefresh: Refresh, hasTransactions: Boolean): Result {
        var refresh: Refresh = currentRefresh
        Timber.i("Polling refresh: ${refresh.id} - ${refresh.status}")
        processAccountGroupStatus(refresh, hasTransactions)
        if (refresh.errorInfo == RefreshError.InvalidMtToken) {
            syncUser()
        }
        var resultData = getProgress(refresh)
        while (refresh.isOngoing()) {
            // Progress is set from the previous iteration's data; the final state goes out only as
            // the result data.
            setProgress(resultData)
            kotlinx.coroutines.delay(pollingInterval().inWholeMilliseconds)
            refresh = pollLatestRefresh()
            Timber.i("Polling refresh: ${refresh.id} - ${refresh.status}")
            processAccountGroupStatus(refresh, hasTransactions)
            if (refresh.errorInfo == RefreshError.InvalidMtToken) {
                syncUser()
            }
            resultData = getProgress(refresh)
        }
        if (refresh.status == RefreshStatus.Success) {
            setLastSuccessRefreshTime(refresh.finishedAt ?: ZonedDateTime.now())
        }
        return Result.success(resultData)
    }

    /**
     * Runs on every polled refresh, with empty lists when no group is newly finished. Adding the
     * ids afterwards makes sure each finished group is synced once per run.
     */
    private suspend fun processAccountGroupStatus(refresh: Refresh, hasTransactions: Boolean) {
        Timber.d("start refreshes", "")
        refresh.accountGroupsStatus.withNewFinishedAccountGroups {
                successfullySyncedAccounts,
                errorSyncedAccountGroupIds,
                deletedAccountGroupIds,
                deletedAccounts,
            ->
            syncController.syncRefreshed(false, successfullySyncedAccounts, deletedAccounts, hasTransactions)
            processedAccountGroups.addAll(successfullySyncedAccounts)
            processedAccountGroups.addAll(errorSyncedAccountGroupIds)
            processedAccountGroups.addAll(deletedAccountGroupIds)
        }
    }

    /**
     * Absent flags are written as IS_FULL true and ONLY_POLL false, so progress always carries all
     * three keys that getConfig requires.
     */
    private fun getProgress(refresh: Refresh) = workDataOf(
        RefreshesWorkerData.CURRENT_REFRESH to refresh.toDto().let { dto ->
            moshi.adapter(RefreshDto::class.java).toJson(dto)
        },
        RefreshesWorkerData.PROCESSED_ACCOUNT_GROUPS to processedAccountGroups.toLongArray(),
        RefreshesWorkerData.IS_FULL to (isFullRefresh(inputData) ?: true),
        RefreshesWorkerData.ONLY_POLL to (getOnlyPoll(inputData) ?: false),
    )

    /**
     * Sends all given transactions in a single update, each id paired with false; an empty list
     * still makes the call.
     */
    private suspend fun readTransactions(transactions: List<Transaction>) {
        updateTransactions(
            UpdateTransactions.Param(
                transactions.map { UpdateTransactions.Transaction(it.id, false) },
            ),
        )
    }

    /**
     * With automatic read, any unread transaction now is new, since the old ones were read before
     * polling. With manual read only the count is compared: old 3 and now 5 posts an event, while
     * old 3 and now 3 does not, even if different items are unread.
     */
    private suspend fun postEventIfNeeded(oldTransactionUnreadSize: Int) {
        val unreadTransactions = getTransactions().firstOrNull().orEmpty().flatMap { it.transactionList }.filter { it.isUnread }
        when (getUnreadSetting()) {
            UnreadSetting.SHOW_AND_AUTOMATICALLY_READ -> {
                if (unreadTransactions.isNotEmpty()) postNewTransactionsEvent()
            }
            UnreadSetting.SHOW_AND_MANUAL_READ -> {
                if (unreadTransactions.size > oldTransactionUnreadSize) postNewTransactionsEvent()
            }
            UnreadSetting.DO_NOT_SHOW -> {}
        }
    }

    /**
     * A failure whose cause is not an ApiError resets the success time to the epoch, so the next
     * run's shouldWeSync sees any finished refresh as newer and syncs stale data; only the message
     * is output. An ApiError is output as JSON under ERROR_API, which getApiError reads for
     * listen.
     */
    override suspend fun doOnFailure(error: Exception): Data {
        Timber.w("Error while Refreshing: ${error.stackTraceToString()}")
        val failureCause = errorRepository.getFailureCause(error)
        if (failureCause !is ApiError) {
            setLastSuccessRefreshTime(ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault()))
            return workDataOf(
                RefreshesWorkerData.ERROR to error.message,
            )
        }

        if (shouldClearRefreshTime(failureCause)) {
            setLastSuccessRefreshTime(ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault()))
        }

        return workDataOf(
            RefreshesWorkerData.ERROR_API to moshi.adapter(ApiError::class.java).toJson(failureCause),
        )
    }

    /**
     * Example: LINK01 with 422 gives true; LINK02 with 500 gives true, but with 304 or 404 gives
     * false; any other ApiId gives false.
     */
    private fun shouldClearRefreshTime(error: ApiError): Boolean =
        when (error.apiId) {
            ApiId.LINK01 -> error.httpStatusCode == 422
            ApiId.LINK02 -> error.httpStatusCode != 304 && error.httpStatusCode != 404
            else -> false
        }

    private suspend fun List<AccountGroupStatus>.withNewFinishedAccountGroups(
        run: suspend (
            successfullySyncedAccounts: List<Long>,
            errorSyncedAccounts: List<Long>,
            deletedAccountGroups: List<Long>,
            deletedAccounts: List<String>,
        ) -> Unit,
    ) {
        // Groups already in processedAccountGroups are dropped first, so only groups not yet
        // handled reach the callback.
        this
            .filter { it.mtAccountGroupId !in processedAccountGroups }
            .run {
                // PartialSuccess is in both the success and error lists, so such a group is synced
                // and also reported as errored.
                val groupSuccessfullySynced = filter { it.status in listOf(AccountStatus.Success, AccountStatus.PartialSuccess) }
                val groupErrorSynced = filter { it.status in listOf(AccountStatus.Error, AccountStatus.PartialSuccess) }
                val groupDeleted = filter { it.status == AccountStatus.Deleted }
                // Deleted account ids are collected from every group whose status is final, not
                // only from groups with Deleted status.
                val finishedAccounts = filter { it.status.isFinal() }

                run(
                    groupSuccessfullySynced.map { it.mtAccountGroupId },
                    groupErrorSynced.map { it.mtAccountGroupId },
                    groupDeleted.map { it.mtAccountGroupId },
                    finishedAccounts.map { it.deletedAccounts }.flatten(),
                )
            }
    }

    /**
     * Null when the failure cause is not an ApiError, so the 404 and 409 checks fail and the
     * caller rethrows.
     */
    private fun Throwable.toApiError(): ApiError? = errorRepository.getFailureCause(this) as? ApiError

    /**
     * Defaults mean a full refresh with no processed groups that may start a refresh;
     * NoValidDataException is what getConfig throws when a key is missing.
     */
    data class Config(
        val isFullRefresh: Boolean = true,
        val alreadyProcessedAccounts: List<Long> = emptyList(),
        val onlyPoll: Boolean = false,
    ) {
        object NoValidDataException : Exception("Couldn't retrieve refresh worker config")
    }

    companion object {
        /**
         * Keys shared by input, progress and output Data; queue writes the input keys, and
         * getProgress and doOnFailure write the rest.
         */
        object RefreshesWorkerData {
            const val ERROR_API = ":refresh:error_api"
            const val ERROR = ":refresh:error"
            const val PROCESSED_ACCOUNT_GROUPS = ":refresh:processed_account_groups"
            const val CURRENT_REFRESH = ":refresh:current_refresh"
            const val IS_FULL = ":refresh:is_full"
            const val ONLY_POLL = ":refresh:only_poll"
        }

        /**
         * Null when the key is missing or holds something other than a Boolean.
         */
        private fun isFullRefresh(data: Data): Boolean? = data.keyValueMap.getOrDefault(RefreshesWorkerData.IS_FULL, null) as? Boolean

        /**
         * Any parse failure, or a value that is not a String, gives null, which listen treats as
         * no refresh in that Data.
         */
        internal fun getRefresh(data: Data): Refresh? = try {
            data.keyValueMap[RefreshesWorkerData.CURRENT_REFRESH]
                ?.let { moshi.adapter(RefreshDto::class.java).fromJson(it as String) }
                ?.let { it.toModel() }
        } catch (throwable: Throwable) {
            null
        }

        /**
         * Null when the key is missing.
         */
        private fun getProcessedAccountGroups(data: Data): List<Long>? = data.getLongArray(RefreshesWorkerData.PROCESSED_ACCOUNT_GROUPS)?.toList()

        private fun getOnlyPoll(data: Data): Boolean? = data.keyValueMap.getOrDefault(RefreshesWorkerData.ONLY_POLL, null) as? Boolean

        /**
         * All three keys must be present or NoValidDataException is thrown;
         * getCurrentRefreshConfig catches it and uses its own default.
         */
        internal fun getConfig(data: Data): Config {
            val isFullRefresh = isFullRefresh(data) ?: throw Config.NoValidDataException
            val alreadyProcessedAccountGroups = getProcessedAccountGroups(data) ?: throw Config.NoValidDataException
            val onlyPoll = getOnlyPoll(data) ?: throw Config.NoValidDataException

            return Config(
                isFullRefresh,
                alreadyProcessedAccountGroups,
                onlyPoll,
            )
        }

        internal fun getApiError(data: Data): ApiError? = try {
            data.keyValueMap[RefreshesWorkerData.ERROR_API]
                ?.let { moshi.adapter(ApiError::class.java).fromJson(it as String) }
        } catch (throwable: Throwable) {
            null
        }

        /**
         * Example: a refresh finished at 10:05 with the last success at 10:00 gives true; finished
         * at 9:55 gives false; no recorded success time gives true; an ongoing refresh or a
         * missing finishedAt gives false.
         */
        private fun shouldWeSync(previousRefresh: Refresh, lastSuccessRefreshTime: ZonedDateTime?): Boolean {
            if (previousRefresh.isOngoing()) {
                return false
            }

            if (lastSuccessRefreshTime == null) {
                return true
            }

            val finishedAt = previousRefresh.finishedAt
            return finishedAt != null && finishedAt.isAfter(lastSuccessRefreshTime)
        }

        /**
         * Requires a connected network and uses linear backoff from 10 seconds. The class name is
         * the unique work name, so listen, isWorking and getCurrentRefreshConfig all find this
         * chain; with APPEND_OR_REPLACE a new request queues after an unfinished one instead of
         * running beside it.
         */
        fun queue(
            workManager: WorkManager,
            config: Config = Config(),
            workPolicy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE,
        ) {
            Timber.d("$workManager $config $workPolicy")
            val inputData = Data.Builder()
                .putBoolean(RefreshesWorkerData.IS_FULL, config.isFullRefresh)
                .putBoolean(RefreshesWorkerData.ONLY_POLL, config.onlyPoll)
                .putLongArray(RefreshesWorkerData.PROCESSED_ACCOUNT_GROUPS, config.alreadyProcessedAccounts.toLongArray())
                .build()
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(RefreshesWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
            workManager.enqueueUniqueWork(RefreshesWorker::class.java.name, workPolicy, request)
        }

        /**
         * Reads the config from the last WorkInfo's progress, which is filled only while the
         * worker is publishing it. Without a complete config the fallback is non-full, unlike the
         * default Config().
         */
        fun getCurrentRefreshConfig(
            workManager: WorkManager,
            onResult: (Config) -> Unit,
        ) {
            workManager.withLastWorkInfo<RefreshesWorker> { workInfo ->
                val config = workInfo?.lastOrNull()?.let { runCatching { getConfig(it.progress) }.getOrNull() }
                onResult(
                    config
                        ?: Config(
                            isFullRefresh = false,
                            onlyPoll = false,
                            alreadyProcessedAccounts = emptyList(),
                        ),
                )
            }
        }

        /**
         * For each WorkInfo, a refresh in progress wins. Without one, a succeeded run reports the
         * refresh in its output and a failed run reports only an ApiError, so failures that stored
         * a plain ERROR message trigger no callback.
         */
        fun listen(
            workManager: WorkManager,
            lifecycleOwner: LifecycleOwner,
            onRefresh: (Refresh) -> Unit,
            onError: (UsecaseResult.Failure.Cause) -> Unit,
        ) {
            workManager.getWorkInfosForUniqueWorkLiveData(RefreshesWorker::class.java.name).observe(
                lifecycleOwner,
            ) { workInfoList ->
                workInfoList.forEach { workInfo ->
                    val progress = getRefresh(workInfo.progress)
                    if (progress != null) {
                        onRefresh(progress)
                    } else {
                        when (workInfo.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                getRefresh(workInfo.outputData)?.let { onRefresh(it) }
                            }
                            WorkInfo.State.FAILED -> {
                                getApiError(workInfo.outputData)?.let { onError(it) }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        fun cancel(
            workManager: WorkManager,
            lifecycleOwner: LifecycleOwner,
        ) {
            // Runs in the owner's lifecycleScope, so the call is dropped if the owner is destroyed
            // before it runs.
            lifecycleOwner.lifecycleScope.launch {
                workManager.cancelRefreshWork()
            }
        }

        suspend fun isWorking(workManager: WorkManager): Boolean = suspendCancellableCoroutine { continuation ->
            val workInfos =
                workManager
                    .getWorkInfosForUniqueWorkLiveData(RefreshesWorker::class.java.name)
            // observeForever must be registered on the main thread, so the observer is posted to
            // the main looper. The observer removes itself on the first emission, so the
            // continuation is resumed only once.
            Handler(Looper.getMainLooper()).post {
                workInfos.observeForever(object : Observer<List<WorkInfo>> {
                    override fun onChanged(value: List<WorkInfo>) {
                        workInfos.removeObserver(this)
                        // Only a running first attempt counts, so a run with runAttemptCount above
                        // 1 reports false.
                        val isWorking =
                            value.any { workInfo ->
                                workInfo.runAttemptCount == 1 &&
                                    workInfo.state == WorkInfo.State.RUNNING
                            }
                        continuation.resume(isWorking) {}
                    }
                })
            }
        }
    }
}
