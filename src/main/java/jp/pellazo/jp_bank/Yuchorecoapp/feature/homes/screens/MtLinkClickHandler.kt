/*
 * Serves as a click callback. Each invocation launches a coroutine in the given scope, which reads
 * the current user and MT connection state and then does one of four things: shows the vault,
 * shows authorization for mtEmail with the LIST tag, navigates to the MoneyTree details route, or
 * shows onboarding. The State values are read inside the coroutine, so they reflect when it runs,
 * while isMtLogin is fixed at construction.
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

private class MtLinkClickHandler(
    private val scope: CoroutineScope,
    private val isMtLogin: Boolean,
    private val mtLinkInteractor: MtLinkInteractor,
    private val mtEmail: String,
    private val parentNavController: NavController,
    private val isMtLinkConnectionSuccess: State<Boolean>,
    private val userState: State<User?>,
) : Function0<Unit> {
    override fun invoke() {
        launchMtLink()
    }

    fun launchMtLink() {
        this.scope.launch {
            if (userState.value != null) {
                if (this@MtLinkClickHandler.isMtLogin) {
                    // When isMtLogin is set, the vault opens only after a successful link or for a
                    // Connected user; otherwise the click does nothing.
                    if (this@MtLinkClickHandler.isMtLogin && this@MtLinkClickHandler.isMtLinkConnectionSuccess.value || this@MtLinkClickHandler.isMtLogin && userState.value?.mtConnection == MtConnectionState.Connected
                    ) {
                        this@MtLinkClickHandler.mtLinkInteractor.showVault(null)
                    }
                } else {
                    val mtConnection = userState.value?.mtConnection
                    // When not MT-logged-in, a Connected or Disconnected user is asked for
                    // authorization, and any other value goes to the details route.
                    if (mtConnection == MtConnectionState.Connected || mtConnection == MtConnectionState.Disconnected) {
                        this@MtLinkClickHandler.mtLinkInteractor.showAuthorization(
                            this@MtLinkClickHandler.mtEmail,
                            false,
                            MtAuthorizationTag.LIST
                        )
                    } else {
                        this@MtLinkClickHandler.parentNavController.navigate(
                            HomeRoute.MoneyTreeDetails.mainRoute
                        )
                    }
                }
            } else {
                // With no user, onboarding starts with a fixed email string rather than mtEmail.
                this@MtLinkClickHandler.mtLinkInteractor.showOnboarding("example@example.com")
            }
        }
    }
}
