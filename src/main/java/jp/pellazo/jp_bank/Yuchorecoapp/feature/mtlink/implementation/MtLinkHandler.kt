/*
 * Turns events from the Moneytree Link SDK into state flows and backend link or unlink calls. The
 * lambda from observer() refreshes the SDK login flag on every event and then dispatches by event
 * type. An authorization event links the backend through tryLinkingMtConnection. On success that
 * opens the vault screen chosen by the authorization tag; on failure it uses up one of three
 * retries and asks for authorization again. Once no retries are left, it logs out of the SDK and
 * publishes an error. A logout event resets the retry budget. It also unlinks the backend, at most
 * once per logout. All suspending work runs on the injected scope.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation

import com.gallerio.LinkError
import com.gallerio.MoneytreeLinkException
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkResponse
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequest
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequestPath
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequestServicesOption
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultServiceType
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LinkMtConnection
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UnlinkMtConnection
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles all events from the Moneytree Link SDK and determines which actions to take.
 */
class MtLinkHandler @Inject constructor(
    private val mtLinkInteractor: MtLinkInteractor,
    private val linkMtConnection: LinkMtConnection,
    internal val unlinkMtConnection: UnlinkMtConnection,
    private val getUserDataStore: GetUserForPreference,
    private val scope: CoroutineScope
) {
    /**
     * Set on each LoggedOut event and cleared on each OnAuthorize event, so repeated logout events
     * without an authorization in between unlink the backend only once.
     */
    private var haveWeLoggedOut = false

    private var _onAuthorizeState: MutableStateFlow<MtLinkResponse.OnAuthorize?> =
        MutableStateFlow(null)
    val onAuthorizeState: MutableStateFlow<MtLinkResponse.OnAuthorize?> get() = _onAuthorizeState

    /**
     * Starts true and becomes false when the vault opens; only onVaultSynced sets it back to true.
     */
    private var _isVaultSynced = true
    val isVaultSynced: Boolean get() = _isVaultSynced

    private val _error: MutableStateFlow<MtLinkResponse.OnError?> = MutableStateFlow(null)
    val error: StateFlow<MtLinkResponse.OnError?> get() = _error

    /**
     * Seeded from the interactor at construction and overwritten at the start of every event the
     * observer receives.
     */
    private val _isMtLinkSdkLoggedIn: MutableStateFlow<Boolean> =
        MutableStateFlow(mtLinkInteractor.isLoggedIn())
    val isMtLinkSdkLoggedIn: StateFlow<Boolean> get() = _isMtLinkSdkLoggedIn

    /**
     * Has no replay or buffer, so an emit with no active collector is dropped and a late collector
     * sees only later web-session changes.
     */
    internal val _connectedWebSession = MutableSharedFlow<Boolean>()
    val connectedWebSession: Flow<Boolean> get() = _connectedWebSession

    private val _isLinkConnectionSuccess: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isLinkConnectionSuccess: StateFlow<Boolean> get() = _isLinkConnectionSuccess

    /**
     * Each failed link takes one from this count, and only a LoggedOut event restores it. For
     * example, after three failures it is 0, so the fourth OnAuthorize takes the logout-and-error
     * path instead of linking.
     */
    private var remainingConnectRetries = MAX_RETRIES

    fun observer(): (MtLinkResponse) -> Unit = { event ->
        _isMtLinkSdkLoggedIn.value = mtLinkInteractor.isLoggedIn()
        when (event) {
            is MtLinkResponse.OnAuthorize -> {
                haveWeLoggedOut = false
                tryLinkingMtConnection(event.accessToken, event.refreshToken, event.tag)
            }
            is MtLinkResponse.LoggedOut -> {
                // Unlink the backend only when the SDK asks for it, and only once per logout.
                if (event.shouldUnlinkBackend && !haveWeLoggedOut) {
                    scope.launch { unlinkMtConnection() }
                }

                haveWeLoggedOut = true
                // Restores the full retry budget so the next login starts with three attempts.
                remainingConnectRetries = MAX_RETRIES
            }
            is MtLinkResponse.VaultOpened -> {
                _isVaultSynced = false
            }
            is MtLinkResponse.LinkWebSessionStarted -> {
                scope.launch {
                    _connectedWebSession.emit(true)
                }
            }
            is MtLinkResponse.LinkWebSessionFinished -> {
                scope.launch {
                    _connectedWebSession.emit(false)
                }
            }
            is MtLinkResponse.OnError -> {
                _error.value = event
            }
            else -> Timber.d("Event not handled: ${event::class.java.simpleName}")
        }
    }

    fun onVaultSynced() {
        _isVaultSynced = true
    }

    companion object {
        private const val MAX_RETRIES = 3
    }

    private fun tryLinkingMtConnection(
        accessToken: String?,
        refreshToken: String?,
        authorizationTag: MtAuthorizationTag?
    ) {
        // Checked when the event arrives, but the count only drops later, inside the launched
        // coroutine, after the link call returns.
        if (remainingConnectRetries > 0) {
            scope.launch {
                val isSuccess =
                    linkMtConnection(
                        LinkMtConnection.Param(
                            accessToken,
                            refreshToken
                        )
                    )
                // Published before any screen is shown or any retry is requested, so collectors
                // see every attempt's result, including failures.
                _isLinkConnectionSuccess.value = isSuccess
                if (!isSuccess) {
                    remainingConnectRetries--
                    mtLinkInteractor.showAuthorization()
                } else {
                    Timber.d("authorizationTag: $authorizationTag")
                    showMtScreenFrom(authorizationTag)
                    // Cleared only on success; on failure the stored tag is left in place for the
                    // next attempt.
                    mtLinkInteractor.clearAuthorizationTag()
                }
                Timber.d("Vault Open: ${isLinkConnectionSuccess.value}")
            }
        } else {
            /**
             * We've exceeded max retries for linking to the backend,
             * inform the user and log out of the Moneytree account.
             */
            scope.launch {
                mtLinkInteractor.logoutMt(true)
                mtLinkInteractor.clearAuthorizationTag()
            }
            // Set right away, while the logout above runs in a coroutine, so an error collector
            // may see this before the logout completes.
            _error.value = MtLinkResponse.OnError(
                MoneytreeLinkException(
                    "Couldn't link SDK with the backend",
                    error = LinkError.UNKNOWN_ERROR
                )
            )
        }
    }

    /**
     * Maps the tag to an SDK screen. LIST opens the vault with no request, and SEARCH opens the
     * service list with all service types. SETTING opens account settings for the stored user's
     * email, or for a fixed fallback address when no user or email comes back. A null tag or any
     * other value shows nothing.
     */
    private suspend fun showMtScreenFrom(authorizationTag: MtAuthorizationTag?) {
        if (authorizationTag == null) return
        when (authorizationTag) {
            MtAuthorizationTag.LIST -> {
                mtLinkInteractor.showVault(null)
            }
            MtAuthorizationTag.SEARCH -> {
                mtLinkInteractor.showVault(
                    VaultRequest(
                        path = VaultRequestPath.Service,
                        servicesOptions = VaultRequestServicesOption(
                            type = VaultServiceType.All
                        )
                    )
                )
            }
            MtAuthorizationTag.SETTING -> {
                val mtEmail = getUserDataStore()?.mtEmail ?: "example@example.com"
                mtLinkInteractor.showMtAccountSettings(mtEmail)
            }
            else -> return
        }
    }
}
