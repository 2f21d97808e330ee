/*
 * Supplies a no-argument click handler that launches a coroutine in the given scope and picks one
 * link action from the user and the flags: onboarding, authorization, navigation to a details
 * route, the vault, or nothing. isMtLogin and mtEmail are fixed when the handler is built, while
 * the two State values are read when the coroutine runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreditDetailMtLoginLauncher(
    private val isMtLinkConnectionSuccess: State<Boolean>,
    private val isMtLogin: Boolean,
    private val parentNavController: NavController,
    private val mtEmail: String,
    private val mtLinkInteractor: MtLinkInteractor,
    private val userDelegate: State<User?>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        launchMtFlow()
    }

    private fun launchMtFlow() {
        scope.launch {
            val user by userDelegate
            val isMtUserLoggedIn = user != null
            when {
                !isMtUserLoggedIn -> mtLinkInteractor.showOnboarding("example@example.com")
                // This branch is reached only with a non-null user. With isMtLogin false, a
                // Connected or Disconnected connection asks for authorization, and any other
                // connection state falls through to navigation.
                !isMtLogin && user?.mtConnection.let { it == MtConnectionState.Connected || it == MtConnectionState.Disconnected } -> {
                    mtLinkInteractor.showAuthorization(mtEmail, false, MtAuthorizationTag.LIST)
                }

                !isMtLogin -> {
                    parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                }

                // With isMtLogin true, if the connection did not succeed and the user is not
                // Connected, the coroutine ends without showing anything.
                !isMtLinkConnectionSuccess.value && user?.mtConnection != MtConnectionState.Connected -> {
                    return@launch
                }

                else -> {
                    mtLinkInteractor.showVault(null)
                }
            }
        }
    }
}
