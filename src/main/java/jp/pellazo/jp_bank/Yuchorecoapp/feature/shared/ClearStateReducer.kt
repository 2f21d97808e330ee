/*
 * Resets the logout, FCM readiness and device-check fields on a copy of the session state. The
 * logout result becomes Uninitialized and the no-network logout result becomes Success(false),
 * while fetchedRemoteConfigVersion is set to true rather than cleared.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

// Reducer to clear the state
internal class ClearStateReducer : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(
                isLogoutResultNoNetworkState = Success(false),
                logoutResultState = Uninitialized,
                isReadyFCM = false,
                fetchedRemoteConfigVersion = true,
                nextDeviceCheckUpgradeDate = "",
                isLogoutState = false
        )
    }
}
