/*
 * Holds the state of a bank details home screen in a Mavericks view model that Hilt builds through
 * assisted injection. On creation it starts four collections: the accounts, the financial
 * summaries and the refresh account groups on the IO dispatcher, and the user preference flow in
 * viewModelScope. Each writes its emissions into State. Summaries pass through two steps: each
 * emission stores the full list and sets isUpdate, then updateFinancialSummariesByMonth narrows
 * that list to one account and clears the flag. The other public methods are one-shot actions for
 * user sync, guidance, the unread setting, read marks and inserting or deleting refresh groups.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceType
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.findFromType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * initialState is supplied through the assisted factory, and the use cases and dispatchers come
 * from Hilt.
 */
class BankDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val syncUser: SyncUser,
    private val getUserFlow: GetUserFlowForPreference,
    private val getAccounts: GetAccounts,
    private val getRefreshesAccountGroups: GetRefreshesAccountGroups,
    private val deleteRefreshesAccountGroups: DeleteRefreshesAccountGroups,
    private val insertRefreshAccountGroups: InsertRefreshAccountGroups,
    private val getFinancialSummaries: GetFinancialSummariesByAccount,
    private val getGuidanceList: GetGuidanceList,
    private val getShouldNeverShowGuidance: GetShouldNeverShowGuidance,
    private val setShouldNeverShowGuidance: SetShouldNeverShowGuidance,
    private val getUnreadSetting: GetUnreadSetting,
    private val updateTransactions: UpdateTransactions,
    private val dispatchers: AppDispatchers,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<BankDetailsViewModel.State>(initialState) {

    /**
     * Hilt generates this factory, which builds the view model from a given initial State.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<BankDetailsViewModel, State>

    /**
     * The companion is the MavericksViewModelFactory for this class, and its work is handed to
     * HiltMvxViewModelFactory.
     */
    companion object : MavericksViewModelFactory<BankDetailsViewModel, State> by HiltMvxViewModelFactory<BankDetailsViewModel, State, StateArgs>(
        BankDetailsViewModel::class.java
    )

    /**
     * The Async fields record the progress of each background job, while the list and value fields
     * hold the data those jobs produce. handScrollPosition starts at -1f until
     * setHandScrollPosition stores a value.
     */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val deleteRefreshesAsync: Async<Boolean> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val user: User? = null,
        val financialSummariesAsync: Async<Unit> = Uninitialized,
        val financialSummariesByAccount: List<FinancialSummaryList> = emptyList(),
        val financialSummaryList: List<FinancialSummaryList> = emptyList(),
        val isUpdate: Boolean = false,
        val guidance: Guidance? = null,
        val dialogContent: DialogContentCase? = null,
        val handScrollPosition: Float = -1f,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW,
    ) : MvxStateNoArgs()

    /**
     * This is a plain property outside State, so writing it emits no new state and nothing
     * observing the state sees the change.
     */
    var totalMoneyHeightDp = 0f

    /**
     * execute and launchIn each start their own job, so these loads run side by side and none of
     * them waits for another to finish.
     */
    init {
        getAccountsFinancialData()
        getFinancialSummariesData()
        getRefreshesData()

        // Keep the user in the state in sync with the stored preference
        getUserFlow()
            .onEach(::setUserData)
            .launchIn(viewModelScope)
    }

    fun fetchUser() {
        viewModelScope.launch {
            // The synced user is not written here. The state's user is updated through the
            // preference flow collected in init. Only errors are acted on: a forced logout goes to
            // the unauthorized observer, any other error to the dialog.
            handleResult(
                { syncUser() },
                success = {
                    // 何もしない
                },
                error = { failure ->
                    val dcc = failure.findErrorMessage()
                    if (dcc == DialogContentCase.ForceLogOut) unauthorizedObserver.post()
                    else setState { copy(dialogContent = dcc) }
                }
            )
        }
    }

    /**
     * The setting is read once per call and is not observed, so it must be called again to pick up
     * later changes.
     */
    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val unreadSetting = getUnreadSetting()
            setState {
                copy(unreadSetting = unreadSetting)
            }
        }
    }

    /**
     * The result is dropped both on success and on error, and State is never touched here.
     */
    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            handleResult(
                { updateTransactions(UpdateTransactions.Param.from(transactionId, isRead = true)) },
                success = {
                    // 何もしない
                },
                error = {
                    // 何もしない
                },
            )
        }
    }

    /**
     * A null user from the flow is stored as it is, which clears the user in the state.
     */
    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }

    /**
     * This is public, so it can be called again. Each call starts a further collection alongside
     * any that is still running.
     */
    fun getAccountsFinancialData() {
        withState {
            // Each emission of the accounts is written into the state inside the block; execute
            // marks accountsAsync as Success only once the flow completes. An exception from
            // getAccounts leaves accountsFinancialData unchanged and sets accountsAsync to Fail.
            suspend {
                getAccounts().collect(::setAccountsFinancialData)
            }.execute(dispatchers.io) { copy(accountsAsync = it) }
        }
    }

    /**
     * Stores the accounts' financial data in the state.
     *
     * @param accountsData The accounts to show.
     */
    private fun setAccountsFinancialData(accountsData: List<Account>) {
        setState {
            copy(accountsFinancialData = accountsData)
        }
    }

    /**
     * The given list is narrowed with filterAll on a matching accountId, and the result replaces
     * financialSummariesByAccount. For example, account "A" keeps only the summaries whose
     * accountId is "A".
     */
    private fun setFinancialSummariesByMonth(accountId: String, list: List<FinancialSummaryList>) {
        setState { copy(financialSummariesByAccount = list.filterAll { it.accountId == accountId }) }
    }

    /**
     * This rebuilds only once per summaries emission. After an emission sets isUpdate, a call with
     * "A" filters the list and clears the flag. A later call with "B" then does nothing until the
     * next emission sets isUpdate again. An empty list also leaves the flag set and changes
     * nothing.
     */
    fun updateFinancialSummariesByMonth(accountId: String) {
        withState { state ->
            if (state.isUpdate && state.financialSummaryList.isNotEmpty()) {
                setFinancialSummariesByMonth(accountId, state.financialSummaryList)
                setIsUpdate(false)
            }
        }
    }

    private fun getFinancialSummariesData() {
        withState {
            suspend {
                // Each emission replaces the list and arms the per-account rebuild.
                getFinancialSummaries().collect {
                    setFinancialSummaryList(it)
                    // Mavericks applies reducers in order, so by the time isUpdate reads true the
                    // new list is already in the state.
                    setIsUpdate(true)
                }
            }.execute(dispatchers.io) { copy(financialSummariesAsync = it) }
        }
    }

    /**
     * The stored never-show flag wins: while it is set, guidance is cleared and the guidance list
     * is not fetched.
     */
    fun fetchGuidance() {
        viewModelScope.launch {
            if (getShouldNeverShowGuidance()) {
                setState { copy(guidance = null) }
                return@launch
            }

            val fetchedGuidanceList = getGuidanceList()
            // Only the HOME_ACCOUNT_INIT2 entry from the fetched list is kept for this screen.
            val homeInitGuidance = fetchedGuidanceList.findFromType(GuidanceType.HOME_ACCOUNT_INIT2)
            setState { copy(guidance = homeInitGuidance) }
        }
    }

    /**
     * This only persists the flag. guidance in the state stays as it is until fetchGuidance runs
     * again.
     */
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
        }
    }

    /**
     * Stores the financial summary list in the state.
     *
     * @param financialSummaryList The new `financialSummaryList`.
     */
    private fun setFinancialSummaryList(financialSummaryList: List<FinancialSummaryList>) {
        setState { copy(financialSummaryList = financialSummaryList) }
    }

    fun setIsUpdate(isUpdate: Boolean) {
        setState {
            copy(isUpdate = isUpdate)
        }
    }

    /**
     * This is public, so the screen can overwrite refreshes. The next emission of the collection
     * started in init replaces that value.
     */
    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        setState {
            copy(refreshes = refreshes)
        }
    }

    /**
     * The reducer returns the state unchanged, so this job's progress and failure are not recorded
     * in State.
     */
    private fun getRefreshesData() {
        withState {
            suspend {
                getRefreshesAccountGroups().collect(::setRefreshesData)
            }.execute(dispatchers.io) { this }
        }
    }

    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        withState {
            suspend {
                insertRefreshAccountGroups(refreshes)
                // The call has no result to store, so true marks completion. It ends up as
                // Success(true) in insertRefreshesAsync, or as Fail if the insert throws.
                true
            }.execute(dispatchers.io) { copy(insertRefreshesAsync = it) }
        }
    }

    fun deleteRefreshesData() {
        withState { state ->
            suspend {
                // The refreshes are read from the state at the moment this is called. If the
                // initial load has not finished, this is still null and nothing is deleted.
                deleteRefreshesAccountGroups(state.refreshes.orEmpty().map { it.accountGroups })
                true
            }.execute(dispatchers.io) { copy(deleteRefreshesAsync = it) }
        }
    }

    /**
     * Clearing dialogContent is what hides a dialog set by fetchUser's error path.
     */
    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    /**
     * The value is stored unchecked, so any float, including the -1f default, is accepted.
     */
    fun setHandScrollPosition(handScrollPosition: Float) {
        setState { copy(handScrollPosition = handScrollPosition) }
    }

}
