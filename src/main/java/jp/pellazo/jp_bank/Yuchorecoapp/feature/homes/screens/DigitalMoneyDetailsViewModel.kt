/*
 * Drives a digital money detail screen as a Mavericks ViewModel whose State holds accounts,
 * financial summaries, account refresh groups, the user, guidance and dialog content. Creating it
 * starts flows for accounts, financial summaries and refresh groups on the IO dispatcher, plus a
 * user flow in viewModelScope; each emission is written into State. Summary emissions are only
 * staged in financialSummaryList and flagged with isUpdate; updateFinancialSummariesByMonth later
 * narrows them to one account and lowers the flag. The other public methods start one-off calls
 * whose results land in State fields or Async statuses.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.ZonedDateTime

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
 * Dependencies come from Hilt; only initialState is assisted and is supplied through Factory.
 */
class DigitalMoneyDetailsViewModel @AssistedInject constructor(
    @Assisted
    initialState: State,
    internal val syncUser: SyncUser,
    private val getUserFlow: GetUserFlowForPreference,
    internal val getAccounts: GetAccounts,
    internal val getRefreshesAccountGroups: GetRefreshesAccountGroups,
    internal val deleteRefreshesAccountGroups: DeleteRefreshesAccountGroups,
    internal val insertRefreshAccountGroups: InsertRefreshAccountGroups,
    internal val getFinancialSummaries: GetFinancialSummariesByAccount,
    private val getGuidanceList: GetGuidanceList,
    private val getShouldNeverShowGuidance: GetShouldNeverShowGuidance,
    internal val setShouldNeverShowGuidance: SetShouldNeverShowGuidance,
    private val getUnreadSetting: GetUnreadSetting,
    internal val updateTransactions: UpdateTransactions,
    private val dispatchers: AppDispatchers,
    internal val unauthorizedObserver: UnauthorizedObserver,
) : MvxViewModel<DigitalMoneyDetailsViewModel.State>(initialState) {

    /**
     * Plain field outside State, so assigning it emits no new state and nothing observing State
     * sees the change; starts at 0.
     */
    var totalMoneyHeightDp = 0f

    /**
     * Assisted factory through which the Hilt Mavericks factory builds this ViewModel with its
     * initial State.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DigitalMoneyDetailsViewModel, State>

    /**
     * All four loads start when the ViewModel is created; the user flow runs in viewModelScope, so
     * setUserData runs on every emission until that scope is cancelled.
     */
    init {
        getAccountsFinancialData()
        getFinancialSummariesData()
        getRefreshesData()
        getUserFlow.invoke()
            .onEach(::setUserData)
            .launchIn(viewModelScope)
    }

    /**
     * Fetches the user data.
     */
    fun fetchUser() {
        viewModelScope.launch {
            // Success is ignored here; the updated user is expected to arrive through the
            // getUserFlow collection started in init. A forced logout goes to the unauthorized
            // observer and any other failure is shown as an error dialog.
            handleResult(
                { syncUser() },
                { },
                { error ->
                    val dialogContent = error.findErrorMessage()
                    if (dialogContent == DialogContentCase.ForceLogOut) unauthorizedObserver.post()
                    else setState { copy(dialogContent = dialogContent) }
                }
            )
        }
    }

    /**
     * No failure branch here, unlike fetchUser; whatever getUnreadSetting returns is stored as is.
     */
    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val setting = getUnreadSetting()
            setState { copy(unreadSetting = setting) }
        }
    }

    /**
     * Marks one transaction as read; both success and failure are ignored and State is left
     * unchanged.
     */
    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            handleResult(
                { updateTransactions(UpdateTransactions.Param.from(transactionId, isRead = true)) },
                { },
                { }
            )
        }
    }

    /**
     * Sets the [user] data in the state.
     */
    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }

    /**
     * Retrieves financial data for accounts.
     */
    fun getAccountsFinancialData() {
        // The state passed in is unused. Account lists reach State through
        // setAccountsFinancialData on each emission, while accountsAsync only tracks the
        // collecting block: Loading while it runs, and Success only once the flow completes.
        withState {
            suspend {
                getAccounts().collect(::setAccountsFinancialData)
            }.execute(dispatchers.io) { copy(accountsAsync = it) }
        }
    }

    /**
     * Sets the [accountsFinancialData].
     * @param accountsFinancialData Financial data for the accounts.
     */
    internal fun setAccountsFinancialData(accountsFinancialData: List<Account>) {
        setState { copy(accountsFinancialData = accountsFinancialData) }
    }

    private fun setFinancialSummariesByMonth(
        accountId: String,
        financialSummary: List<FinancialSummaryList>,
    ) {
        setState {
            copy(
                financialSummariesByAccount = financialSummary.filterAll { it.accountId == accountId }
            )
        }
    }

    /**
     * Works only after a new summary emission (isUpdate true) with a non-empty list. For example,
     * an emission holding summaries for accounts A and B sets isUpdate; a call with A stores A's
     * entries and clears the flag, so a following call with B does nothing until the next
     * emission. An empty emission leaves isUpdate true.
     */
    fun updateFinancialSummariesByMonth(accountId: String) {
        withState { state ->
            if (state.isUpdate && state.financialSummaryList.isNotEmpty()) {
                setFinancialSummariesByMonth(
                    accountId,
                    state.financialSummaryList
                )
                // Lowering the flag stops later calls from filtering the same list again.
                setIsUpdate(false)
            }
        }
    }

    fun getFinancialSummariesData() {
        withState {
            suspend {
                // Every emission replaces the whole staged list and raises isUpdate, so the next
                // updateFinancialSummariesByMonth call filters the fresh data.
                getFinancialSummaries().collect {
                    setFinancialSummaryList(it)
                    setIsUpdate(true)
                }
            }.execute(dispatchers.io) { copy(financialSummariesAsync = it) }
        }
    }

    internal fun setFinancialSummaryList(financialSummaryList: List<FinancialSummaryList>) {
        setState { copy(financialSummaryList = financialSummaryList) }
    }

    /**
     * Public, so callers can also raise or lower the flag directly, which controls whether the
     * next filter call has any effect.
     */
    fun setIsUpdate(isUpdate: Boolean) {
        setState { copy(isUpdate = isUpdate) }
    }

    /**
     * A null list from the flow is stored as null; deleteRefreshesData treats it as empty.
     */
    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        setState { copy(refreshes = refreshes) }
    }

    /**
     * The reducer returns the state unchanged, so this load's Async status is never recorded; only
     * refreshes is updated, through setRefreshesData.
     */
    private fun getRefreshesData() {
        withState {
            suspend {
                getRefreshesAccountGroups().collect(::setRefreshesData)
            }.execute(dispatchers.io) { this }
        }
    }

    /**
     * The Boolean result of the insert, or its failure, is exposed through insertRefreshesAsync.
     */
    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        withState {
            suspend {
                insertRefreshAccountGroups(refreshes)
            }.execute(dispatchers.io) { copy(insertRefreshesAsync = it) }
        }
    }

    fun deleteRefreshesData() {
        withState {
            suspend {
                // Uses the refreshes held in State when the method is called and passes each
                // group's accountGroups. If refreshes is null, the delete still runs with an empty
                // list.
                deleteRefreshesAccountGroups(it.refreshes.orEmpty().map { group -> group.accountGroups })
            }.execute(dispatchers.io) { copy(deleteRefreshesAsync = it) }
        }
    }

    /**
     * Fetches guidance for the home account.
     */
    fun fetchGuidance() {
        viewModelScope.launch {
            // A stored never-show preference clears any guidance already in State and skips
            // loading the guidance list.
            val shouldNeverShowGuidance = getShouldNeverShowGuidance.invoke()
            if (shouldNeverShowGuidance) {
                setState { copy(guidance = null) }
                return@launch
            }
            val guidanceList = getGuidanceList()
            // Only the HOME_ACCOUNT_INIT2 entry of the list is used for this screen.
            val guidance = guidanceList.findFromType(GuidanceType.HOME_ACCOUNT_INIT2)
            setState { copy(guidance = guidance) }
        }
    }

    /**
     * Updates the [shouldNeverShowGuidance]
     * @param shouldNeverShowGuidance Never show guidance.
     */
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        // Only saves the preference; State.guidance keeps its current value until fetchGuidance
        // runs again.
        viewModelScope.launch {
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
        }
    }

    /**
     * Clears the dialog content from the state.
     */
    fun clearDialogContent() {
        // Called after a dialog is dismissed, so the same error is not shown again.
        setState { copy(dialogContent = null) }
    }

    /**
     * Sets the hand scroll position.
     * @param handScrollPosition new scroll position of the hand.
     */
    fun setHandScrollPosition(handScrollPosition: Float) {
        setState { copy(handScrollPosition = handScrollPosition) }
    }

    /**
     * Defaults give an empty screen: Async fields Uninitialized, lists null or empty,
     * handScrollPosition -1 and oldestDate set to the time the State is built.
     */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val deleteRefreshesAsync: Async<Boolean> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val user: User? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val oldestDate: ZonedDateTime = ZonedDateTime.now(),
        val financialSummariesAsync: Async<Unit> = Uninitialized,
        val financialSummariesByAccount: List<FinancialSummaryList> = emptyList(),
        val financialSummaryList: List<FinancialSummaryList> = emptyList(),
        val isUpdate: Boolean = false,
        val guidance: Guidance? = null,
        val dialogContent: DialogContentCase? = null,
        val handScrollPosition: Float = -1f,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW
    ) : MvxStateNoArgs()

    /**
     * Lets Mavericks create this ViewModel through the Hilt-backed factory for this class.
     */
    companion object :
        MavericksViewModelFactory<DigitalMoneyDetailsViewModel, State> by HiltMvxViewModelFactory<DigitalMoneyDetailsViewModel, State, StateArgs>(
            DigitalMoneyDetailsViewModel::class.java
        )
}
