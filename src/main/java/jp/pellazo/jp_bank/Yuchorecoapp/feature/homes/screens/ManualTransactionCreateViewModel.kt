/*
 * Backs a screen for entering, editing and deleting a manual transaction, keeping every field in
 * one immutable State that Mavericks-style setters replace by copying. On creation it starts
 * collecting financial summaries into state. For an existing transaction, setTransactionId then
 * waits for those summaries to find the original entry and look up its repeat id. Saving routes to
 * create or update; either may stop to show a confirmation or error dialog, and on success it
 * raises popBackEvent so the screen can close. Back handling compares the current fields with the
 * defaults or with the original summary to decide between closing and asking for confirmation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.ZoneId
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.isEqualDay
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.awaitAsync
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.findSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ManualTransactionCreateViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    getFinancialSummaries: GetFinancialSummariesByAccount,
    private val getManualTransaction: GetManualTransaction,
    private val createManualTransaction: CreateManualTransaction,
    private val updateManualTransaction: UpdateManualTransaction,
    private val deleteManualTransaction: DeleteManualTransaction
) : MvxViewModel<ManualTransactionCreateViewModel.State>(initialState) {

    /**
     * amount holds the unsigned magnitude typed by the user, and isPlus supplies the sign;
     * registrationDate defaults to the moment this State is built.
     */
    data class State(
        val allFinancialSummaries: Async<List<FinancialSummaryList>> = Uninitialized,
        val originalSummary: FinancialSummary? = null,
        val originalRepeatId: String? = null,
        val accountId: String = "",
        val transactionId: String? = null,
        val amount: Double? = null,
        val transactionName: String = "",
        val categoryEntityKey: String = "uncategorized",
        val registrationDate: ZonedDateTime = ZonedDateTime.now(),
        val shouldRepeat: Boolean = false,
        val popBackEvent: Event = Event.OFF,
        val isPlus: Boolean = true,
        val dialogContent: DialogContentCase? = null
    ) : MvxStateNoArgs() {
        /**
         * Computed in the constructor, so every copy recalculates it; it is true only once a name
         * is typed and the amount has parsed.
         */
        val canSaveAccount: Boolean = transactionName.isNotEmpty() && amount != null

        /**
         * For example, amount 500.0 with isPlus false gives -500.0, while a null amount stays
         * null.
         */
        val amountWithSign: Double? = amount?.let { (if (isPlus) 1 else -1) * it }
    }

    /**
     * The companion object acts as the Mavericks view model factory by delegating to the Hilt
     * factory for this class.
     */
    companion object : MavericksViewModelFactory<ManualTransactionCreateViewModel, State> by HiltMvxViewModelFactory<ManualTransactionCreateViewModel, State, StateArgs>(
        ManualTransactionCreateViewModel::class.java
    )

    /**
     * Each emission replaces allFinancialSummaries with Success; the collection runs in
     * viewModelScope for the whole life of the view model.
     */
    init {
        getFinancialSummaries()
            .onEach {
                setState { copy(allFinancialSummaries = Success(it)) }
            }.launchIn(viewModelScope)
    }

    /**
     * Both ids are stored even when id is null, which marks create mode, and the method then stops
     * without loading anything.
     */
    fun setTransactionId(id: String?, accountId: String) {
        setState { copy(accountId = accountId, transactionId = id) }
        id ?: return
        viewModelScope.launch {
            /** call only once for init*/
            if (awaitState().originalSummary != null) return@launch

            val summaryList = awaitAsync(State::allFinancialSummaries)
            // If no summary carries this transaction id, originalSummary stays null, and the
            // modified checks below then treat the screen as unchanged.
            val summary = (summaryList ?: emptyList()).findSummary { it.transactionId == id } ?: return@launch
            // A null lookup result or a null repeatId leaves originalRepeatId null, which the
            // repeat checks read as a non-repeating transaction.
            val repeatId = getManualTransaction(summary.transactionId)?.repeatId
            setState { copy(originalSummary = summary, originalRepeatId = repeatId) }
        }
    }

    /**
     * Names over 250 characters are rejected with a dialog before anything is saved, and a null
     * transactionId selects create rather than update; passing false for shouldCheckRepeat skips
     * the repeat confirmation dialogs.
     */
    fun save(shouldCheckRepeat: Boolean) {
        viewModelScope.launch {
            with(awaitState()) {
                if (transactionName.length > 250) {
                    setDialogContent(DialogContentCase.TooLongInput)
                } else if (transactionId == null) {
                    create(this, shouldCheckRepeat)
                } else {
                    update(this, transactionId, shouldCheckRepeat)
                }
            }
        }
    }

    private suspend fun create(state: State, shouldCheckRepeat: Boolean) {
        // A missing amount is saved as 0.0.
        val amountData: Double = state.amountWithSign ?: 0.0

        // When creating, only switching repeat on asks for confirmation, since there is no earlier
        // repeat state to compare with.
        if (shouldCheckRepeat && state.shouldRepeat) {
            setDialogContent(DialogContentCase.TurnOnRepeat)
            return
        }

        handleResult(
            {
                createManualTransaction(
                    CreateManualTransaction.Param(
                        state.accountId,
                        state.categoryEntityKey,
                        state.registrationDate,
                        amountData,
                        state.transactionName,
                        state.shouldRepeat
                    )
                )
            },
            {
                // Success only sets the event; the result of the call itself is not used.
                setPopBackEvent(Event.ON)
            },
            { failure ->
                setState { copy(dialogContent = findErrorMessage(failure)) }
            }
        )
    }

    private suspend fun update(state: State, transactionId: String, shouldCheckRepeat: Boolean) {
        val amountData: Double = state.amountWithSign ?: 0.0

        // The confirmation appears only when the repeat setting differs from the original: off
        // before and on now gives TurnOnRepeat, on before and off now gives TurnOffRepeat, and an
        // unchanged setting saves straight away.
        if (shouldCheckRepeat) {
            if (state.shouldRepeat && state.originalRepeatId == null) {
                setDialogContent(DialogContentCase.TurnOnRepeat)
                return
            }

            if (!state.shouldRepeat && state.originalRepeatId != null) {
                setDialogContent(DialogContentCase.TurnOffRepeat)
                return
            }
        }

        handleResult(
            {
                updateManualTransaction(
                    UpdateManualTransaction.Param(
                        transactionId,
                        state.accountId,
                        state.categoryEntityKey,
                        state.registrationDate,
                        amountData,
                        state.transactionName,
                        state.shouldRepeat
                    )
                )
            },
            {
                setPopBackEvent(Event.ON)
            },
            { failure ->
                setState { copy(dialogContent = findErrorMessage(failure)) }
            }
        )
    }

    /**
     * Without a transaction id, the delete call receives an empty string.
     */
    fun delete() {
        viewModelScope.launch {
            handleResult(
                { deleteManualTransaction(awaitState().transactionId.orEmpty()) },
                { setPopBackEvent(Event.ON) },
                { failure -> setState { copy(dialogContent = findErrorMessage(failure)) } }
            )
        }
    }

    fun onBackPress() {
        viewModelScope.launch {
            val state = awaitState()
            // A new entry counts as unmodified only if every field still holds its default and the
            // date falls on the same day as now, so a default timestamp from a few minutes earlier
            // still matches.
            val isContentUnmodified: Boolean = if (state.transactionId == null) {
                with(state) {
                    amount == null
                            && transactionName.isEmpty()
                            && categoryEntityKey == "uncategorized"
                            && registrationDate isEqualDay ZonedDateTime.now() && !shouldRepeat
                }
            } else {
                // With no original summary loaded, the entry counts as unmodified; otherwise the
                // signed amount, name, category, exact date-time and repeat state must all equal
                // the original.
                with(state.originalSummary) {
                    this == null || (this.amount == state.amountWithSign
                            && this.description == state.transactionName
                            && this.mtEntityKey == state.categoryEntityKey
                            && this.date == state.registrationDate
                            && (state.originalRepeatId != null) == state.shouldRepeat)
                }
            }

            // Closes at once when nothing has changed, and otherwise asks the user to confirm
            // discarding the edits.
            if (isContentUnmodified) setPopBackEvent(Event.ON) else setDialogContent(
                DialogContentCase.ConfirmToCancelManual
            )
        }
    }

    /**
     * Applies the same comparison as onBackPress but passes true to the callback when content has
     * changed; the callback runs later, inside the coroutine.
     */
    fun checkContentModified(onContentChanged: (Boolean) -> Unit) {
        viewModelScope.launch {
            val state = awaitState()
            val isContentUnmodified: Boolean = if (state.transactionId == null) {
                with(state) {
                    amount == null
                            && transactionName.isEmpty()
                            && categoryEntityKey == "uncategorized"
                            && registrationDate isEqualDay ZonedDateTime.now() && !shouldRepeat
                }
            } else {
                with(state.originalSummary) {
                    this == null || (this.amount == state.amountWithSign
                            && this.description == state.transactionName
                            && this.mtEntityKey == state.categoryEntityKey
                            && this.date == state.registrationDate
                            && (state.originalRepeatId != null) == state.shouldRepeat)
                }
            }

            onContentChanged(!isContentUnmodified)
        }
    }

    /**
     * An empty string clears the amount, and input that is not pure digits or is longer than 12
     * characters is ignored, so the previous value stays; for example "1200" becomes 1200.0, while
     * "12.5" and "-3" are dropped.
     */
    fun setAmount(amount: String) {
        val newAmount =
            if (amount.isEmpty()) {
                null
            } else if (!AMOUNT_RE.matches(amount) || amount.length > 12) {
                return
            } else {
                amount.toDouble()
            }
        setState { copy(amount = newAmount) }
    }

    fun setTransactionName(name: String) {
        setState { copy(transactionName = name) }
    }

    fun setCategoryEntityKey(id: String) {
        setState { copy(categoryEntityKey = id) }
    }

    fun setShouldRepeat(shouldRepeat: Boolean) {
        setState { copy(shouldRepeat = shouldRepeat) }
    }

    fun setPopBackEvent(event: Event) {
        setState { copy(popBackEvent = event) }
    }

    fun setIsPlus(isPlus: Boolean) {
        setState { copy(isPlus = isPlus) }
    }

    fun setDialogContent(dialogContent: DialogContentCase?) {
        setState { copy(dialogContent = dialogContent) }
    }

    /**
     * The date is stored as midnight in the device's default zone, with month counted from 1;
     * out-of-range values make ZonedDateTime.of throw DateTimeException.
     */
    fun setRegistrationDate(year: Int, month: Int, day: Int) {
        setState {
            copy(
                registrationDate = ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.systemDefault())
            )
        }
    }

    /**
     * Assisted factory through which Hilt supplies the initial State.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ManualTransactionCreateViewModel, State>
}

/**
 * Matches one or more ASCII-style digits with nothing else, so signs, separators and decimals are
 * rejected.
 */
private val AMOUNT_RE = """^\d+$""".toRegex()
