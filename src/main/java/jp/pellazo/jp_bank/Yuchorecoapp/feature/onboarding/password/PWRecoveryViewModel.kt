/*
 * Holds the password-recovery form state (the typed email, an optional error dialog, and whether
 * the one-time password has been sent) and runs the reset request. startPassWordReset reads the
 * current email from state and passes it to the reset use case. On success it stores the current
 * time in epoch seconds and sets isFinishedSendOTP. On error it either shows a dialog or, for a
 * forced logout, notifies the unauthorized observer. saveNewMail and onExit also read or change
 * the same email field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import com.airbnb.mvrx.MavericksViewModelFactory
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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.StartPassWordReset
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertTwoFactorTimeForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlinx.coroutines.launch

class PWRecoveryViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val insertNewMailForPreference: InsertNewMailForPreference,
    private val startPassWordReset: StartPassWordReset,
    private val insertTwoFactorTimeForPreference: InsertTwoFactorTimeForPreference,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<PWRecoveryViewModel.State>(initialState = initialState) {

    /**
     * Clearing the email through emailAddressChanged empties the form, so isFormValid returns
     * false afterwards.
     */
    fun onExit() {
        emailAddressChanged("")
    }

    fun emailAddressChanged(email: String) {
        setState { copy(email = email) }
    }

    fun saveNewMail() {
        viewModelScope.launch {
            // awaitState waits for pending setState reductions, so the saved email is the one last
            // passed to emailAddressChanged.
            insertNewMailForPreference(awaitState().email)
        }
    }

    fun setIsFinishedOTP(isFinishedSendOTP: Boolean) {
        setState { copy(isFinishedSendOTP = isFinishedSendOTP) }
    }

    /**
     * This is the only shown way to reset dialogContent after an error has set it.
     */
    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    fun startPassWordReset() {
        viewModelScope.launch {
           // The email is read once here, so later edits do not change the address this request
           // uses.
           val newEmail = awaitState().email
           handleResult(
               { startPassWordReset(newEmail) },
               success = {
                   // Remember when the one-time password was requested (epoch seconds)
                   insertTwoFactorTimeForPreference(
                       ZonedDateTime.now(
                           ZoneId.systemDefault()
                       ).toEpochSecond().toInt()
                   )
                   setState { copy(isFinishedSendOTP = true) }
               },
               error = {
                   val dcc = findErrorMessage(it, true)
                   if (dcc == DialogContentCase.ForceLogOut) {
                       // A forced logout shows no dialog here, and dialogContent keeps its
                       // previous value.
                       unauthorizedObserver.post()
                   } else {
                       setState { copy(dialogContent = dcc) }
                   }
               }
           )
        }
    }


    data class State(
        val email: String = "",
        val dialogContent: DialogContentCase? = null,
        val isFinishedSendOTP: Boolean = false
    ) : MvxStateNoArgs() {

        /**
         * This only checks that the email is non-empty, so a value such as " " passes.
         */
        fun isFormValid(): Boolean {
            return email.isNotEmpty()
        }
    }

    @AssistedFactory
    interface Factory: AssistedViewModelFactory<PWRecoveryViewModel, State>

    /**
     * The companion object hands Mavericks view-model creation to HiltMvxViewModelFactory for this
     * class.
     */
    companion object : MavericksViewModelFactory<PWRecoveryViewModel, State> by HiltMvxViewModelFactory<PWRecoveryViewModel, State, StateArgs>(
        PWRecoveryViewModel::class.java
    )
}
