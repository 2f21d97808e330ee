/*
 * Mavericks view model for a screen that keeps the signed-in user, whether transactions exist and
 * the results of several background writes in one immutable State. On creation it subscribes to
 * the stored user flow, so state.user follows every stored change. Entering the page through
 * ifLaunchedPage clears the stored uid and work-in-progress screen and wipes financial data.
 * getTransactionsData then watches transactions and picks the uid marker to store from the PIN
 * code and isMtLinkOnGoing. Each background write runs on the io dispatcher through execute and
 * reports into its own Async field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.database.sqlite.SQLiteException

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteAllFinancial
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetPinCode
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreUid
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.hasTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Built by the Hilt assisted factory below, which supplies initialState while the domain use cases
 * are injected.
 */
class AddMtlinkViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getTransactions: GetTransactions,
    private val getUserDataStore: GetUserForPreference,
    private val syncUser: SyncUser,
    private val getUserFlow: GetUserFlowForPreference,
    private val storeUid: StoreUid,
    private val insertRefreshAccountGroups: InsertRefreshAccountGroups,
    private val deleteAllFinancial: DeleteAllFinancial,
    private val dispatchers: AppDispatchers,
    private val getPinCode: GetPinCode,
    private val storeWipScreen: StoreWipScreen,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<AddMtlinkViewModel.State>(
    initialState
) {

    /**
     * The subscription lives as long as viewModelScope, and every emission replaces user, null
     * included.
     */
    init {
        getUserFlow().onEach {
            setUserData(it)
        }.launchIn(viewModelScope)
    }

    // Returns the SQLiteException raised while deleting the financial data, or null on success
    suspend fun ifLaunchedPage(): SQLiteException? {
        // Both writes are launched as separate executions and not awaited, so their completion is
        // not ordered relative to the deletion below.
        storeMtUid(uid = "")
        storeWipScreen(WipScreen.NONE)
        // Only SQLiteException is caught and returned; any other exception propagates to the
        // suspending caller.
        return withContext(dispatchers.io) {
            try {
                deleteAllFinancial()
                null
            } catch (e: SQLiteException) {
                e
            }
        }
    }

    fun fetchUser() {
        viewModelScope.launch {
            handleResult(
                {
                    syncUser()
                },
                {

                },
                { error ->
                    val dialogContentCase = error.findErrorMessage()

                    // A forced logout is routed to the unauthorized observer instead of showing a
                    // dialog, so dialogContent stays unchanged in that case.
                    if (dialogContentCase == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                    } else {
                        setState {
                            copy(dialogContent = dialogContentCase)
                        }
                    }
                })
        }
    }

    /**
     * Get user data for preference
     *
     * **/
    fun getUserDataForPreference() {
        // Async.invoke() yields a value only on success, so Loading, failures and a null user all
        // leave the current state untouched.
        suspend {
            getUserDataStore()
        }.execute(dispatcher = dispatchers.io) { user ->
            val userData = user()
            if (userData != null) {
                copy(user = userData)
            } else {
                this
            }
        }
    }

    private fun setUserData(user: User?) {
        setState {
            copy(
                user = user
            )
        }
    }

    fun setTransactionsData(hasTransaction: Boolean) {
        setState {
            copy(
                hasTransaction = hasTransaction
            )
        }
    }

    fun setIsMtLinkOnGoing(isMtLinkOnGoing: Boolean) {
        setState {
            copy(
                isMtLinkOnGoing = isMtLinkOnGoing
            )
        }
    }

    fun getTransactionsData() {
        // The state is captured once when the call runs, so later changes to isMtLinkOnGoing are
        // not seen by the running collection.
        withState { state ->
            suspend {
                // Each emission re-reads the PIN code. For example, with a PIN present,
                // transactions found and no link in progress, "withTransaction" is stored. With
                // the PIN missing, the uid is cleared. Otherwise the uid is left as is.
                getTransactions().collect { it ->
                    val getUseruId = getPinCode()
                    // The != true check treats a null PIN the same as one whose isNotEmpty is
                    // false.
                    if (getUseruId?.isNotEmpty != true) {
                        storeMtUid(uid = "")
                    } else {
                        if (it.hasTransaction() && !state.isMtLinkOnGoing) {
                            storeMtUid(uid = "withTransaction")
                        }
                    }

                    setTransactionsData(
                        hasTransaction = it.hasTransaction(),
                    )
                }
            }.execute(dispatcher = dispatchers.io) { transactionsStoreAsync ->
                copy(
                    transactionsStoreAsync = transactionsStoreAsync
                )
            }
        }
    }

    /**
     * A false result from storeUid still arrives as Success(false) in storeUidAsync; only a thrown
     * exception becomes Fail.
     */
    internal fun storeMtUid(uid: String) = withState { state ->
        suspend {
            val isSuccess = storeUid(
                uid = uid
            )
            if (isSuccess) {
                Timber.d("Got Log / storeMtUid(): storeUid/ success")
            }

            isSuccess
        }.execute(dispatcher = dispatchers.io) { storeUidAsync ->
            copy(
                storeUidAsync = storeUidAsync
            )
        }
    }

    /**
     * Same pattern as storeMtUid, with the outcome reported in insertRefreshesAsync.
     */
    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) = withState { state ->
        suspend {
            val isSuccess = insertRefreshAccountGroups(
                refreshesAccountGroups = refreshes
            )
            if (isSuccess) {
                Timber.d("insertRefreshes: success")
            }

            isSuccess
        }.execute(dispatcher = dispatchers.io) { insertRefreshesAsync ->
            copy(
                insertRefreshesAsync = insertRefreshesAsync,
            )
        }
    }

    /**
     * Called after a dialog has been shown, so the same error is not shown again.
     */
    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    fun storeWipScreen(
        screen: WipScreen
    ) = withState { state ->
        suspend {
            // The explicit invoke targets the injected use case. A plain call with this argument
            // would resolve to this member function and recurse.
            val isSuccess = storeWipScreen.invoke(
                screen
            )
            if (isSuccess) {
                Timber.d("storeWipScreen : Success: $isSuccess")
            }

            isSuccess
        }.execute(dispatcher = dispatchers.io) { storeTwoFactorAsync ->
            copy(
                storeTwoFactorAsync = storeTwoFactorAsync,
            )
        }
    }

    /**
     * Each Async field starts as Uninitialized until its matching call runs.
     */
    data class State(
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val storeUidAsync: Async<Boolean> = Uninitialized,
        val user: User? = null,
        val isMtLinkOnGoing: Boolean = false,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val hasTransaction: Boolean = false,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val dialogContent: DialogContentCase? = null,
        val storeTwoFactorAsync: Async<Boolean> = Uninitialized,
    ) : MvxStateNoArgs()

    /**
     * Lets Hilt create the view model with a Mavericks-supplied initial state.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<AddMtlinkViewModel, State>

    /**
     * Mavericks looks up the companion as the factory, and it delegates creation to the Hilt-based
     * factory for this class.
     */
    companion object :
        MavericksViewModelFactory<AddMtlinkViewModel, State> by HiltMvxViewModelFactory<AddMtlinkViewModel, State, StateArgs>(
            AddMtlinkViewModel::class.java
        )
}
