/*
 * Backs a screen that creates, edits or deletes a manually entered account. Construction
 * subscribes to the account list. setAccountId then seeds the editable fields from the matching
 * entry, and a null id means create mode. The setters write user edits into State. saveAccount,
 * deleteAccount and onBackPress read the latest state, call the create, update or delete use case,
 * and report back through one-shot pop-back events or dialog content. The sign of the balance is
 * kept apart from its size and joined again in sumWithSign.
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

import java.time.ZoneId
import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.isEqualDay
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.awaitAsync
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import kotlin.math.abs

class ManualAccountDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getAccounts: GetAccounts,
    private val createManualAccount: CreateManualAccount,
    private val updateManualAccount: UpdateManualAccount,
    private val deleteManualAccount: DeleteManualAccount
) : MvxViewModel<ManualAccountDetailViewModel.State>(initialState) {
    /**
     * Each emission from getAccounts replaces allAccount with a Success, so the lookup in
     * setAccountId sees the newest list.
     */
    init {
        getAccounts().onEach {
            setState { copy(allAccount = Success(it)) }
        }.launchIn(viewModelScope)
    }

    fun setAccountId(id: String?) {
        setState { copy(accountId = id) }
        id?.let {
            viewModelScope.launch {
                // If no account in the list has this id, account is null and the fields fall back
                // to an empty name, a sum of 0.0 and the plus sign.
                val account = awaitAsync { it.allAccount }.orEmpty().find { it.id == id }
                // The registration date is reset to now even when editing, so the date check in
                // setIsContentModified and onBackPress treats today as unchanged.
                val time = ZonedDateTime.now()
                setState {
                    // The balance is split into a size and a sign, so a balance of -1500.0 becomes
                    // accountSum 1500.0 with isPlus false, and 0.0 counts as plus.
                    copy(
                        originalAccount = account,
                        accountName = account?.institutionAccountName ?: "",
                        accountSum = abs(account?.currentBalance ?: 0.0),
                        registrationDate = time,
                        isPlus = account?.currentBalance?.let { it >= 0.0 } ?: true
                    )
                }
            }
        }
    }

    fun setAccountName(accountName: String) {
        setState { copy(accountName = accountName) }
    }

    fun setAccountSum(accountSum: String) {
        // An empty field clears the sum to null, which makes canSaveAccount false.
        if (accountSum.isEmpty()) {
            setState { copy(accountSum = null) }
        } else {
            // Only plain digits of up to 12 characters are accepted, so "12.5", "-3" or a 13-digit
            // string is ignored and the previous sum stays, while "0042" becomes 42.0.
            if (!accountSum.matches(Regex("^\\d+$")) || accountSum.length > 12) return
            setState { copy(accountSum = accountSum.toDouble()) }
        }
    }

    fun setPopBackEvent(event: Event) {
        setState { copy(popBackEvent = event) }
    }

    fun setPopBackToHomeEvent(event: Event) {
        setState { copy(popBackToHomeEvent = event) }
    }

    fun setIsPlus(isPlus: Boolean) {
        setState { copy(isPlus = isPlus) }
    }

    /**
     * In create mode the form counts as changed once a name or sum is entered or the date is not
     * today. In edit mode the signed sum and name are compared with originalAccount, and the
     * result is false while originalAccount is still null.
     */
    fun setIsContentModified(onContentChanged: (Boolean) -> Unit) {
        viewModelScope.launch {
            val state = awaitState()
            val hasChanged = if (state.accountId == null) {
                !(state.accountSum == null && state.accountName.isEmpty())
                        || !state.registrationDate.isEqualDay(ZonedDateTime.now())
            } else {
                state.originalAccount?.let {
                    !(it.currentBalance == state.sumWithSign
                            && it.institutionAccountName == state.accountName)
                            || !state.registrationDate.isEqualDay(ZonedDateTime.now())
                } ?: false
            }
            onContentChanged(hasChanged)
        }
    }

    fun saveAccount() {
        viewModelScope.launch {
            val state = awaitState()
            // Names longer than 250 characters stop the save and show the too-long dialog without
            // calling any use case.
            if (state.accountName.length > 250) {
                setDialogContent(DialogContentCase.TooLongInput)
                return@launch
            }
            // A null sum is saved as 0.0, and isPlus gives the sign, so sum 300.0 with the minus
            // sign saves -300.0.
            val currentBalance = state.sumWithSign ?: 0.0
            // A null id creates a new account, otherwise the existing one is updated. Either way
            // success raises popBackEvent, and a failure shows the message found for it.
            if (state.accountId == null) {
                handleResult(
                    {
                        createManualAccount(
                            CreateManualAccount.Param(
                                currentBalance,
                                state.accountName,
                                state.registrationDate
                            )
                        )
                    },
                    {
                        setPopBackEvent(Event.ON)
                    },
                    { failure ->
                        setState { copy(dialogContent = failure.findErrorMessage()) }
                    }
                )
            } else {
                handleResult(
                    {
                        updateManualAccount(
                            UpdateManualAccount.Param(
                                state.accountId,
                                currentBalance,
                                state.accountName,
                                state.registrationDate
                            )
                        )
                    },
                    {
                        setPopBackEvent(Event.ON)
                    },
                    { failure ->
                        setState { copy(dialogContent = failure.findErrorMessage()) }
                    }
                )
            }
        }
    }

    /**
     * The id is read from the latest state when the coroutine runs. Success raises
     * popBackToHomeEvent rather than popBackEvent.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            handleResult(
                {
                    deleteManualAccount(awaitState().accountId ?: "")
                },
                {
                    setPopBackToHomeEvent(Event.ON)
                },
                { failure ->
                    setState { copy(dialogContent = failure.findErrorMessage()) }
                }
            )
        }
    }

    fun onBackPress() {
        viewModelScope.launch {
            val state = awaitState()
            // Uses the same comparison as setIsContentModified with the result inverted, so a
            // missing originalAccount in edit mode counts as unchanged here.
            val hasNotChanged = if (state.accountId == null) {
                (state.accountSum == null && state.accountName.isEmpty()) && state.registrationDate.isEqualDay(ZonedDateTime.now())
            } else {
                state.originalAccount?.let {
                    (it.currentBalance == state.sumWithSign && it.institutionAccountName == state.accountName) && state.registrationDate.isEqualDay(ZonedDateTime.now())
                } ?: true
            }
            // An unchanged form pops back at once, while any change asks the user to confirm
            // discarding it.
            if (hasNotChanged) {
                setPopBackEvent(Event.ON)
            } else {
                setDialogContent(DialogContentCase.ConfirmToCancelManual)
            }
        }
    }

    /**
     * The month is 1-based and the time is set to midnight in the system default zone.
     * ZonedDateTime.of throws DateTimeException for a day that does not exist, such as 2 and 30.
     */
    fun setRegistrationDate(year: Int, month: Int, day: Int) {
        val time =
            ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.systemDefault())
        setState { copy(registrationDate = time) }
    }

    fun setDialogContent(dialogContent: DialogContentCase?) {
        setState { copy(dialogContent = dialogContent) }
    }

    /**
     * Immutable screen state that each setter replaces through copy. The defaults describe an
     * empty create form dated now.
     */
    data class State(
        val accountId: String? = null,
        val originalAccount: Account? = null,
        val accountName: String = "",
        val accountSum: Double? = null,
        val registrationDate: ZonedDateTime = ZonedDateTime.now(),
        val allAccount: Async<List<Account>> = Uninitialized,
        val popBackEvent: Event = Event.OFF,
        val popBackToHomeEvent: Event = Event.OFF,
        val isPlus: Boolean = true,
        val dialogContent: DialogContentCase? = null
    ) : MvxStateNoArgs() {
        /**
         * A sum of 0.0 still allows saving, since only a null sum and an empty name are checked.
         */
        val canSaveAccount = accountName.isNotEmpty() && accountSum != null

        // Sum negated when the minus sign is selected
        val sumWithSign = accountSum?.let { (if (isPlus) 1 else -1) * it }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ManualAccountDetailViewModel, State>

    /**
     * The companion lets Mavericks build this view model through the Hilt factory, which uses the
     * assisted Factory above to supply the initial State.
     */
    companion object : MavericksViewModelFactory<ManualAccountDetailViewModel, State> by HiltMvxViewModelFactory<ManualAccountDetailViewModel, State, StateArgs>(
        ManualAccountDetailViewModel::class.java
    )
}
