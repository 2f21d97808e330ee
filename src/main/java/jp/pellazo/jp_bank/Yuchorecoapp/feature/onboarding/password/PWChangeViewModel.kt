/*
 * Backs a password change screen with Mavericks state that holds the entered passwords, a stored
 * mail address and an optional error dialog. On creation it loads the stored mail address off the
 * main thread. updatePassWord reads the latest state and submits its password field. On success it
 * sets isUpdated; on error it either posts a forced logout or stores a dialog that stays until
 * clearDialogContent clears it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UpdatePassWordChange
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetNewMailForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlinx.coroutines.launch

class PWChangeViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val updatePassWordChange: UpdatePassWordChange,
    val getNewMailForPreference: GetNewMailForPreference,
    private val dispatcher: AppDispatchers,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<PWChangeViewModel.State>(initialState) {

    /**
     * getNewMailAsync stays Uninitialized until getNewMail's first run updates it.
     */
    data class State(
        val password: String = "",
        val newpassword: String = "",
        val isUpdated: Boolean = false,
        val newEmail: String = "",
        val getNewMailAsync: Async<String?> = Uninitialized,
        val dialogContent: DialogContentCase? = null
    ) : MvxStateNoArgs()

    init {
        /**
         * Runs once per view model instance, so the mail lookup starts as soon as the screen's
         * view model is built.
         */
        getNewMail()
    }

    fun onExit() {
        passwordChanged("")
        newPasswordChanged("")
    }

    fun passwordChanged(password: String) = setState {
        copy(password = password)
    }

    fun updatePassWord() {
        viewModelScope.launch {
            // awaitState returns only after queued setState reducers have run, so text entered
            // just before the call is the text that gets sent.
            awaitState().also {state ->
                handleResult(
                    { updatePassWordChange(state.password) },
                    success = {
                        setChanged(true)
                    },
                    error = { t ->
                        t.findErrorMessage().let {
                            // A ForceLogOut error shows no dialog here; the logout is handed to
                            // unauthorizedObserver instead.
                            if (it == DialogContentCase.ForceLogOut) {
                                unauthorizedObserver.post()
                            } else {
                                setState { copy(dialogContent = it) }
                            }
                        }
                    }
                )
            }
        }
    }

    fun newPasswordChanged(newpassword: String) = setState {
        copy(newpassword = newpassword)
    }

    fun setChanged(isPassWordChanged: Boolean) = setState {
        copy(isUpdated = isPassWordChanged)
    }

    fun setNewMail(newEmail: String) = setState {
        copy(newEmail = newEmail)
    }

    /**
     * A null or empty result leaves newEmail unchanged, while getNewMailAsync still records
     * Loading, Success or Fail.
     */
    fun getNewMail() = withState { state ->
        suspend {
            // Only a non-empty stored mail address replaces the current one
            getNewMailForPreference()?.also{
                if (it.isNotEmpty()) {
                    setNewMail(it)
                }
            }
        }.execute(dispatcher.io){
            // Passing dispatcher.io to execute runs the suspend block on that dispatcher rather
            // than on the main one.
            copy(getNewMailAsync = it)
        }
    }
    fun clearDialogContent() = setState {
        copy(dialogContent = null)
    }
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PWChangeViewModel, State>
    /**
     * Mavericks creates this view model through the companion, which uses HiltMvxViewModelFactory
     * to reach the assisted Factory.
     */
    companion object : MavericksViewModelFactory<PWChangeViewModel, State> by HiltMvxViewModelFactory<PWChangeViewModel, State, StateArgs>(PWChangeViewModel::class.java)
}
