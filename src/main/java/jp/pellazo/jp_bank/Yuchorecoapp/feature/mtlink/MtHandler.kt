package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkResponse
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.ActiveLifecycleObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Inherits lifecycle observation from ActiveLifecycleObserver; implementers expose MtLink login,
 * link, authorize and refresh state as StateFlows so collectors always read the latest value.
 */
interface MtHandler : ActiveLifecycleObserver {

    /**
     * Interactor used to talk to the MtLink SDK; the state flows below report what comes back from
     * it.
     */
    val mtLinkInteractor : MtLinkInteractor

    /**
     * Whether the MtLink SDK is logged in
     */
    val isMtLinkSdkLoggedIn : StateFlow<Boolean>

    /**
     * To observe the MtLink User Link Connection State
     */
    val isLinkConnectionSuccess : StateFlow<Boolean>

    /**
     * To observe the MtLink authorize state
     */
    val onAuthorizeState : StateFlow<MtLinkResponse.OnAuthorize?>

    /**
     * The current refresh.
     */
    val currentRefresh: StateFlow<Refresh?>

    /**
     * The current refresh error state flow
     */
    val currentRefreshError: StateFlow<UsecaseResult.Failure?>

    /**
     * The current refresh error state for mt link respond
     */
    val mtLinkError: StateFlow<MtLinkResponse.OnError?>

    /**
     * Observe the connection state of the web SDK login session
     */
    val connectedWebSession: Flow<Boolean>

    /**
     * To call services after user changed
     */
    fun startRefreshOnChangeUser()

    /**
     * Clear the current refresh error.
     */
    fun clearRefreshError()

    /**
     * Set the default refresh object for logout
     */
    fun getDefaultRefreshForLogOut()

    /**
     * Cancel the current refresh immediately.
     */
    fun cancelRefresh(lifecycleOwner: LifecycleOwner)
}

/**
 * Reading this local without a provider throws, so an MtHandler must be provided above.
 */
val LocalMtHandlerProvider = staticCompositionLocalOf<MtHandler> {
    throw IllegalStateException("MtLinkHandler not provided")
}
