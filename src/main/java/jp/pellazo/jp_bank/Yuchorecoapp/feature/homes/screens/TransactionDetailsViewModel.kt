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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ChangeTransactionsCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransactionDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: TransactionDetailsViewModel.State,
    private val getAccounts: GetAccounts,
    private val getCategories: GetCategories,
    private val changeTransactionsCategories: ChangeTransactionsCategories,
    private val getFinancialSummaries: GetFinancialSummariesByAccount,
    private val syncTransactions: SyncTransactions,
    private val dispatchers: AppDispatchers,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<TransactionDetailsViewModel.State>(initialState) {

    /**
     * Accounts, categories and summaries load together on creation; each writes its own Async
     * field, so one failing does not block the others.
     */
    init {
        getAccountsFinancialData()
        getCategoriesData()
        getFinancialSummariesData()
    }

    fun changeCategory(entityKey: String, description: String, id: String) {
        viewModelScope.launch {
            // Guard against a second change while one is in flight: the flag is read from the
            // current state and cleared before the call, so a repeated tap finds it false and
            // returns.
            if (!awaitState().isChangeTransactionEnabled) return@launch
            setIsChangeTransactionEnabled(false)
            handleResult(
                { changeTransactionsCategories(ChangeTransactionsCategories.Param(entityKey, description, id)) },
                {
                    setChanged(true)
                    // Keep further changes disabled for a short moment after a success
                    delay(1000.milliseconds)
                    setIsChangeTransactionEnabled(true)
                },
                {
                    // Re-enable on failure right away so the user can retry; only the success path
                    // waits the one-second pause.
                    setIsChangeTransactionEnabled(true)
                    val dcc = it.findErrorMessage()
                    // A forced-logout error goes to the shared unauthorized observer instead of a
                    // dialog, so no dialog content is set in that case.
                    if (dcc == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                    } else {
                        setState { copy(dialogContent = dcc) }
                    }
                }
            )
        }
    }

    fun setChanged(isChanged: Boolean) {
        setState { copy(isChanged = isChanged) }
    }

    fun getCategoriesData() {
        withState {
            // The flow is collected inside the suspend block, so categoriesDataAsync stays Loading
            // while the flow keeps emitting and only turns Success once it completes; the list
            // itself arrives through setCategoriesData on each emission.
            suspend {
                getCategories().collect { data -> setCategoriesData(data) }
            }.execute(dispatchers.io) { copy(categoriesDataAsync = it) }
        }
    }

    private fun setCategoriesData(categoriesData: List<Category>) {
        setState { copy(categoriesData = categoriesData) }
    }

    fun getAccountsFinancialData() {
        withState {
            suspend {
                // Each emission replaces accountsFinancialData; accountsAsync tracks only the
                // collection, not the data.
                getAccounts().collect { data -> setAccountsFinancialData(data) }
            }.execute(dispatchers.io) { copy(accountsAsync = it) }
        }
    }

    private fun setAccountsFinancialData(accountsData: List<Account>) {
        setState { copy(accountsFinancialData = accountsData) }
    }

    fun syncTransactionsData() {
        withState {
            // The trailing Unit makes the Async match transactionsAsync whatever the sync call
            // returns; false is passed as its only parameter.
            suspend {
                syncTransactions(SyncTransactions.Param(false))
                Unit
            }.execute(dispatchers.io) { copy(transactionsAsync = it) }
        }
    }

    private fun getFinancialSummariesData() {
        withState {
            suspend {
                getFinancialSummaries().collect { data -> setFinancialSummaryList(data) }
            }.execute(dispatchers.io) { copy(financialSummariesAsync = it) }
        }
    }

    private fun setFinancialSummaryList(financialSummaryList: List<FinancialSummaryList>) {
        setState { copy(financialSummaryList = financialSummaryList) }
    }

    /**
     * The screen calls this after showing a dialog so the same content is not shown again on the
     * next state emission.
     */
    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    fun setIsChangeTransactionEnabled(isChangeTransactionEnabled: Boolean) {
        setState { copy(isChangeTransactionEnabled = isChangeTransactionEnabled) }
    }

    /**
     * The two data lists start as null to tell "not loaded" from "loaded but empty", while
     * financialSummaryList starts empty; isChangeTransactionEnabled starts true so the first
     * change is allowed.
     */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val transactionsAsync: Async<Unit> = Uninitialized,
        val categoriesDataAsync: Async<Unit> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val categoriesData: List<Category>? = null,
        val isChanged: Boolean = false,
        val financialSummariesAsync: Async<Unit> = Uninitialized,
        val financialSummaryList: List<FinancialSummaryList> = emptyList(),
        val dialogContent: DialogContentCase? = null,
        val isChangeTransactionEnabled: Boolean = true,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<TransactionDetailsViewModel, State>

    /**
     * The companion lets Mavericks build this ViewModel through Hilt using the assisted Factory
     * above.
     */
    companion object : MavericksViewModelFactory<TransactionDetailsViewModel, State> by HiltMvxViewModelFactory<TransactionDetailsViewModel, State, StateArgs>(
        TransactionDetailsViewModel::class.java
    )

}
