/*
 * Keeps the view model state for one account's list of financial summaries and its total, built
 * from two data streams plus a filter text. The init block stores each emission of the summaries
 * and accounts streams in state. It then recomputes whenever both have loaded and either stream or
 * the filter text changes. updateSummaries does the recomputation: it narrows the summaries to one
 * account, trims them, filters them by text and sums them. The account defaults to null and is set
 * only by updateSummaries here, so the automatic recompute starts only after a first
 * updateSummaries call or an initial state that holds an account.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.containsWord
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.dropLastWhileIndexed
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.ifTransform
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.awaitAsync
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The initial state is passed in through assisted injection, while the two use cases come from the
 * dependency graph; instances are created through Factory and the companion object.
 */
class ManualTransactionDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    getFinancialSummaries: GetFinancialSummariesByAccount,
    getAccounts: GetAccounts,
) : MvxViewModel<ManualTransactionDetailViewModel.State>(initialState) {

    /**
     * Both Async fields stay Uninitialized until their first emission and are Success afterwards;
     * manualFinancialSummaries, account and totalAmount are written only by updateSummaries.
     */
    data class State(
        val allFinancialSummaries: Async<List<FinancialSummaryList>> = Uninitialized,
        val manualFinancialSummaries: List<FinancialSummaryList> = emptyList(),

        val allAccount: Async<List<Account>> = Uninitialized,
        val account: Account? = null,

        val totalAmount: Double = 0.0,
        val filteredText: String = "",
    ) : MvxStateNoArgs()

    init {
        /**
         * Each emission replaces the whole stored list, and collection lasts as long as
         * viewModelScope.
         */
        getFinancialSummaries().onEach {
            setState { copy(allFinancialSummaries = Success(it)) }
        }.launchIn(viewModelScope)
        getAccounts().onEach {
            setState { copy(allAccount = Success(it)) }
        }.launchIn(viewModelScope)

        // Recompute once both sources are loaded, and again whenever they or the filter text change
        stateFlow
            .filter { it.allAccount != Uninitialized && it.allFinancialSummaries != Uninitialized }
            .distinctUntilChanged { old, new -> old.allAccount == new.allAccount && old.allFinancialSummaries == new.allFinancialSummaries && old.filteredText == new.filteredText }
            .onEach {
                // With no account selected yet, nothing is recomputed.
                val id = it.account?.id ?: return@onEach
                updateSummaries(id)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call launches its own coroutine, so overlapping calls each write their own result when
     * they finish.
     */
    fun updateSummaries(accountId: String) {
        viewModelScope.launch {
            // The filter text is read as it stands when this coroutine runs.
            val filteredText = awaitState().filteredText
            // A null result from awaitAsync becomes an empty list, so the total then comes out as
            // 0.0.
            val allSummarise = awaitAsync { it.allFinancialSummaries } ?: emptyList()

            val manualFinancialSummaries = allSummarise
                .filterAll { it.accountId == accountId }
                .ifTransform(predicate = { it.size > 1 }) { list ->
                    // Drop trailing empty entries, always keeping the first one
                    list.dropLastWhileIndexed { summarise, index ->
                        summarise.allSummaries.isEmpty() && index != 0
                    }
                }
                .ifTransform(predicate = { filteredText.isNotEmpty() }) {
                    // An entry is kept when either its description or its nameJa contains the
                    // filter text.
                    it.filterAll { summarise ->
                        summarise.description.containsWord(filteredText) || summarise.nameJa.containsWord(
                            filteredText
                        )
                    }
                }

            val allAccount = awaitAsync { it.allAccount } ?: emptyList()
            // If no account matches the id, account becomes null, which also stops the automatic
            // recompute in init.
            val account = allAccount.firstOrNull { it.id == accountId }
            // For example, summaries with totals 1200.0 and -300.0 give 900.0, and an empty list
            // gives 0.0.
            val totalAmount = manualFinancialSummaries.fold(0.0) { acc: Double, now: FinancialSummaryList ->
                acc + now.totalAmount
            }
            setState { copy(manualFinancialSummaries = manualFinancialSummaries, account = account, totalAmount = totalAmount) }
        }
    }

    fun setFilteredText(text: String) {
        setState { copy(filteredText = text) }
    }

    /**
     * Returns 0.0 when either the account or the summary is missing; for example, a current
     * balance of 10000.0 and a summary balance of -2500.0 give 7500.0. State is not read or
     * changed.
     */
    fun calcAmount(summary: FinancialSummaryList?, account: Account?): Double {
        val baseAmount = account?.currentBalance ?: return 0.0
        val summaryAmount = summary?.balance ?: return 0.0
        return baseAmount + summaryAmount
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ManualTransactionDetailViewModel, State> {}

    /**
     * Mavericks calls this companion object, which hands both creation and initial state to the
     * Hilt-backed delegate.
     */
    companion object : MavericksViewModelFactory<ManualTransactionDetailViewModel, State> {
        private val delegate = HiltMvxViewModelFactory<ManualTransactionDetailViewModel, State, StateArgs>(
            ManualTransactionDetailViewModel::class.java
        )

        override fun create(viewModelContext: ViewModelContext, state: State): ManualTransactionDetailViewModel? {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): ManualTransactionDetailViewModel.State? {
            return delegate.initialState(viewModelContext)
        }

    }

}
