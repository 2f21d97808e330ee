/*
 * Keeps the state of the credit card details screen in a Mavericks view model. On construction it
 * starts long-running collections of accounts, financial summaries, refresh account groups and the
 * user. Each collection runs on the io dispatcher through execute, which records its progress in
 * an Async field, while emitted values are written with setState. Summaries for all accounts land
 * in financialSummaryList and raise isUpdate; the screen then calls
 * updateFinancialSummariesByMonth to narrow them to one account and lower the flag. Guidance,
 * unread setting, read marking and user sync run only when the screen asks for them, each in
 * viewModelScope.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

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
 * Hilt supplies every dependency except initialState, which Mavericks passes in through the
 * assisted Factory and the companion.
 */
class CreditCardDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: CreditCardDetailsViewModel.State,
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
) : MvxViewModel<CreditCardDetailsViewModel.State>(initialState) {
    /**
     * Null lists mean nothing has been loaded yet. financialSummaryList holds the summaries for
     * all accounts, and financialSummariesByAccount holds the subset for the current account.
     * isUpdate is true while newly emitted summaries have not yet been filtered.
     */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val transactionsOldAsync: Async<Unit> = Uninitialized,
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val deleteRefreshesAsync: Async<Boolean> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val user: User? = null,
        val financialSummariesAsync: Async<Unit> = Uninitialized,
        val financialSummariesByAccount: List<FinancialSummaryList> = listOf(),
        val financialSummaryList: List<FinancialSummaryList> = listOf(),
        val isUpdate: Boolean = false,
        val guidance: Guidance? = null,
        val dialogContent: DialogContentCase? = null,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW
    ) : MvxStateNoArgs() {}

    /**
     * Plain fields outside State, so changing them triggers no state emission. They start at zero
     * each time the view model is created.
     */
    var totalCurrentMoneyHeightDp: Float = 0f

    var totalMoneyHeightDp: Float = 0f

    /**
     * Each call below starts a coroutine and returns at once, so all the collections run
     * concurrently rather than in this order.
     */
    init {
        getFinancialData()
        getFinancialSummariesData()
        getRefreshesData()
        // Collected for the life of viewModelScope. Every emission, including null, replaces user.
        getUserFlow().onEach(::setUserData).launchIn(viewModelScope)
    }

    private fun getFinancialData() {
        getAccountsFinancialData()
        getRefreshesData()
    }

    fun fetchUser() {
        viewModelScope.launch {
            // A success result is ignored here. The user reaches state only through the
            // getUserFlow collection started in init; a forced logout goes to the unauthorized
            // observer and any other failure is shown as an error dialog.
            handleResult(
                { syncUser() },
                { },
                {
                    val dialogContent = it.findErrorMessage()
                    if (dialogContent == DialogContentCase.ForceLogOut) unauthorizedObserver.post()
                    else setState { copy(dialogContent = dialogContent) }
                }
            )
        }
    }

    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }

    /**
     * The refreshes come from the caller, not from state. The Boolean outcome and its progress go
     * to insertRefreshesAsync.
     */
    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        withState { old ->
            suspend {
                insertRefreshAccountGroups(refreshes)
            }.execute(dispatchers.io) { copy(insertRefreshesAsync = it) }
        }
    }

    fun deleteRefreshesData() {
        withState { old ->
            suspend {
                // Deletes the account groups of the refreshes currently held in state. For
                // example, two refreshes give a list of their two accountGroups values, and a null
                // refreshes gives an empty list.
                deleteRefreshesAccountGroups(old.refreshes.orEmpty().map { it.accountGroups })
            }.execute(dispatchers.io) { copy(deleteRefreshesAsync = it) }
        }
    }

    fun getAccountsFinancialData() {
        withState { old ->
            suspend {
                // setState is called from inside the io block for each emission of the accounts;
                // accountsAsync turns to Success only once the flow completes.
                getAccounts().collect(::setAccountsFinancialData)
            }.execute(dispatchers.io) { copy(accountsAsync = it) }
        }
    }

    fun fetchUnreadSetting() {
        viewModelScope.launch {
            // unreadSetting stays at its DO_NOT_SHOW default until this call returns.
            val setting = getUnreadSetting()
            setState {
                copy(unreadSetting = setting)
            }
        }
    }

    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            // Both the success and the failure handlers are empty, so marking a transaction read
            // never changes state or shows an error.
            handleResult(
                { updateTransactions(UpdateTransactions.Param.from(transactionId, isRead = true)) },
                { },
                { }
            )
        }
    }

    private fun setAccountsFinancialData(accountsData: List<Account>) {
        setState { copy(accountsFinancialData = accountsData) }
    }

    /**
     * Public and accepts null, so a caller can clear refreshes. The collector in getRefreshesData
     * never passes null.
     */
    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        setState { this.copy(refreshes = refreshes) }
    }

    private fun getRefreshesData() {
        withState { old ->
            suspend {
                // Empty emissions are skipped, so the last non-empty list stays in state. For
                // example, emitting [a] and then [] leaves refreshes as [a]. The reducer returns
                // this, so no Async field tracks this job.
                getRefreshesAccountGroups().collect { if (it.isNotEmpty()) setRefreshesData(it) }
            }.execute(dispatchers.io) { this }
        }
    }


    private fun setFinancialSummariesByMonth(accountId: String, list: List<FinancialSummaryList>) {
        setState {
            copy(financialSummariesByAccount = list.filterAll { it.accountId == accountId })
        }
    }

    /**
     * Consumes isUpdate. After summaries are emitted, a call with "acc1" filters to that account
     * and clears the flag. A second call does nothing until a new emission sets the flag again. If
     * the list is empty, the flag stays set and nothing is filtered.
     */
    fun updateFinancialSummariesByMonth(accountId: String) {
        withState { currentState ->
            if (currentState.isUpdate && currentState.financialSummaryList.isNotEmpty()) {
                setFinancialSummariesByMonth(accountId, currentState.financialSummaryList)
                setIsUpdate(false)
            }
        }
    }

    fun getFinancialSummariesData() {
        withState { old ->
            suspend {
                // Two separate setState calls per emission. The list is stored before the flag is
                // raised, so a reader that sees isUpdate true also finds the new list.
                getFinancialSummaries().collect {
                    setFinancialSummaryList(it)
                    setIsUpdate(true)
                }
            }.execute(dispatchers.io) { copy(financialSummariesAsync = it) }
        }
    }

    fun fetchGuidance() {
        viewModelScope.launch {
            // When the stored preference says never show, any guidance loaded earlier is also
            // cleared.
            if (getShouldNeverShowGuidance()) {
                // ガイダンス非表示
                setState { copy(guidance = null) }
                return@launch
            }
            val guidanceList = getGuidanceList()
            // Picks the entry of type HOME_ACCOUNT_INIT from the fetched list; guidance is
            // nullable, so state can hold null here.
            val guidance = guidanceList.findFromType(GuidanceType.HOME_ACCOUNT_INIT)
            setState { copy(guidance = guidance) }
        }
    }

    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
            // Runs only after the preference write returns, so the refetch reads the new value and
            // shows or hides guidance to match.
            fetchGuidance()
        }
    }

    private fun setFinancialSummaryList(financialSummaryList: List<FinancialSummaryList>) {
        setState { copy(financialSummaryList = financialSummaryList) }
    }

    fun setIsUpdate(isUpdate: Boolean) {
        setState { copy(isUpdate = isUpdate) }
    }

    /**
     * Lets the screen drop an error dialog once it has been shown; otherwise the same
     * dialogContent would stay in state.
     */
    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    /**
     * Delegates creation and initial state to the shared Hilt factory, keyed by this class, so
     * Mavericks can build the view model with injected dependencies.
     */
    companion object : MavericksViewModelFactory<CreditCardDetailsViewModel, State> {
        private val factory = HiltMvxViewModelFactory<CreditCardDetailsViewModel, State, StateArgs>(
            CreditCardDetailsViewModel::class.java
        )

        override fun create(viewModelContext: ViewModelContext, state: State): CreditCardDetailsViewModel =
            factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext): State? =
            factory.initialState(viewModelContext)
    }

    /**
     * Dagger generates this factory from the AssistedInject constructor. It takes only the
     * assisted initialState.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<CreditCardDetailsViewModel, State>
}
