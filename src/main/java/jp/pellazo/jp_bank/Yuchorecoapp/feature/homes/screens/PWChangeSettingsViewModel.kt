/*
 * Backs a password-change settings screen with an immutable State that the UI reads and updates
 * through setter methods. updatePassWord reads the latest state and sends its password to
 * passWordChange. fetchUser first calls syncUser, and only on success loads the stored user on the
 * io dispatcher. Both network paths share one error policy: a ForceLogOut result is posted to
 * unauthorizedObserver, and any other failure is stored as dialogContent until clearDialogContent
 * resets it.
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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.PassWordChange
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * initialState comes from the assisted factory, and the remaining dependencies are injected.
 */
class PWChangeSettingsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val passWordChange: PassWordChange,
    private val dispatchers: AppDispatchers,
    private val syncUser: SyncUser,
    private val getUserDataStore: GetUserForPreference,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<PWChangeSettingsViewModel.State>(initialState) {

    /**
     * Resets both password fields to empty strings. isUpdated, user and dialogContent keep their
     * values.
     */
    fun onExit() {
        passwordChanged("")
        newPasswordChanged("")
    }

    fun passwordChanged(password: String) = setState {
        copy(password = password)
    }

    fun updatePassWord() {
        viewModelScope.launch {
            // awaitState waits for pending setState calls, so the request sees the most recent
            // text typed into the field.
            val state = awaitState()
            handleResult(
                { passWordChange.invoke(state.password) },
                success = {
                    setUpdated(isUpdated = true)
                },
                error = { failure ->
                    val dialogContent = findErrorMessage(failure)
                    if (dialogContent == DialogContentCase.ForceLogOut) {
                        // A forced logout is handed to the shared observer instead of opening a
                        // dialog on this screen.
                        unauthorizedObserver.post()
                    } else {
                        setState { this.copy(dialogContent = dialogContent) }
                    }
                }
            )
        }

    }

    /**
     * getUserDataForPreference runs only after syncUser succeeds, so the locally stored user is
     * read after the sync finishes.
     */
    fun fetchUser() {
        viewModelScope.launch {
            handleResult(
                { syncUser.invoke() },
                success = {
                    getUserDataForPreference()
                },
                error = { failure ->
                    val dialogContent = findErrorMessage(failure)
                    if (dialogContent == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                    } else {
                        setState { this.copy(dialogContent = dialogContent) }
                    }
                }
            )

        }
    }

    private fun getUserDataForPreference() {
        // The execute call sets userStoreAsync to Loading, then to Success with the returned
        // value, or to Fail if the block throws.
        withState {
            suspend {
                val user = getUserDataStore.invoke()
                // If the store returns null, the user field keeps its old value, while
                // userStoreAsync still becomes Success(null).
                if (user != null) {
                    setUserData(user)
                    Timber.d("Got Log / userForPreference: getUserData/ success")
                }
                user
            }.execute(dispatchers.io) { copy(userStoreAsync = it) }
        }
    }

    private fun setUserData(user: User?) = setState {
        copy(user = user)
    }

    fun newPasswordChanged(newPassWord: String) = setState {
        copy(newPassWord = newPassWord)
    }

    fun setUpdated(isUpdated: Boolean) = setState {
        copy(isUpdated = isUpdated)
    }
    /**
     * The UI calls this after it shows a dialog, so that the same content is not shown again.
     */
    fun clearDialogContent() = setState {
        copy(dialogContent = null)
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PWChangeSettingsViewModel, State>

    /**
     * Mavericks uses this companion as the factory that builds the view model from its initial
     * State.
     */
    companion object : MavericksViewModelFactory<PWChangeSettingsViewModel, State> by HiltMvxViewModelFactory<PWChangeSettingsViewModel, State, StateArgs>(
        PWChangeSettingsViewModel::class.java
    )

    /**
     * The defaults give an empty form with nothing updated, no user loaded and no dialog showing.
     */
    data class State(
        val password: String = "",
        val newPassWord: String = "",
        val isUpdated: Boolean = false,
        val user: User? = null,
        val userStoreAsync: Async<User?> = Uninitialized,
        val dialogContent: DialogContentCase? = null
    ) : MvxStateNoArgs()
}
