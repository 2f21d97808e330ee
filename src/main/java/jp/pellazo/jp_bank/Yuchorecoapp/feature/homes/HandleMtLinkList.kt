/*
 * Decides what the list entry point does, based on the login flag and the current user. If no user
 * is loaded, it only asks the view model to load user data and does nothing else on this call. If
 * the user is not logged in, it shows authorization tagged LIST for connected or disconnected
 * users and otherwise navigates the parent controller to the details route. If the user is logged
 * in and either the connection succeeded or the user is connected, it opens the vault with no
 * request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.runtime.State
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal suspend fun handleMtLinkList(
    isMtLogin: Boolean,
    mtLinkInteractor: MtLinkInteractor,
    mtEmail: String,
    parentNavController: NavController,
    isMtLinkConnectionSuccess: State<Boolean>,
    homeViewModel: HomeViewModel,
    userState: State<User?>,
) {
    when {
        userState.value == null -> {
            // get user data when user data state is empty
            homeViewModel.getUserDataForPreference()
        }

        !isMtLogin -> {
            when (userState.value?.mtConnection) {
                MtConnectionState.Connected,
                MtConnectionState.Disconnected,
                -> {
                    mtLinkInteractor.showAuthorization(mtEmail, false, MtAuthorizationTag.LIST)
                }

                else -> {
                    parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                }
            }
        }

        // If the user is logged in but neither condition holds, no branch matches and the call
        // does nothing.
        isMtLogin && isMtLinkConnectionSuccess.value
                || (isMtLogin && userState.value?.mtConnection == MtConnectionState.Connected)
        -> {
            mtLinkInteractor.showVault(null)
        }
    }
}
