/*
 * Holds the state for a screen that shows accounts, their financial summaries and refresh groups,
 * using Mavericks with Hilt assisted injection. Creating it starts three collections on the IO
 * dispatcher and a user flow, and each one writes its emissions into State through setState.
 * Summaries arrive as a full list with isUpdate raised, and the screen then calls
 * updateFinancialSummariesByMonth to narrow them to one account, which clears the flag. User sync,
 * guidance, unread setting, marking read and refresh insert or delete run only when the caller
 * asks, and their outcome goes into State fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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

class SecurityCashDetailsViewModel @AssistedInject constructor(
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
) : MvxViewModel<SecurityCashDetailsViewModel.State>(initialState) {

    // 合計金額高さ
    var totalMoneyHeightDp = 0f

    /**
     * These loads start as soon as the view model is built, so State begins filling before the
     * screen asks for anything. Each execute block stays Loading while its collect runs and
     * becomes Success only if the flow completes.
     */
    init {
        getAccountsFinancialData()
        getFinancialSummariesData()
        getRefreshesData()
        // Every emission of the user flow, including null, replaces user until viewModelScope is
        // cancelled.
        getUserFlow().onEach(::setUserData).launchIn(viewModelScope)
    }

    /**
     * financialSummaryList holds every summary, and financialSummariesByAccount holds the slice
     * for one account. isUpdate is true from a summary emission until that slice is rebuilt.
     * handScrollPosition keeps -1F until setHandScrollPosition is called.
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
        val financialSummariesByAccount: List<FinancialSummaryList> = listOf(),
        val financialSummaryList: List<FinancialSummaryList> = listOf(),
        val isUpdate: Boolean = false,
        val guidance: Guidance? = null,
        val dialogContent: DialogContentCase? = null,
        val handScrollPosition: Float = -1F,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW,
    ) : MvxStateNoArgs()

    // User
    fun fetchUser() {
        /**
         * A successful sync leaves State unchanged here, because the success handler is empty.
         */
        viewModelScope.launch {
            // On failure a forced log-out goes to unauthorizedObserver; any other error becomes the
            // dialog content, which stays in State until clearDialogContent is called.
            handleResult(
                { syncUser() },
                { },
                { error ->
                    val dialogContent = error.findErrorMessage()
                    if (dialogContent == DialogContentCase.ForceLogOut) unauthorizedObserver.post()
                    else setState { copy(dialogContent = dialogContent) }
                },
            )
        }
    }

    /**
     * Reads the setting once per call, and State shows DO_NOT_SHOW until the first call finishes.
     */
    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val setting = getUnreadSetting()
            setState { copy(unreadSetting = setting) }
        }
    }

    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            // Both the success and failure handlers are empty, so marking a transaction read never
            // changes State or shows a dialog.
            handleResult(
                { updateTransactions(UpdateTransactions.Param.from(transactionId, isRead = true)) },
                { },
                { },
            )
        }
    }

    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }

    // アカウント一覧
    fun getAccountsFinancialData() = withState { state ->
        suspend {
            // Each emission replaces accountsFinancialData whole. Nothing is merged with the
            // earlier list.
            getAccounts().collect(::setAccountsFinancialData)
        }.execute(dispatchers.io) { copy(accountsAsync = it) }
    }

    private fun setAccountsFinancialData(accountsData: List<Account>) {
        setState { copy(accountsFinancialData = accountsData) }
    }

    // アカウント詳細 月日ごとに取引内容をセット
    private fun setFinancialSummariesByMonth(
        accountId: String,
        financialSummaries: List<FinancialSummaryList>,
    ) {
        // The filtered result replaces the previous per-account list, and the source list in
        // financialSummaryList is left untouched.
        setState {
            copy(
                financialSummariesByAccount = financialSummaries
                    .filterAll { it.accountId == accountId },
            )
        }
    }

    // 取引内容セット実行
    fun updateFinancialSummariesByMonth(accountId: String) = withState { state ->
        if (state.isUpdate && state.financialSummaryList.isNotEmpty()) {
            // This filters first and then clears the flag, so later calls do nothing until a new
            // emission raises isUpdate again. For example, after one emission a call with "A"
            // fills the slice for A, and a following call with "B" leaves it as A. An empty list
            // leaves the flag true.
            setFinancialSummariesByMonth(accountId, state.financialSummaryList)
            setIsUpdate(false)
        }
    }

    // アカウント詳細
    fun getFinancialSummariesData() = withState {
        suspend {
            // The list is set before the flag. Queued reducers then apply in that order, so a
            // state with isUpdate true already holds the new list.
            getFinancialSummaries().collect {
                setFinancialSummaryList(it)
                setIsUpdate(true)
            }
        }.execute(dispatchers.io) { copy(financialSummariesAsync = it) }
    }

    private fun setFinancialSummaryList(financialSummaryList: List<FinancialSummaryList>) {
        setState {
            copy(financialSummaryList = financialSummaryList)
        }
    }

    /**
     * This is public so the screen can also raise or drop the flag itself, which affects whether
     * the next updateFinancialSummariesByMonth call does anything.
     */
    fun setIsUpdate(isUpdate: Boolean) {
        setState {
            copy(isUpdate = isUpdate)
        }
    }

    /**
     * This overwrites refreshes directly, including with null, without touching storage.
     */
    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        setState { copy(refreshes = refreshes) }
    }

    // 全件データを取得
    private fun getRefreshesData() = withState {
        suspend {
            // The reducer returns the state unchanged, so no loading or failure status is recorded
            // for this load. A failure leaves refreshes at its previous value, null at first.
            // An empty emission leaves the previously stored refreshes in place.
            getRefreshesAccountGroups().collect { if (it.isNotEmpty()) setRefreshesData(it) }
        }.execute(dispatchers.io) { this }
    }

    // データ更新処理を行ったアカウントグループ群のデータを挿入
    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) = withState {
        suspend {
            // The Boolean from the insert goes into insertRefreshesAsync, and the refreshes list
            // in State is not reloaded here.
            insertRefreshAccountGroups(refreshes)
        }.execute(dispatchers.io) { copy(insertRefreshesAsync = it) }
    }

    // データ更新処理を行ったアカウントグループ群のデータを削除
    fun deleteRefreshesData() = withState { state ->
        suspend {
            // Deletes the groups of the refreshes in State. The refreshes list in State keeps its
            // old contents until setRefreshesData is called.
            deleteRefreshesAccountGroups(state.refreshes.orEmpty().map { it.accountGroups })
        }.execute(dispatchers.io) { copy(deleteRefreshesAsync = it) }
    }

    // ガイダンスのデータ取得
    fun fetchGuidance() {
        viewModelScope.launch {
            // When the never-show setting is on, any guidance already held is cleared and the list
            // is not fetched.
            if (getShouldNeverShowGuidance()) {
                setState { copy(guidance = null) }
                return@launch
            }
            val guidances = getGuidanceList()
            // The nullable result means State may hold no guidance even when the never-show
            // setting is off.
            val guidance = guidances.findFromType(GuidanceType.HOME_ACCOUNT_INIT2)
            setState { copy(guidance = guidance) }
        }
    }

    // ガイダンスの表示設定更新
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            // This only stores the setting, and guidance already in State stays until
            // fetchGuidance runs again.
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
        }
    }

    /**
     * The screen calls this after showing a dialog, since fetchUser leaves its error content in
     * State until then.
     */
    fun clearDialogContent() = setState { copy(dialogContent = null) }

    /**
     * The position is stored as given, with no range check.
     */
    fun setHandScrollPosition(handScrollPosition: Float) = setState { copy(handScrollPosition = handScrollPosition) }

    /**
     * Hilt uses this to build the view model with the initial State passed in at runtime.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SecurityCashDetailsViewModel, State>

    /**
     * The companion lets Mavericks create this view model through the Hilt-backed factory.
     */
    companion object : MavericksViewModelFactory<SecurityCashDetailsViewModel, State> by HiltMvxViewModelFactory<SecurityCashDetailsViewModel, State, StateArgs>(
        SecurityCashDetailsViewModel::class.java,
    )
}
