/*
 * Picks which money-link flow to start from the details screen and runs it in a coroutine on the
 * given scope. With no user, it sends an initial-account analytics event and shows onboarding.
 * When not logged in, it shows authorization for a connected or disconnected link and navigates to
 * the details route for any other connection state. When logged in, it opens the vault only if the
 * link connection succeeded or the user's link is connected; otherwise it does nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.State
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DigitalDetailMtLinkAction(
    private val scope: CoroutineScope,
    private val isMtLogin: Boolean,
    private val mtLinkInteractor: MtLinkInteractor,
    private val mtEmail: String,
    private val parentNavController: NavController,
    private val isMtLinkConnectionSuccess: State<Boolean>,
    private val userDelegate: State<User?>,
) {
    operator fun invoke() {
        scope.launch {
            // The user is read when the coroutine runs, not when this action was built.
            if (userDelegate.value == null) {
                sendAnalytics(event = FireBaseEvent.MTAccountInitial)
                mtLinkInteractor.showOnboarding(email = "example@example.com")
            } else {
                if (!isMtLogin) {
                    // User has MT account
                    when (userDelegate.value?.mtConnection) {
                        // A null or any other connection state falls to the else branch and
                        // navigates.
                        MtConnectionState.Connected,
                        MtConnectionState.Disconnected,
                        -> {
                            mtLinkInteractor.showAuthorization(
                                email = mtEmail,
                                forceLogout = false,
                                MtAuthorizationTag.LIST,
                            )
                        }

                        else -> {
                            parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                        }
                    }
                } else if (isMtLogin && isMtLinkConnectionSuccess.value ||
                    ((isMtLogin && userDelegate.value?.mtConnection == MtConnectionState.Connected))
                ) {
                    // Passes null to showVault, so no specific vault target is given.
                    mtLinkInteractor.showVault(null)
                }
            }
        }
    }
}
