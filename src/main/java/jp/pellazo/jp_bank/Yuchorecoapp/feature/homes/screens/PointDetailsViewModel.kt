/*
 * Holds the state for a screen of accounts, per-account financial summaries, refresh account
 * groups, user data and a guidance card, and exposes actions that change it. Construction starts
 * four streams (accounts, financial summaries, refresh groups and the user flow), each writing its
 * latest emission into State. Summaries land in financialSummaryList with isUpdate set to true,
 * and updateFinancialSummariesByMonth later narrows them to one account and clears the flag. Other
 * methods launch one-off calls for sync, unread setting, read marking, refresh insert and delete,
 * and guidance, and copy results or errors into State.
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
 * The initial State comes through the assisted Factory below; every other constructor argument is
 * injected.
 */
class PointDetailsViewModel @AssistedInject constructor(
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
    private val unauthorizedObserver: UnauthorizedObserver,
) : MvxViewModel<PointDetailsViewModel.State>(initialState) {

    /**
     * Each of the first three calls starts its own job, so their emissions can arrive in any
     * order; the user flow is collected in viewModelScope for the view model's whole life.
     */
    init {
        getAccountsFinancialData()
        getFinancialSummariesData()
        getRefreshesData()
        getUserFlow()
            .onEach(::setUserData)
            .launchIn(viewModelScope)
    }

    /**
     * The Async<Unit> fields track only job status, because the data each job produces is stored
     * in its own separate field.
     */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val deleteRefreshesAsync: Async<Boolean> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val user: User? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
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
     * Lets Mavericks build this view model through HiltMvxViewModelFactory, which is bound to this
     * class.
     */
    companion object : MavericksViewModelFactory<PointDetailsViewModel, State> by
        HiltMvxViewModelFactory<PointDetailsViewModel, State, StateArgs>(PointDetailsViewModel::class.java)

    fun fetchUser() {
        viewModelScope.launch {
            // A forced logout goes to the unauthorized observer; any other failed sync becomes the
            // dialog. A successful sync changes no state here.
            handleResult(
                { syncUser() },
                {},
                {
                    val dialogContentCase = it.findErrorMessage()
                    if (dialogContentCase == DialogContentCase.ForceLogOut) unauthorizedObserver.post()
                    else setState { copy(dialogContent = dialogContentCase) }
                },
            )
        }
    }

    /**
     * Until this finishes, unreadSetting keeps its DO_NOT_SHOW default.
     */
    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val setting = getUnreadSetting()
            setState {
                copy(unreadSetting = setting)
            }
        }
    }

    /**
     * Both the success and the failure handlers are empty, so a failed update changes no state and
     * shows no dialog.
     */
    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            handleResult(
                { updateTransactions(UpdateTransactions.Param.from(transactionId, isRead = true)) },
                {},
                {},
            )
        }
    }

    /**
     * Receives every emission of the user flow, and a null emission clears the stored user.
     */
    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }

    /**
     * collect suspends until the accounts flow completes, so accountsAsync stays Loading while the
     * flow stays open, and each emitted list replaces accountsFinancialData. Each call starts
     * another collection.
     */
    fun getAccountsFinancialData() {
        withState { _ ->
            suspend {
                getAccounts().collect(::setAccountsFinancialData)
            }.execute(dispatchers.io) { copy(accountsAsync = it) }
        }
    }

    private fun setAccountsFinancialData(accountsData: List<Account>) {
        setState { copy(accountsFinancialData = accountsData) }
    }

    /**
     * Passes filterAll a predicate matching accountId against the full list given, and replaces
     * financialSummariesByAccount with the result.
     */
    private fun setFinancialSummariesByMonth(
        accountId: String,
        list: List<FinancialSummaryList>,
    ) {
        setState {
            val data = list.filterAll { it.accountId == accountId }
            copy(financialSummariesByAccount = data)
        }
    }

    /**
     * Acts only when a summary list has arrived since the last run and is non-empty, then clears
     * isUpdate. For example, after an emission, calling with "A" stores A's summaries, but a
     * following call with "B" changes nothing until the flow emits again or setIsUpdate(true) is
     * called.
     */
    fun updateFinancialSummariesByMonth(accountId: String) {
        withState { state ->
            if (state.isUpdate && state.financialSummaryList.isNotEmpty()) {
                setFinancialSummariesByMonth(accountId, state.financialSummaryList)
                setIsUpdate(false)
            }
        }
    }

    /**
     * The list is stored before the flag is raised, so an updateFinancialSummariesByMonth call
     * that sees isUpdate true also sees this list.
     */
    fun getFinancialSummariesData() {
        withState { _ ->
            suspend {
                getFinancialSummaries().collect {
                    setFinancialSummaryList(it)
                    setIsUpdate(true)
                }
            }.execute(dispatchers.io) { copy(financialSummariesAsync = it) }
        }
    }

    private fun setFinancialSummaryList(financialSummaryList: List<FinancialSummaryList>) {
        setState { copy(financialSummaryList = financialSummaryList) }
    }

    /**
     * Public, so a caller can set true to make the next updateFinancialSummariesByMonth filter the
     * stored list again, for example for another account.
     */
    fun setIsUpdate(isUpdate: Boolean) {
        setState { copy(isUpdate = isUpdate) }
    }

    /**
     * Passing null clears the stored refreshes.
     */
    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        setState {
            copy(refreshes = refreshes)
        }
    }

    /**
     * The reducer returns the state unchanged, so this job's Async status is never recorded in
     * State.
     */
    private fun getRefreshesData() {
        withState { _ ->
            suspend {
                // Only non-empty results replace the current refresh data.
                getRefreshesAccountGroups().collect { if (it.isNotEmpty()) setRefreshesData(it) }
            }.execute(dispatchers.io) { this }
        }
    }

    /**
     * insertRefreshesAsync receives the Boolean that insertRefreshAccountGroups returns, wrapped
     * in Async.
     */
    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        withState { _ ->
            suspend {
                insertRefreshAccountGroups(refreshes)
            }.execute(dispatchers.io) { copy(insertRefreshesAsync = it) }
        }
    }

    /**
     * Uses the refreshes from the state snapshot taken when this is called, and sends one
     * accountGroups value per entry. When refreshes is null, the delete receives an empty list.
     */
    fun deleteRefreshesData() {
        withState { state ->
            suspend {
                deleteRefreshesAccountGroups(state.refreshes.orEmpty().map { it.accountGroups })
            }.execute(dispatchers.io) { copy(deleteRefreshesAsync = it) }
        }
    }

    /**
     * The never-show setting is checked first. When it is set, guidance is cleared and the list is
     * never fetched. Otherwise guidance becomes the HOME_ACCOUNT_INIT2 entry from the list.
     */
    fun fetchGuidance() {
        viewModelScope.launch {
            if (getShouldNeverShowGuidance()) {
                setState { copy(guidance = null) }
                return@launch
            }
            val guidance = getGuidanceList().findFromType(GuidanceType.HOME_ACCOUNT_INIT2)
            setState { copy(guidance = guidance) }
        }
    }

    /**
     * Only stores the setting and leaves guidance in State unchanged. The card goes away only
     * after fetchGuidance runs again.
     */
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
        }
    }

    /**
     * Dismisses the dialog that a failed fetchUser stored.
     */
    fun clearDialogContent() =
        setState {
            copy(dialogContent = null)
        }

    fun setHandScrollPosition(handScrollPosition: Float) =
        setState {
            copy(handScrollPosition = handScrollPosition)
        }

    /**
     * Creates the view model with the assisted initialState.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PointDetailsViewModel, State>

    /**
     * This is a plain property outside State, so changing it triggers no state update and it is
     * not part of any State copy.
     */
    var totalMoneyHeightDp: Float = 0f
}
