/*
 * Keeps session and host-activity status as Mavericks state. From construction, two flows
 * collected in viewModelScope keep the authentication, pin-code and connection flags current. In
 * the companion factory, an observer on the activity's lifecycle pushes Started, Resumed and
 * Stopped into hostState through updateHostState. Each update goes through setState, so each
 * source copies only its own fields onto the latest state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserSession
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SessionViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    getUserSession: GetUserSession,
    getUser: GetUser,
) : MvxViewModel<SessionViewModel.State>(initialState) {

    init {
        getUserSession().onEach {
            // hasPinCode is true only when the session's pin code is not empty.
            setState { copy(isAuthenticated = it.isAuthenticated, hasPinCode = it.pinCode.isNotEmpty) }
        }.launchIn(viewModelScope)

        getUser().onEach {
            // A null user is skipped, so isConnected keeps its previous value instead of falling
            // back to false.
            if (it != null) {
                // Any connection state other than Disconnected counts as connected.
                setState { copy(isConnected = it.mtConnection != MtConnectionState.Disconnected) }
            }
        }.launchIn(viewModelScope)
    }

    fun updateHostState(newState: HostState) {
        setState { copy(hostState = newState) }
    }

    data class State(
        @PersistState val isAuthenticated: Boolean = false,
        @PersistState val isConnected: Boolean = false,
        @PersistState val isDeleted: Boolean = false,
        @PersistState val hasPinCode: Boolean = false,
        @PersistState val hasLoggedOut: Boolean = false,
        @PersistState val hostState: HostState = HostState.Started,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SessionViewModel, State>

    companion object : MavericksViewModelFactory<SessionViewModel, State> {
        override fun create(viewModelContext: ViewModelContext, state: State): SessionViewModel {
            // The view model is built before the observer so the observer can capture it.
            val viewModel =
                HiltMvxViewModelFactory(SessionViewModel::class.java).create(viewModelContext, state) as SessionViewModel
            viewModelContext.activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    viewModel.updateHostState(HostState.Started)
                }

                override fun onResume(owner: LifecycleOwner) {
                    viewModel.updateHostState(HostState.Resumed)
                }

                // No pause callback exists, so hostState stays Resumed after a pause until onStop
                // sets Stopped.
                override fun onStop(owner: LifecycleOwner) {
                    viewModel.updateHostState(HostState.Stopped)
                }
            })
            return viewModel
        }
    }
}
