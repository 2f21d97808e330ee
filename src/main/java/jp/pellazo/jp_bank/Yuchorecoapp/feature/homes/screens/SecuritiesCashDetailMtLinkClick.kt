/*
 * Handles a click by choosing which money-link flow to open from the user's state, with the work
 * launched in the given coroutine scope. When there is no user, it logs an analytics event and
 * shows onboarding. When there is an MT login, it opens the vault if connected. Otherwise the
 * user's mtConnection decides between showing the authorization screen and navigating to the
 * details route.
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

internal class SecuritiesCashDetailMtLinkClick(
    private val scope: CoroutineScope,
    private val isMtLogin: Boolean,
    private val mtLinkInteractor: MtLinkInteractor,
    private val mtEmail: String,
    private val parentNavController: NavController,
    private val isMtLinkConnectionSuccess: State<Boolean>,
    private val userDelegate: State<User?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (userDelegate.value == null) {
                sendAnalytics(FireBaseEvent.MTAccountInitial)
                mtLinkInteractor.showOnboarding("example@example.com")
            } else {
                if (isMtLogin) {
                    // Because isMtLogin is true here, the vault opens only when
                    // isMtLinkConnectionSuccess is true or the user's mtConnection is Connected;
                    // in every other case the coroutine ends without doing anything.
                    if (!isMtLogin || !isMtLinkConnectionSuccess.value) {
                        if (!isMtLogin) {
                            return@launch
                        } else if (userDelegate.value?.mtConnection != MtConnectionState.Connected) {
                            return@launch
                        }
                    }
                    mtLinkInteractor.showVault(null)
                } else {
                    // Both Connected and Disconnected show authorization for mtEmail with the LIST
                    // tag, while a null connection or any other state falls through to navigation.
                    when (userDelegate.value?.mtConnection) {
                        MtConnectionState.Connected, MtConnectionState.Disconnected -> {
                            mtLinkInteractor.showAuthorization(
                                mtEmail,
                                false,
                                MtAuthorizationTag.LIST,
                            )
                        }

                        else -> {
                            parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                        }
                    }
                }
            }
        }
    }
}
