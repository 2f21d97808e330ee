/*
 * Routes the SDK's public calls to the mobile authorization client, the account web client and the
 * shared token storage. Each browser-based entry point first asks WebAvailability for the browser
 * status and reports BROWSER_NOT_SUPPORTED through the global action handler instead of starting a
 * flow. Calls that need an API token read the client token from TokenStorage.shared and pass it
 * through ensureViableToken, which checks login state and refreshes an expired credential before
 * the request is enqueued. The shared storage holds the tokens and the state nonce. authorize,
 * requestAccountSettingsMagicLink, logout and the stay-logged-in branch of getClientAccessToken
 * write to it, so the order of these calls changes what later calls see.
 */
package com.gallerio.internal

import android.app.Activity
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.gallerio.LinkAuthFlow
import com.gallerio.LinkAuthOptions
import com.gallerio.LinkError
import com.gallerio.LinkRequestContext
import com.gallerio.LinkResult
import com.gallerio.LinkResultListener
import com.gallerio.MoneytreeLink
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.MoneytreeLinkException
import com.gallerio.OnTokenInfoCallback
import com.gallerio.auth.model.OAuthCredential
import com.gallerio.internal.LinkSagaContext.Companion.startSaga
import com.gallerio.internal.model.DeviceRegisterRequest
import com.gallerio.internal.model.DeviceUnregisterRequest
import com.gallerio.internal.model.MagicLinkRequest
import com.gallerio.listener.Action

/**
 * The implementation behind [MoneytreeLink].
 *
 * @param [configuration] The configuration the SDK runs with.
 * @param [mobileClient] The [MoneytreeLinkMobileClient] class that wraps the mobile authorization code flow.
 * @param [myAccountClient] The [MyAccountClient] class that wraps my account web client.
 */
internal class MoneytreeLinkImpl(
    val configuration: MoneytreeLinkConfiguration,
    val mobileClient: MoneytreeLinkMobileClient,
    val myAccountClient: MyAccountClient
) {

    //region Public members

    /**
     * Consumes the given magic link uri.
     *
     * @param [activity] The activity that handles the link result.
     * @param [uri] The magic link uri.
     * @param [action] The [Action] to be notified of the result, if any.
     */
    fun consumeMagicLink(
        activity: AppCompatActivity,
        uri: Uri,
        action: Action? = null
    ) {
        // The one-shot listener is attached before the link is consumed, so it is in place when
        // the result arrives. It is only attached when the caller passed an action.
        action?.let { callback ->
            val instance = MoneytreeLink.instance
            instance.addOnLinkResult(
                lifecycleOwner = activity,
                object : LinkResultListener {
                    override fun onResult(result: LinkResult) {
                        // An Authorized result maps to onSuccess and an Error result maps to
                        // onError. Any other result returns early, which skips the removal below,
                        // so the listener stays attached and waits for a later result.
                        when (result) {
                            is LinkResult.Authorized ->
                                callback.onSuccess()
                            is LinkResult.Error ->
                                callback.onError((result.moneytreeLinkException))
                            else -> return
                        }
                        // Here `this` is the anonymous listener, so only this listener is
                        // detached, and only after it has delivered a success or an error.
                        instance.removeOnLinkResult(this)
                    }
                }
            )
        }

        // A browser error is reported through the global action handler and not through the
        // optional action.
        when (val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                mobileClient.consumeMagicLink(activity, uri)
            }
        }
    }

    /**
     * Sends the given device token to be registered, asynchronously.
     *
     * @param [deviceToken] The device token to register.
     * @param [callback] The [Action] to be notified of the result.
     *
     */
    fun registerDeviceToken(deviceToken: String, callback: Action? = null) {
        // A missing client token gives FUNCTION_IS_NOT_AVAILABLE when a redirect uri is
        // configured, and UNAUTHORIZED otherwise. With a token, the request runs only once
        // ensureViableToken hands back a usable credential, which is sent as a Bearer header.
        when (val token = TokenStorage.shared.clientToken) {
            null -> {
                when {
                    configuration.redirectUri != null -> {
                        callback?.onError(MoneytreeLinkException.toException(LinkError.FUNCTION_IS_NOT_AVAILABLE))
                    }
                    else -> {
                        callback?.onError(MoneytreeLinkException.toException(LinkError.UNAUTHORIZED))
                    }
                }
            }
            else -> ensureViableToken(token, { credential ->
                myAccountClient.resourceApi.registerDeviceToken(
                    token = "Bearer " + credential.accessToken,
                    deviceRegisterRequest =
                    DeviceRegisterRequest(
                        deviceToken
                    )

                ).enqueue(RegisterDeviceTokenCallback(this, callback, deviceToken))
            }, RegisterTokenErrorHandler(callback))
        }
    }

    /**
     * Sends the given device token to be unregistered, asynchronously.
     *
     * @param [deviceToken] The device token to unregister.
     * @param [callback] The [Action] to be notified of the result.
     *
     */
    fun unregisterDeviceToken(deviceToken: String, callback: Action? = null) {
        // Uses the same token checks as registerDeviceToken, so both calls fail in the same way
        // when there is no client token or the refresh fails.
        when (val token = TokenStorage.shared.clientToken) {
            null -> {
                when {
                    configuration.redirectUri != null -> {
                        callback?.onError(MoneytreeLinkException.toException(LinkError.FUNCTION_IS_NOT_AVAILABLE))
                    }
                    else -> {
                        callback?.onError(MoneytreeLinkException.toException(LinkError.UNAUTHORIZED))
                    }
                }
            }
            else -> ensureViableToken(token, { credential ->
                myAccountClient.resourceApi.unregisterDeviceToken(
                    token = "Bearer " + credential.accessToken,
                    deviceRegisterRequest = DeviceUnregisterRequest(deviceToken)
                ).enqueue(UnregisterDeviceTokenCallback(callback))
            }, UnregisterTokenErrorHandler(callback))
        }
    }

    /**
     * Starts the login/authorization process.
     *
     */
    fun authorize(activity: Activity, options: LinkAuthOptions) {
        val tokenStorage = TokenStorage.shared

        // forceLogout clears the stored tokens before the new flow starts, so the user cannot be
        // silently reused.
        if (options.forceLogout) {
            tokenStorage.clearTokens()
        }
        // The flow's state is written to shared storage before any browser check, so the nonce is
        // replaced even if the flow is not started.
        tokenStorage.stateNonce = options.authFlow.state

        // Only a Pkce flow takes the PKCE path. Every other LinkAuthFlow falls through to the
        // deprecated code grant.
        when(options.authFlow) {
            is LinkAuthFlow.Pkce ->
                startPkceAuthorization(activity, options)
            else -> authorizeCodeGrant(activity, options)
        }
    }

    /**
     * Still reached from authorize for any flow that is not Pkce.
     */
    @Deprecated("Code Grant without PKCE is not supported anymore. Will be removed in upcoming versions.")
    fun authorizeCodeGrant(activity: Activity, options: LinkAuthOptions) {
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                mobileClient.startAuthorizationCodeFlow(activity, options)
            }
        }
    }

    /**
     * Hands a viable credential to [onSuccess], refreshing it first if needed.
     * [onError] is called when the user is not logged in or the refresh fails.
     */
    fun ensureViableToken(
        credential: OAuthCredential,
        onSuccess: (OAuthCredential) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The login check comes first, so even a viable credential is rejected with UNAUTHORIZED
        // when isLoggedIn is false.
        if (!isLoggedIn()) {
            onError(MoneytreeLinkException.toException(LinkError.UNAUTHORIZED))
            return
        }
        // A viable credential is passed on as it is, with no network call.
        if (credential.isViable()) {
            onSuccess(credential)
            return
        }
        // A refresh uses a new TokenApi with the credential's refresh token and the Guest token
        // type. A failure is wrapped as FAILED_TO_GET_VALID_RESPONSE, carrying the failure's cause
        // and not the failure itself.
        TokenApi(configuration).tokenRefresh(
            refreshToken = credential.refreshToken,
            onSuccess = { newToken -> onSuccess(newToken) },
            onError = { error ->
                onError(
                    MoneytreeLinkException.toException(
                        LinkError.FAILED_TO_GET_VALID_RESPONSE, error.cause
                    )
                )
            },
            LinkTokenType.Guest
        )
    }

    fun startPkceAuthorization(activity: Activity, options: LinkAuthOptions) {
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                mobileClient.startPKCEFlow(activity, options)
            }
        }
    }

    /**
     * Builds a fresh instance for a new configuration. The mobile client is copied with that
     * configuration, and the account client is rebuilt from its link environment.
     */
    fun copy(configuration: MoneytreeLinkConfiguration): MoneytreeLinkImpl =
        MoneytreeLinkImpl(
            configuration = configuration,
            mobileClient = mobileClient.copy(configuration),
            myAccountClient = MyAccountClient(configuration.linkEnvironment)
        )

    /**
     * Clears the tokens held in the shared storage, which other instances made by copy also read.
     */
    fun deleteCredentials() {
        TokenStorage.shared.clearTokens()
    }

    /**
     * Requests a user client access token.
     *
     * It will refresh the access token if necessary before handling back the result.
     *
     */
    fun getClientAccessToken(activity: Activity) {
        // Every outcome goes to the global action handler. No token or not logged in gives
        // UNAUTHORIZED, and a viable token gives onAuthorized right away. Otherwise the token is
        // either refreshed or dropped, depending on stayLoggedIn.
        when (val token = TokenStorage.shared.clientToken) {
            null -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.UNAUTHORIZED))
                return
            }
            else -> {
                when {
                    !isLoggedIn() -> {
                        InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.UNAUTHORIZED))
                        return
                    }
                    token.isViable() -> {
                        InternalHandler.actionHandler.onAuthorized(token)
                        return
                    }
                    else -> {
                        // With stay-logged-in on, the stored refresh token is used, and a refresh
                        // failure becomes FAILED_TO_GET_VALID_RESPONSE with the original cause.
                        if (mobileClient.stayLoggedIn) {
                            TokenApi(configuration).tokenRefresh(
                                refreshToken = token.refreshToken,
                                onSuccess = { InternalHandler.actionHandler.onAuthorized(it) },
                                onError = {
                                    InternalHandler.actionHandler.onError(
                                        MoneytreeLinkException.toException(
                                            LinkError.FAILED_TO_GET_VALID_RESPONSE, it.cause
                                        )
                                    )
                                },
                                LinkTokenType.Guest
                            )
                        } else {
                            // Without stay-logged-in the tokens are dropped and the user logs in again.
                            TokenStorage.shared.clearTokens()
                            // The new login runs with default LinkAuthOptions, so any options from
                            // the caller's earlier authorize call are not reused.
                            startPkceAuthorization(activity, LinkAuthOptions())
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the device token calls, this reports a bare LinkError to the callback and not an
     * exception.
     */
    fun getTokenInfo(callback: OnTokenInfoCallback) {
        when (val token = TokenStorage.shared.clientToken) {
            null -> {
                when {
                    configuration.redirectUri != null -> {
                        callback.onError(LinkError.FUNCTION_IS_NOT_AVAILABLE)
                    }
                    else -> {
                        callback.onError(LinkError.UNAUTHORIZED)
                    }
                }
            }
            else -> {
                // Token info is fetched with the credential after any refresh, not with the stored
                // token that was read above.
                ensureViableToken(token, { credential ->
                    TokenApi(configuration).getTokenInfo(
                        oAuthToken = credential,
                        onSuccess = TokenInfoCallbackAdapter(callback),
                        onError = TokenRefreshErrorHandler(callback)
                    )
                }, {
                    // Every ensureViableToken failure, including a failed refresh, reaches the
                    // callback as UNAUTHORIZED, so the refresh detail is lost here.
                    callback.onError(LinkError.UNAUTHORIZED)
                })
            }
        }
    }

    /**
     * Returns the package of the custom tab browser if it is TWA capable, `null` otherwise.
     */
    fun getTwaCapableBrowser(activity: Activity): String? =
        (WebAvailability.getBrowserStatus(activity) as? BrowserStatus.CustomTab)
            ?.takeIf { it.twaCapable }
            ?.customTabPackage

    /**
     * Checks if the user is currently logged in.
     *
     * @return `true` if the user is logged in, meaning it has the needed tokens; `false` otherwise.
     */
    fun isLoggedIn(): Boolean {
        // With a redirect uri configured, one stored token is enough to count as logged in.
        // Without one, the client access token is also required. This is the same redirect uri
        // split the callers use to choose their error.
        return if(configuration.redirectUri != null) {
            TokenStorage.shared.hasMoneytreeToken()
        } else {
            TokenStorage.shared.hasMoneytreeToken() && TokenStorage.shared.hasClientAccessToken()
        }
    }

    /**
     * Ends the current session and removes obtained access tokens.
     *
     */
    fun logout(activity: Activity) {
        // Local credentials are deleted before the browser check, so they are gone even when the
        // browser error stops the remote logout.
        deleteCredentials()
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> mobileClient.logout(activity)
        }
    }

    /**
     * Starts the onboarding process.
     *
     */
    fun onboarding(activity: Activity, options: LinkAuthOptions) {
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                // The isPkce flag is taken from the options' flow type, the same test that
                // authorize uses to choose a path.
                mobileClient.startOnboarding(activity, options, isPkce = options.authFlow is LinkAuthFlow.Pkce)
            }
        }
    }

    fun openSettings(activity: Activity, email: String?) {
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                // Opens the account saga with a single settings action. The optional email is
                // passed through LinkOptions.
                activity.startSaga(
                    configuration = configuration,
                    saga = LinkSaga.MyAccount,
                    options = LinkOptions(userEmail = email),
                    interactions = listOf(
                        OpenMyAccountSettingsAction()
                    )
                )
            }
        }
    }

    fun openVault(activity: Activity, request: LinkRequestContext) {
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                mobileClient.openVaultPage(activity, request)
            }
        }
    }

    fun requestAccountSettingsMagicLink(email: String, destination: String, listener: Action?) {
        // The custom scheme prefix is joined with "runAction" to form the back_to target that the
        // magic link returns to.
        val callbackPrefix = configuration.customSchemeUriPrefix

        // A builder with no scheme or path gives a query-only uri. Parameter values are
        // percent-encoded, so back_to holds the encoded prefix followed by runAction.
        val redirectUriBuilder: Uri.Builder = Uri.Builder()
            .appendQueryParameter("back_to", "${callbackPrefix}runAction")
            .appendQueryParameter("sdk_version", "6.6.1")
            .appendQueryParameter("sdk_platform", "android")

        // Drops the leading "?" of the query-only uri
        val redirectUri = redirectUriBuilder.build().let {
            // The query-only uri starts with "?". For example, "?back_to=a&sdk_platform=android"
            // becomes "back_to=a&sdk_platform=android", which is the form sent as configs.
            it.toString().drop(1)
        }

        myAccountClient.publicApi.sendMagicLink(
            MagicLinkRequest(
                clientId = configuration.clientId,
                email = email,
                magicLinkTo = destination,
                state = StateNonce.generate().also {
                    // A new nonce replaces any stored one, such as the one set by authorize, and
                    // is also sent as the request's state.
                    TokenStorage.shared.stateNonce = it
                },
                configs = redirectUri
            )
        ).enqueue(AccountSettingsMagicLinkCallback(listener))
    }

    /**
     * Reports the same browser error as the other browser-based entry points before handing the
     * upgrade flow to the mobile client.
     */
    fun startUpgradeTokenFlow(activity: Activity) {
        when(val browserStatus = WebAvailability.getBrowserStatus(activity)) {
            is BrowserStatus.Error -> {
                InternalHandler.actionHandler.onError(MoneytreeLinkException.toException(LinkError.BROWSER_NOT_SUPPORTED))
            }
            else -> {
                mobileClient.startUpgradeTokenFlow(activity)
            }
        }
    }

    /**
     * Sets whether or not the user access and refresh tokens will be received from the authorization flow.
     *
     * @param [isStayLoggedIn] Whether or not user tokens should be fetched.
     */
    fun stayLoggedIn(isStayLoggedIn: Boolean) {
        // The flag is stored on the mobile client. getClientAccessToken reads it to decide whether
        // an expired token is refreshed or the user logs in again.
        this.mobileClient.stayLoggedIn = isStayLoggedIn
    }

    //endregion

    companion object
}
