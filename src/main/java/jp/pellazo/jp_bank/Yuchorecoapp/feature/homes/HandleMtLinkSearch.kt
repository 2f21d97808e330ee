/*
 * Decides what the search entry point does, based on the login flag and the current user. If no
 * user is loaded, it only asks the view model to load user data. If the user is not logged in, it
 * shows authorization tagged SEARCH for connected or disconnected users and otherwise navigates
 * the parent controller to the details route. If the user is logged in and either the connection
 * succeeded or the user is connected, it opens the vault with a request built here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.runtime.State
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequest
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequestPath
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequestServicesOption
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultServiceType
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal suspend fun handleMtLinkSearch(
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
                    // The SEARCH tag is the only difference from the list handler in this branch.
                    mtLinkInteractor.showAuthorization(mtEmail, false, MtAuthorizationTag.SEARCH)
                }

                else -> {
                    parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                }
            }
        }

        // If the user is logged in but neither the success flag nor a connected state holds, no
        // branch runs and nothing happens.
        isMtLogin && isMtLinkConnectionSuccess.value
                || (isMtLogin && userState.value?.mtConnection == MtConnectionState.Connected)
        -> {
            // The vault opens on its service path for all service types, whereas the list handler
            // passes no request.
            val request = VaultRequest(
                VaultRequestPath.Service,
                servicesOptions = VaultRequestServicesOption(VaultServiceType.All)
            )
            mtLinkInteractor.showVault(request)
        }
    }
}
