/*
 * Connects the app's MtLinkInteractor calls to a MoneytreeLink instance tied to one Activity, and
 * turns the SDK's callbacks into MtLinkResponse values sent to every registered observer. On
 * ON_CREATE it registers the SDK's authorized, event and error listeners against the lifecycle
 * owner, and on ON_DESTROY it drops all observers. The suspend methods switch to the io dispatcher
 * before starting SDK flows. showAuthorization and showOnboarding store a tag, and logoutMt stores
 * an unlink flag, which the later callbacks read back, so those fields must be set before the SDK
 * replies. consumeLoginLink suspends until the SDK reports success or failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.implementation

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.gallerio.ClientAccessToken
import com.gallerio.LinkAuthOptions
import com.gallerio.LinkError
import com.gallerio.LinkEvent
import com.gallerio.LinkRequestContext
import com.gallerio.MoneytreeLink
import com.gallerio.MoneytreeLinkException
import com.gallerio.listener.Action
import com.gallerio.onAuthorized
import com.gallerio.onError
import com.gallerio.onEvent
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkResponse
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.VaultRequest
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

class MtLinkManager @Inject constructor(
    private val activity: Activity,
    private val moneytreeLink: MoneytreeLink,
    private val dispatchers: AppDispatchers,
) : MtLinkInteractor {

    /**
     * Keyed by class, so there is one observer per key and adding with an existing key replaces
     * the earlier observer. mutableMapOf keeps insertion order, so observers are notified in the
     * order their keys were first added.
     */
    private val observers = mutableMapOf<KClass<out Any>, (MtLinkResponse) -> Unit>()
    /**
     * Written by showAuthorization and showOnboarding and echoed in OnAuthorize, so observers can
     * tell which flow produced the token. It persists until clearAuthorizationTag runs or the next
     * flow overwrites it.
     */
    private var authorizationTag: MtAuthorizationTag? = null
    /**
     * Starts as true and is overwritten by each logoutMt call. A LoggedOut event not started
     * through logoutMt reports whatever value was stored last.
     */
    private var shouldUnlinkBackend: Boolean = true

    override fun isLoggedIn(): Boolean {
        return moneytreeLink.isLoggedIn()
    }

    override fun addObserver(key: KClass<out Any>, observer: ((MtLinkResponse) -> Unit)) {
        observers[key] = observer
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // If the token is null, both accessToken and refreshToken in the response are
                // null. The tag is read when the callback fires, not when authorization began.
                moneytreeLink.onAuthorized(source) { token: ClientAccessToken? ->
                    Timber.d("External OAuth added with token!")
                    sendAnalytics(FireBaseEvent.MTLoginSuccess)
                    notifyObservers(
                        MtLinkResponse.OnAuthorize(
                            accessToken = token?.accessToken,
                            refreshToken = token?.refreshToken,
                            tag = authorizationTag,
                        )
                    )
                }
                moneytreeLink.onEvent(source) { event: LinkEvent ->
                    when (event) {
                        LinkEvent.ExternalOAuthAdded -> {
                            Timber.d("External OAuth added!")
                            notifyObservers(MtLinkResponse.ExternalOAuthAdded)
                        }

                        LinkEvent.LinkWebSessionStarted -> {
                            Timber.d("Link web session started!")
                            notifyObservers(MtLinkResponse.LinkWebSessionStarted)
                        }

                        LinkEvent.LinkWebSessionFinished -> {
                            Timber.d("Link web session finished!")
                            notifyObservers(MtLinkResponse.LinkWebSessionFinished)
                        }

                        LinkEvent.RequestCancelled -> {
                            Timber.d("Request cancelled!")
                            notifyObservers(MtLinkResponse.RequestCancelled)
                        }

                        LinkEvent.VaultOpened -> {
                            Timber.d("Vault opened!")
                            notifyObservers(MtLinkResponse.VaultOpened)
                        }

                        LinkEvent.VaultClosed -> {
                            Timber.d("Vault closed!")
                            notifyObservers(MtLinkResponse.VaultClosed)
                        }

                        LinkEvent.WebAppLogout -> {
                            Timber.d("Web app logged out")
                            notifyObservers(MtLinkResponse.WebAppLogout)
                        }

                        LinkEvent.LoggedOut -> {
                            // Passes on the flag from the most recent logoutMt call, or true if it
                            // was never called.
                            notifyObservers(MtLinkResponse.LoggedOut(shouldUnlinkBackend))
                            Timber.d("Logged out")
                        }

                        else -> {
                            // Do Nothing
                        }
                    }
                }
                // UNAUTHORIZED gets its own response type so observers can handle it apart from
                // other SDK errors, which arrive as OnError.
                moneytreeLink.onError(source) { e: MoneytreeLinkException ->
                    if (e.error == LinkError.UNAUTHORIZED) {
                        Timber.d("Unauthorized error!", e)
                        notifyObservers(MtLinkResponse.OnUnauthorized(e))
                    } else {
                        Timber.d(e)
                        notifyObservers(MtLinkResponse.OnError(e))
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Observers must register again after the owner is recreated, or they miss every
                // later response.
                observers.clear()
            }

            else -> {} // NOOP
        }
    }

    private fun notifyObservers(response: MtLinkResponse) {
        // Every observer receives every response. Nothing filters by key, so the key only controls
        // replacement and removal.
        observers.values.forEach { it.invoke(response) }
    }

    override fun removeObserver(key: KClass<out Any>) {
        observers.remove(key)
    }

    /**
     * forceLogout defaults to false, so onboarding never forces a logout.
     */
    private fun getBaseAuthOptionsBuilder(forceLogout: Boolean = false): LinkAuthOptions.Builder {
        return LinkAuthOptions.builder().forceLogout(forceLogout)
    }

    override suspend fun showAuthorization(
        email: String?,
        forceLogout: Boolean,
        authorizationTag: MtAuthorizationTag?,
    ) {
        withContext(dispatchers.io) {
            // The tag is stored before authorize starts so that the OnAuthorize callback can
            // attach it.
            this@MtLinkManager.authorizationTag = authorizationTag
            moneytreeLink.authorize(
                activity = activity,
                config = getBaseAuthOptionsBuilder(forceLogout).buildAuthorize(email),
            )
        }
    }

    override fun clearAuthorizationTag() {
        authorizationTag = null
    }

    override suspend fun showVault(config: VaultRequest?) {
        withContext(dispatchers.io) {
            moneytreeLink.openVault(
                activity = activity,
                requestContext = LinkRequestContext.Builder().apply {
                    // Every field is optional. A null config or a null field leaves the builder's
                    // default in place, and path is passed by its value property.
                    config?.path?.let { path -> path(path.value) }
                    config?.pathSuffix?.let { pathSuffix(it) }
                    config?.servicesOptions?.let { servicesOptions ->
                        vaultOpenServicesOptions(servicesOptions.toVaultOpenServicesOptions())
                    }
                }.build(),
            )
        }
    }

    override suspend fun showOnboarding(email: String, authorizationTag: MtAuthorizationTag?) {
        withContext(dispatchers.io) {
            this@MtLinkManager.authorizationTag = authorizationTag
            moneytreeLink.onboard(
                activity = activity,
                config = getBaseAuthOptionsBuilder().buildOnboarding(email),
            )
        }
    }

    override suspend fun logoutMt(unlinkBackend: Boolean) {
        withContext(dispatchers.io) {
            // The flag is stored before logout so that the resulting LoggedOut event reports it.
            shouldUnlinkBackend = unlinkBackend
            moneytreeLink.logout(activity)
        }
    }

    override suspend fun showMtAccountSettings(email: String) {
        withContext(dispatchers.io) {
            moneytreeLink.openSettings(activity, email)
        }
    }

    override suspend fun consumeLoginLink(uri: Uri): Boolean {
        // Login links need an AppCompatActivity. For any other activity the method returns false
        // without calling the SDK.
        val activity = activity as? AppCompatActivity ?: return false

        return withContext(dispatchers.io) {
            // Suspends until one of the Action callbacks resumes it: success gives true, and an
            // error is logged and gives false. The isActive checks skip resuming once the
            // coroutine has been cancelled or already resumed.
            suspendCancellableCoroutine { continuation ->
                moneytreeLink.consumeLoginLink(
                    activity,
                    uri,
                    object : Action {
                        override fun onSuccess() {
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        }

                        override fun onError(exception: MoneytreeLinkException) {
                            Timber.e(exception, "error: ${exception.error}")
                            if (continuation.isActive) {
                                continuation.resume(false)
                            }
                        }
                    }
                )
            }
        }
    }
}
