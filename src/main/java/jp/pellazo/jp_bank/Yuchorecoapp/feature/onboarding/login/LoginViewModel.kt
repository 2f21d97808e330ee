/*
 * Drives the login screen's state. It holds the typed username and password, checks the email
 * format, runs the login use case, and records either a finished login or an error dialog.
 * Building the view model clears the form and, unless a work-in-progress screen is recorded,
 * removes the stored email from preferences. changeUser wipes the stored user, data store and
 * financial data on the IO dispatcher. State is immutable, so every change replaces it with a copy
 * through setState.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import com.airbnb.mvrx.MavericksViewModelFactory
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.validateEmail
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.DeleteDataStoreAll
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LoginUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteAllFinancial
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.DeleteUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.InsertNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginViewModel @AssistedInject constructor(
    @Assisted initialState: LoginViewModel.State,
    private val loginUser: LoginUser,
    private val deleteUserForPreference: DeleteUserForPreference,
    private val deleteDataStoreAll: DeleteDataStoreAll,
    private val deleteAllFinancial: DeleteAllFinancial,
    val insertNewMailForPreference: InsertNewMailForPreference,
    private val getNewMailForPreference: GetNewMailForPreference,
    private val getWipScreen: GetWipScreen,
    private val dispatchers: AppDispatchers,
) : MvxViewModel<LoginViewModel.State>(initialState) {

    /**
     * Each new instance starts with blank fields and may drop the stored email.
     */
    init {
        // Clear login screen
        onExit()
    }

    /**
     * The fields are reset at once, but deleteUser only launches a coroutine, so the deletion can
     * finish after this returns.
     */
    fun onExit() {
        emailChanged("")
        passwordChanged("")

        deleteUser()
    }

    private fun deleteUser() {
        viewModelScope.launch {

            //Prevents user delete from happening if there is wip event.
            val wipState = getWipScreen()
            // Any WipScreen other than NONE keeps the stored email so that the unfinished flow can
            // resume.
            if (wipState != WipScreen.NONE) {
                return@launch
            }

            val user = getNewMailForPreference()

            // Preferences are cleared only when a stored email exists and is non-empty; null or ""
            // leaves them untouched.
            if(user != null) {
                if (user.isNotEmpty()) {
                    deleteUserForPreference()
                }
            }

        }

    }

    fun changeUser() {
        viewModelScope.launch {
            // The three deletions run one after another on the IO dispatcher; if one throws, the
            // later ones are skipped.
            withContext(dispatchers.io) {
                deleteUserForPreference()
                deleteDataStoreAll()
                deleteAllFinancial()
            }
        }
    }

    fun emailChanged(email: String) {
        setState { copy(username = email) }
    }

    fun passwordChanged(password: String) {
        setState { copy(password = password) }
    }

    fun login(onSuccess: () -> Unit) {
        Timber.d("TEst " + onSuccess)
        viewModelScope.launch {
            // awaitState waits for queued setState calls, so the check sees the latest username
            // and password.
            val viewState = awaitState()
            // Only the email format is checked here. An invalid email shows LoginFailed without
            // calling loginUser, and an empty password is not caught at this point.
            if (!viewState.isValidEmail) {
                setState { copy(dialogContent = DialogContentCase.LoginFailed) }
                return@launch
            }

            val params = LoginUser.Param(
                username = viewState.username,
                password = viewState.password
            )
            // On success the username is stored; on error the failure is mapped to dialog content
            // by findErrorMessage.
            handleResult(
                { loginUser(params) },
                success = {
                    val status = insertNewMailForPreference(viewState.username)
                    if (status) {
                        // If storing the email returns false, isFinishedLoggedIn stays false and
                        // no dialog is shown.
                        setFinishedLoggedIn(true)
                    }
                },
                error = {
                    Timber.d("Got event log in: $it")
                    setState { copy(dialogContent = findErrorMessage(it)) }
                }
            )
        }
    }

    fun setFinishedLoggedIn(isFinishedLoggedIn: Boolean) {
        setState { copy(isFinishedLoggedIn = isFinishedLoggedIn) }
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState { copy(dialogContent = dialogContent) }
    }

    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    /**
     * Holds the form fields, the login-finished flag and the dialog to show; null dialogContent
     * means no dialog.
     */
    data class State(
        val username: String = "",
        val password: String = "",
        val isFinishedLoggedIn: Boolean = false,
        val dialogContent: DialogContentCase? = null,
        val restartState: Boolean = false,
    ) : MvxStateNoArgs() {
        /**
         * Computed once when a State is built; each username change makes a new copy, so this is
         * recomputed every time.
         */
        val isValidEmail: Boolean = validateEmail(username)
        /**
         * Needs both fields to be non-empty and ignores the email format; for example, username
         * "a" with password "" gives false.
         */
        fun isFormValid(): Boolean {
            val isValid =
                (username.isNotEmpty() && password.isNotEmpty())

            return isValid
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<LoginViewModel, State>

    companion object : MavericksViewModelFactory<LoginViewModel, State> by HiltMvxViewModelFactory<LoginViewModel, State, StateArgs>(LoginViewModel::class.java)
}
