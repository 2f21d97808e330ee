/*
 * Chooses which account-linking flow to open from the bank detail screen each time it is invoked,
 * and runs that choice in the given coroutine scope. The user and the connection-success flag are
 * State holders read at invoke time. The login flag and the email are fixed when the object is
 * built.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.State
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BankDetailMtLinkLauncher(
    private val scope: CoroutineScope,
    private val isMtLogin: Boolean,
    private val mtLinkInteractor: MtLinkInteractor,
    private val mtEmail: String,
    private val parentNavController: NavController,
    private val isMtLinkConnectionSuccess: State<Boolean>,
    private val user: State<User?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            when {
                // This check comes first, so a missing user overrides every login state.
                user.value == null -> {
                    // No logged-in user: start onboarding with a placeholder email
                    mtLinkInteractor.showOnboarding("example@example.com")
                }

                // When not logged in to the link service, a Connected or Disconnected user is sent
                // to authorization with the stored email. Any other connection state, including
                // null, navigates to the details route.
                !isMtLogin -> {
                    val mtConnection = user.value?.mtConnection
                    when (mtConnection) {
                        MtConnectionState.Connected, MtConnectionState.Disconnected -> {
                            mtLinkInteractor.showAuthorization(mtEmail, false, MtAuthorizationTag.LIST)
                        }

                        else -> {
                            parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                        }
                    }
                }

                // Since && binds tighter than ||, both branches need isMtLogin. The vault opens if
                // the last connection succeeded or the user is already Connected, and otherwise
                // nothing happens.
                isMtLogin && isMtLinkConnectionSuccess.value || (isMtLogin && user.value?.mtConnection == MtConnectionState.Connected) -> {
                    mtLinkInteractor.showVault(null)
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }
}
