/*
 * Ties data refresh and Moneytree LINK state to the host's lifecycle by delegating to a refresh
 * handler and a link handler. Its exposed state flows are the handlers' own flow objects, so
 * collectors see the handlers' values directly. onCreate attaches the interactor to the owner's
 * lifecycle and registers the link handler's observer with it. onResume reads the stored user and,
 * if connected, starts a refresh. onDestroy detaches the interactor, while the other methods are
 * explicit calls for user change, logout, error clearing and cancellation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkResponse
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncRepeatManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MtHandlerImpl @Inject constructor(
    override val mtLinkInteractor: MtLinkInteractor,
    private val refreshesHandler: RefreshesHandler,
    private val syncCategories: SyncCategories,
    private val getUserDataStore: GetUserForPreference,
    private val mtLinkHandler: MtLinkHandler,
    private val syncRepeatManualTransaction: SyncRepeatManualTransaction,
    private val scope: CoroutineScope
) : MtHandler {

    /**
     * These properties hold the same instances as the handlers' fields, read once at construction.
     */
    override val currentRefresh: StateFlow<Refresh?> = refreshesHandler.currentRefresh
    override val currentRefreshError: StateFlow<UsecaseResult.Failure?> = refreshesHandler.currentRefreshError
    override val mtLinkError: StateFlow<MtLinkResponse.OnError?> = mtLinkHandler.error

    override val onAuthorizeState: MutableStateFlow<MtLinkResponse.OnAuthorize?> = mtLinkHandler.onAuthorizeState
    override val isMtLinkSdkLoggedIn: StateFlow<Boolean> = mtLinkHandler.isMtLinkSdkLoggedIn
    override val connectedWebSession: Flow<Boolean> = mtLinkHandler.connectedWebSession
    override val isLinkConnectionSuccess: StateFlow<Boolean> = mtLinkHandler.isLinkConnectionSuccess

    override fun startRefreshOnChangeUser() {
        // The full refresh starts before the launch, so it is requested first; the two syncs then
        // run one after the other inside that coroutine.
        refreshesHandler.startRefresh(isFullRefresh = true)

        scope.launch {
            syncCategories()
            syncRepeatManualTransaction()
        }
    }

    override fun getDefaultRefreshForLogOut() {
        refreshesHandler.getDefaultRefresh()
    }

    override fun clearRefreshError() {
        refreshesHandler.clearRefreshError()
    }

    override fun cancelRefresh(lifecycleOwner: LifecycleOwner) {
        refreshesHandler.cancel(lifecycleOwner)
    }

    override fun init(owner: LifecycleOwner) {
        // The refresh handler is initialised with the same owner after the interface's default
        // init.
        super.init(owner)
        refreshesHandler.init(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        scope.launch {
            // A null user means nothing is started: the block logs and returns.
            val user = getUserDataStore()

            if (user == null) {
                Timber.w("User not found, not starting refresh not category sync")
                return@launch
            }

            // Every state except NoConnection counts as connected here.
            if (user.mtConnection != MtConnectionState.NoConnection) {
                // Vault not yet synced: refresh with false and mark it synced
                if (mtLinkHandler.isVaultSynced) {
                    // An already-synced vault gets a full refresh (true).
                    refreshesHandler.startRefresh(true)
                } else {
                    refreshesHandler.startRefresh(false)
                    mtLinkHandler.onVaultSynced()
                }
                // Runs after either branch, while category sync happens only in
                // startRefreshOnChangeUser.
                syncRepeatManualTransaction()

            } else {
                Timber.w("User not connected to Moneytree LINK, not starting refresh")
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The interactor must implement LifecycleObserver, or this cast throws ClassCastException.
        owner.lifecycle.addObserver(mtLinkInteractor as LifecycleObserver)

        // The observer is registered under this class's KClass as its key.
        mtLinkInteractor.addObserver(this::class, mtLinkHandler.observer())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Undoes the lifecycle registration made in onCreate.
        owner.lifecycle.removeObserver(mtLinkInteractor as LifecycleObserver)
    }

}
