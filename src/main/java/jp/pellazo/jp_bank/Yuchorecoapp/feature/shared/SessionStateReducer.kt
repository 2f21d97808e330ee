/*
 * Copies a UserSession into session State, replacing isAuthenticated, pinCode and six other
 * session fields while leaving the rest unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.Success

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession

internal class SessionStateReducer(private val session: UserSession) : (SessionViewModel.State) -> SessionViewModel.State {

    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        // isAuthenticated always becomes a Success wrapping pinCode.isNotEmpty, so
        // isStateAuthenticated reads true even when that wrapped value is false.
        return state.copy(
            isAuthenticated = Success(session.pinCode.isNotEmpty),
            pinCode = session.pinCode,
            isBiometric = session.isBiometric,
            hasTransaction = session.hasTransaction,
            isPushNotification = session.isNotification,
            hasNotificationSign = session.hasNotificationSign,
            isAddHomeLoan = session.isAddHomeLoan,
            remoteConfigMessageId = session.remoteConfigMessageId
        )
    }

}
