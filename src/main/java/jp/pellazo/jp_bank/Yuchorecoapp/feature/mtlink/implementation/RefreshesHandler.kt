package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccountNotFlow
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetAppReviewSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetReview
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.StoreReview
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegate
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.RefreshesWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshError
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ServiceCount
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class RefreshesHandler @Inject constructor(
    private val refreshesWorkerController: RefreshesWorkerController,
    internal val getReview: GetReview,
    internal val storeReview: StoreReview,
    internal val getAccountNotFlow: GetAccountNotFlow,
    internal val getAppReviewSetting: GetAppReviewSetting,
    internal val getUserDataStore: GetUserForPreference,
    internal val reviewDialogDelegate: ReviewDialogDelegate,
    @ApplicationContext internal val context: Context,
    private val scope: CoroutineScope
) {
    // Indicates the status of the currently running refresh
    private val _currentRefresh: MutableStateFlow<Refresh?> = MutableStateFlow(null)
    val currentRefresh: StateFlow<Refresh?>
        get() = _currentRefresh

    private val _currentRefreshError: MutableStateFlow<UsecaseResult.Failure?> = MutableStateFlow(null)
    val currentRefreshError: StateFlow<UsecaseResult.Failure?>
        get() = _currentRefreshError

    fun startRefresh(isFullRefresh: Boolean) {
        val refreshType = if (isFullRefresh) "full" else "link"
        Timber.i("Starting a new $refreshType refresh")

        // REPLACE makes a new request take the place of any refresh already queued under the
        // controller's work.
        refreshesWorkerController.queueRefreshWorker(isFullRefresh, workPolicy = ExistingWorkPolicy.REPLACE)
    }

    fun getDefaultRefresh() {
        // Resets observers to the empty refresh rather than null, so null only means nothing has
        // been published since construction.
        _currentRefresh.update { Refresh.emptyRefresh }
    }

    fun clearRefreshError() {
        _currentRefreshError.update { null }
    }

    /**
     * Observation is tied to the owner's lifecycle, so it must be called again for each new owner.
     */
    fun init(owner: LifecycleOwner) {
        // Set up a refresh worker observer that updates the current refresh value
        refreshesWorkerController.observeRefreshWorker(
            owner,
            { newRefresh ->
                // After a successful refresh, record the connected service count for the review dialog
                scope.launch {
                    val appReviewSetting = getAppReviewSetting()
                    // Only a Success refresh counts, and with no review setting there is nothing
                    // to record.
                    if (appReviewSetting == null || newRefresh.status != RefreshStatus.Success) {
                        return@launch
                    }
                    // Counts distinct account groups, not accounts: three accounts in groups A, A
                    // and B give a count of 2.
                    val countUserList = getAccountNotFlow().map {
                        it.mtAccountGroupId
                    }.distinct().count()
                    val serviceCount = ServiceCount.findServiceCount(countUserList)
                    // Without a stored user there is no id to key the review data on, so the count
                    // is dropped.
                    val user = getUserDataStore() ?: return@launch
                    val finServ = getReview(user.id)
                    val review = reviewDialogDelegate.setFinancialServiceConnectPoint(
                        appReviewSetting, finServ, serviceCount, context)
                    storeReview(user.id, review)
                }
                // Runs right after the launch, so the published refresh never waits for the review
                // bookkeeping, and a failure or early return there never holds back this update.
                _currentRefresh.update { newRefresh }
            },
            {
                // The error path publishes an empty refresh marked Error and Failed, so observers
                // see a failed state instead of a stale earlier refresh.
                _currentRefresh.update { Refresh.emptyRefresh.copy(
                                            status = RefreshStatus.Error,
                error = RefreshError.Failed)}
                // Kept apart from currentRefresh, so it stays set until clearRefreshError is
                // called.
                _currentRefreshError.update { UsecaseResult.Failure(it) }
                Timber.w("Error while Refreshing: $it}")
            }
        )
    }

    fun cancel(lifecycleOwner: LifecycleOwner) {
        refreshesWorkerController.cancel(lifecycleOwner)
    }
}
