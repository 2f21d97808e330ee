/*
 * Holds the settings screen's state: the user, two password fields, the biometric toggle's save
 * result and an error dialog. On creation it reads whether biometrics can be used and subscribes
 * to a user flow, so each emitted user replaces the one in state. fetchUser syncs the user and
 * routes failures either to a forced logout signal or to a dialog, which clearDialogContent
 * dismisses. The biometric switch is saved through a use case, and its Async result lands in
 * storeCodeAsync.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreBiometricState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsViewModel @AssistedInject constructor(
    @Assisted initialState: SettingsViewModel.State,
    private val getUserDataStore: GetUserForPreference,
    private val storeBiometricState: StoreBiometricState,
    private val dispatchers: AppDispatchers,
    private val syncUser: SyncUser,
    private val getUserFlow: GetUserFlowForPreference,
    private val biometricManager: BiometricManager,
    private val unauthorizedObserver: UnauthorizedObserver,
) : MvxViewModel<SettingsViewModel.State>(initialState) {

    init {
        setState { copy(canUseBiometric = biometricManager.canAuthenticate) }
        // launchIn ties collection to viewModelScope, so it stops when the view model is cleared,
        // and a null emission clears state.user.
        getUserFlow.invoke().onEach { setUserData(it) }.launchIn(viewModelScope)
    }

    data class State(
        val password: String = "",
        val newPassWord: String = "",
        val storeCodeAsync: Async<Boolean> = Uninitialized,
        val isUpdated: Boolean = false,
        val user: User? = null,
        val canUseBiometric: Boolean = false,
        val dialogContent: DialogContentCase? = null,
    ) : MvxStateNoArgs() {

        /**
         * Only emptiness is checked, so "a" and "b" pass while "" and "b" fail.
         */
        fun isFormValid() = password.isNotEmpty() && newPassWord.isNotEmpty()
    }

    fun fetchUser() {
        viewModelScope.launch {
            // The success branch leaves state untouched, and only failures change anything here.
            handleResult(
                callUseCase = {
                    syncUser.invoke()
                },
                success = { },
                error = { error ->
                    val dcc = findErrorMessage(error)
                    if (dcc == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                    } else {
                        setState { copy(dialogContent = dcc) }
                    }
                }
            )
        }
    }

    fun getUserDataForPreference() {
        // The call runs on dispatchers.io. While loading or after a failure it() holds no value,
        // so the reducer returns the current state and only a non-null user overwrites state.user.
        suspend { getUserDataStore.invoke() }.execute(dispatchers.io) {
            it()?.let { copy(user = it) } ?: this
        }
    }

    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }


    fun passwordChanged(password: String) = setState { copy(password = password) }

    fun newPasswordChanged(newpassword: String) = setState { copy(newPassWord = newpassword) }

    fun setChanged(isPassWordChanged: Boolean) = setState { copy(isUpdated = isPassWordChanged) }

    fun storeBiometric(state: Boolean) {
        // Stored as "enable" when switched on, empty otherwise
        var biometricState = ""
        if (state) {
            biometricState = "enable"
        }
        withState {
            suspend {
                val result = storeBiometricState.invoke(biometricState)
                if (result) {
                    Timber.d("storeBiometric Success")
                }
                result
            }.execute {
                copy(storeCodeAsync = it)
            }
        }
    }

    fun getCanAuthenticate() {
        // This repeats the read done in init, so callers can refresh canUseBiometric at any time.
        setState { copy(canUseBiometric = biometricManager.canAuthenticate) }
    }


    fun clearDialogContent() = setState { copy(dialogContent = null) }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SettingsViewModel, State>

    /**
     * The companion hands creation to HiltMvxViewModelFactory for this class, and Mavericks uses
     * it to build the view model with its initial State.
     */
    companion object : MavericksViewModelFactory<SettingsViewModel, State> by HiltMvxViewModelFactory<SettingsViewModel, State, StateArgs>(
        SettingsViewModel::class.java
    )
}
