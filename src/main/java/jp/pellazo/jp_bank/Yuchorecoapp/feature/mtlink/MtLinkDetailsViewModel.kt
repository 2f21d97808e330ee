/*
 * Holds a screen's user and error-dialog state. At creation it subscribes to a user flow, and
 * every emitted user replaces the state's user. fetchUser runs a sync and turns a failure into
 * either a dialog or a forced log-out signal. getUserDataForPreference does a one-off read on the
 * IO dispatcher. clearDialogContent resets the dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MtLinkDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getUserDataStore: GetUserForPreference,
    private val syncUser: SyncUser,
    private val getUserFlow: GetUserFlowForPreference,
    private val dispatchers: AppDispatchers,
    private val unauthorizedObserver: UnauthorizedObserver
) : MvxViewModel<MtLinkDetailsViewModel.State>(initialState) {

    fun fetchUser() {
        viewModelScope.launch {
            // On success the state is left unchanged. The user field changes only through the flow
            // collected in init or the one-off read below.
            handleResult(
                { syncUser() },
                success = { },
                error = { failure ->

                    val errorMessage = failure.findErrorMessage()

                    if (errorMessage == DialogContentCase.ForceLogOut) {
                        // A ForceLogOut error goes to unauthorizedObserver instead of into state.
                        // The return skips setState, so no dialog is shown for it.
                        unauthorizedObserver.post()
                        return@handleResult
                    }

                    setState {
                        copy(dialogContent = errorMessage)
                    }
                }
            )
        }
    }

    init {
        // The flow is collected in viewModelScope for the ViewModel's lifetime, and each emission,
        // null included, overwrites user through setUserData.
        getUserFlow()
            .onEach(::setUserData)
            .launchIn(viewModelScope)
    }

    fun getUserDataForPreference() {
        suspend {
            getUserDataStore.invoke()
        }.execute(dispatchers.io) {
            // A Mavericks Async returns null from invoke() while loading or after a failure. A
            // null user also gives null, so in those cases the current state is kept and an
            // existing user is not cleared.
            it()?.let { user -> copy(user = user) } ?: this
        }
    }

    private fun setUserData(user: User?) {
        setState { copy(user = user) }
    }

    fun clearDialogContent() {
        // Setting null removes the dialog content that fetchUser stored after an error.
        setState { copy(dialogContent = null) }
    }

    data class State(
        val user: User? = null,
        val dialogContent: DialogContentCase? = null,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MtLinkDetailsViewModel, State>

    companion object : MavericksViewModelFactory<MtLinkDetailsViewModel, State> by HiltMvxViewModelFactory<MtLinkDetailsViewModel, State, StateArgs>(
        MtLinkDetailsViewModel::class.java
    )
}
