/*
 * Click action that launches a coroutine in the given scope and picks one Mt link step from the
 * user and connection state. The user and link-success states are read when the coroutine runs,
 * but isMtLogin and mtEmail are fixed when the action is built. With no user, it sends an
 * analytics event and then starts onboarding; with a user, it leads to authorization, a details
 * screen or the vault.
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

class PointsDetailMtLoginAction(
private val scope: CoroutineScope,
private val isMtLogin: Boolean,
private val mtLinkInteractor: MtLinkInteractor,
private val mtEmail: String,
private val parentNavController: NavController,
private val isMtLinkConnectionSuccess: State<Boolean>,
private val userDelegate: State<User?>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        this.scope.launch {
            if (userDelegate.value != null) {
                // When isMtLogin is true but the link has not succeeded and the user is not
                // Connected, nothing happens.
                if (!isMtLogin) {
                    when (userDelegate.value?.mtConnection) {
                        // Connected or Disconnected asks for authorization with the stored email;
                        // any other state, null included, navigates to the details route.
                        MtConnectionState.Connected, MtConnectionState.Disconnected ->
                            mtLinkInteractor.showAuthorization(mtEmail, false, MtAuthorizationTag.LIST)
                        else -> parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                    }
                } else if (isMtLinkConnectionSuccess.value ||
                    userDelegate.value?.mtConnection == MtConnectionState.Connected
                ) {
                    // Logged in and linked: open the vault
                    mtLinkInteractor.showVault(null)
                }
            } else {
                sendAnalytics(FireBaseEvent.MTAccountInitial)
                mtLinkInteractor.showOnboarding("example@example.com")
            }
        }
    }
}
