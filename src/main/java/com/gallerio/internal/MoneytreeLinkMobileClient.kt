/*
 * Starts the SDK's authorization, onboarding, token-upgrade, vault, magic-link and logout flows.
 * Each one picks a LinkSaga and an ordered list of actions and hands them to Activity.startSaga.
 * Most entry points first pass through validateMTToken, which reads the stored Moneytree token and
 * calls one of three callbacks: a has-token branch, a no-token branch or an error branch. Failures
 * are reported to InternalHandler.actionHandler.onError rather than thrown. TokenStorage.shared is
 * the shared state: several flows clear it or write to it before a saga starts.
 */
package com.gallerio.internal

import android.app.Activity
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil
import com.gallerio.LinkAuthOptions
import com.gallerio.LinkError
import com.gallerio.LinkRequestContext
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.MoneytreeLinkException
import com.gallerio.Region
import com.gallerio.auth.model.OAuthCredential
import com.gallerio.internal.LinkSagaContext.Companion.startSaga
import com.gallerio.internal.OpenVaultAction.Companion.toOpenVaultAction
import com.gallerio.listener.ModuleSessionPlugin

/**
 * The configuration supplies client ids and the redirect prefix. The session plugins are told
 * about tokens obtained by refresh. stayLoggedIn decides whether an expired Moneytree token is
 * refreshed or discarded.
 */
internal class MoneytreeLinkMobileClient(
        private val configuration: MoneytreeLinkConfiguration,
        private val sessionPlugins: List<ModuleSessionPlugin> = emptyList(),
        var stayLoggedIn: Boolean = true
) {
    /**
     * Core-scope PKCE uses clientId, with the redirect URI formed from the configured prefix
     * followed by core/oauth.
     */
    private fun buildCorePkceConfig(): PKCEConfig =
            PKCEConfig(configuration.clientId, configuration.customSchemeUriPrefix + "core/oauth")

    /**
     * Moneytree-scope PKCE uses sdkClientId instead, with mt/oauth appended to the same prefix, so
     * the two redirects stay distinct.
     */
    private fun buildMtPkceConfig(): PKCEConfig = PKCEConfig(
        configuration.sdkClientId,
        configuration.customSchemeUriPrefix + "mt/oauth"
    )

    @Deprecated("Code Grant without PKCE is not supported anymore. Will be removed in upcoming versions.")
    fun startAuthorizationCodeFlow(activity: Activity, options: LinkAuthOptions) {
        // When a usable token exists, stored tokens are cleared and the method calls itself again.
        // If clearing leaves no Moneytree token, the second pass takes noSdkToken. That branch
        // runs the code-grant action and then obtains the Moneytree token.
        validateMTToken(
            hasSdkToken = {
                TokenStorage.shared.clearTokens()
                startAuthorizationCodeFlow(activity, options)
            },
            noSdkToken = {
                activity.startSaga(
                        configuration,
                        LinkSaga.AuthCode,
                        LinkOptions(options.email, options.region, options.forceLogout, options.presentSignup),
                        listOf(
                                CodeGrantAction(options.authFlow.state),
                                ObtainMoneytreeTokenAction.create(buildMtPkceConfig())
                        )
                )
            },
            actionIfError = { error ->
                InternalHandler.actionHandler.onError(error)
            }
        )
    }

    fun startOnboarding(
            activity: Activity,
            options: LinkAuthOptions,
            isPkce: Boolean
    ) {
        // The state is written to shared storage before the saga is started, so it is already in
        // place when the actions run.
        TokenStorage.shared.stateNonce = options.authFlow.state
        val pkceConfig = buildCorePkceConfig()
        // isPkce only selects the saga type; the action list below is the same either way.
        val saga = if (isPkce) LinkSaga.AuthPkce else LinkSaga.AuthCode
        // The region is always Japan here, whatever options.region holds.
        val sagaOptions = LinkOptions(options.email, Region.JAPAN)
        // Onboarding with core PKCE comes first, and the Moneytree token is fetched after it.
        // toList then turns the list into a read-only one.
        val interactions = mutableListOf<LinkSagaAction>(
                OnboardingAction(
                        CorePKCE.create(pkceConfig),
                        options.authFlow.state
                )
        ).also {
            it += ObtainMoneytreeTokenAction.create(
                    buildMtPkceConfig()
            )
        }.toList()
        activity.startSaga(configuration, saga, sagaOptions, interactions)
    }

    fun startPKCEFlow(activity: Activity, options: LinkAuthOptions) {
        // A usable Moneytree token plus a stored client token reports authorization at once,
        // without starting a saga. A usable token with no client token clears storage and retries.
        validateMTToken(
            hasSdkToken = {
                val clientToken = TokenStorage.shared.clientToken
                if (clientToken == null) {
                    TokenStorage.shared.clearTokens()
                    startPKCEFlow(activity, options)
                } else {
                    InternalHandler.actionHandler.onAuthorized(clientToken)
                }
            },
            noSdkToken = {
                activity.startSaga(
                        configuration,
                        LinkSaga.AuthPkce,
                        LinkOptions(options.email, options.region, options.forceLogout, options.presentSignup),
                        listOf(
                                ObtainClientTokenAction.create(buildCorePkceConfig()),
                                ObtainMoneytreeTokenAction.create(buildMtPkceConfig())
                        )
                )
            },
            actionIfError = { error ->
                InternalHandler.actionHandler.onError(error)
            }
        )
    }

    /**
     * An upgrade needs an existing Moneytree token; without one, the caller gets
     * FAILED_TO_GET_VALID_RESPONSE and no saga starts.
     */
    fun startUpgradeTokenFlow(activity: Activity) {
        validateMTToken(
            hasSdkToken = {
                activity.startSaga(
                        configuration,
                        LinkSaga.AuthPkce,
                        interactions = listOf(
                                UpgradeTokenAction.create(buildCorePkceConfig())
                        )
                )
            },
            noSdkToken = {
                InternalHandler.actionHandler.onError(
                        MoneytreeLinkException.toException(
                                LinkError.FAILED_TO_GET_VALID_RESPONSE,
                                Exception("MT token is required but missing...")
                        )
                )
            },
            actionIfError = { error ->
                InternalHandler.actionHandler.onError(error)
            }
        )
    }

    /**
     * tokenStorage, tokenApi and now have defaults so they can be swapped in, for example a fixed
     * clock when checking isViable. Exactly one callback runs per path: immediately on the first
     * three branches, and from the refresh result on the last.
     */
    internal fun validateMTToken(
            hasSdkToken: (OAuthCredential) -> Unit,
            noSdkToken: () -> Unit,
            actionIfError: (MoneytreeLinkException) -> Unit,
            tokenStorage: TokenStorage = TokenStorage.shared,
            tokenApi: TokenApi = TokenApi(configuration, tokenStorage),
            now: () -> Long = { System.currentTimeMillis() }
    ) {
        val credential = tokenStorage.moneytreeToken
        // Branch order matters. A missing token goes straight to noSdkToken. A viable token is
        // used as is. An expired token is dropped when stayLoggedIn is false, and refreshed
        // otherwise.
        when {
            credential == null -> noSdkToken()
            credential.isViable(now) -> hasSdkToken(credential)
            !stayLoggedIn -> {
                tokenStorage.clearTokens()
                noSdkToken()
            }
            else -> {
                // Refresh errors are wrapped as FAILED_TO_GET_VALID_RESPONSE, keeping the original
                // cause.
                tokenApi.tokenRefresh(
                        refreshToken = credential.refreshToken,
                        onSuccess = { oAuthCredential ->
                            sessionPlugins.forEach {
                                // Plugins hear about the refreshed credential before hasSdkToken
                                // runs. A token that was already viable does not trigger
                                // newSession.
                                it.newSession(oAuthCredential.accessToken, oAuthCredential.resourceServer)
                            }
                            hasSdkToken(oAuthCredential)
                        },
                        onError = { tokenError ->
                            actionIfError(
                                    MoneytreeLinkException.toException(
                                            LinkError.FAILED_TO_GET_VALID_RESPONSE,
                                            tokenError.cause
                                    )
                            )
                        },
                        tokenType = LinkTokenType.Moneytree
                )
            }
        }
    }

    fun openVaultPage(
            activity: Activity,
            request: LinkRequestContext
    ) {
        // With a token, the vault opens directly. Without one, the Moneytree token is obtained
        // first, using the request's email, and then the vault opens in the same saga.
        validateMTToken(
            hasSdkToken = {
                activity.startSaga(
                        configuration,
                        LinkSaga.Vault,
                        interactions = listOf(request.toOpenVaultAction())
                )
            },
            noSdkToken = {
                activity.startSaga(
                        configuration,
                        LinkSaga.Vault,
                        LinkOptions(request.userEmail),
                        listOf(
                                ObtainMoneytreeTokenAction.create(buildMtPkceConfig()),
                                request.toOpenVaultAction()
                        )
                )
            },
            actionIfError = { error ->
                InternalHandler.actionHandler.onError(error)
            }
        )
    }

    fun consumeMagicLink(activity: Activity, uri: Uri) {
        // Anything not HTTPS is rejected before the query is read.
        if (!URLUtil.isHttpsUrl(uri.toString())) {
            InternalHandler.actionHandler.onError(
                    MoneytreeLinkException.toException(
                            LinkError.INVALID_DEEP_LINK_URL,
                            java.lang.IllegalArgumentException("The URI was not a valid HTTPS URL.")
                    )
            )
            return
        }
        // The url parameter holds the start page, Base64-encoded with the URL-safe alphabet. A
        // missing parameter and a decode failure both give null.
        val oneTimeValueFromUri = uri.getQueryParameter("url")
        val startPageUri = oneTimeValueFromUri?.let {
            try {
                // String(bytes) uses the platform default charset, which is UTF-8 on Android.
                String(Base64.decode(it.toByteArray(), Base64.URL_SAFE))
            } catch (e: IllegalArgumentException) {
                null
            }
        }?.let {
            Uri.parse(it)
        }

        // A missing or undecodable parameter produces the same error, and its message contains the
        // whole incoming URI.
        if (startPageUri == null) {
            InternalHandler.actionHandler.onError(
                    MoneytreeLinkException.toException(
                            LinkError.INVALID_DEEP_LINK_URL,
                            java.lang.IllegalArgumentException(missingUrlMessage(uri))
                    )
            )
            return
        }
        // The action receives both client ids and the redirect prefix, so one magic link can
        // complete both the core and the Moneytree authorization.
        activity.startSaga(
                configuration = configuration,
                saga = LinkSaga.AuthMagicLink,
                interactions = listOf(
                        ConsumeMagicLinkAction(
                                startPageUri,
                                configuration.clientId,
                                configuration.sdkClientId,
                                configuration.customSchemeUriPrefix
                        )
                )
        )
    }

    fun logout(activity: Activity) {
        // Logout does not check for a token first; it always starts the logout saga with the
        // account logout URI.
        activity.startSaga(
                configuration,
                LinkSaga.Logout,
                interactions = listOf(
                        LogoutAction(MyAccountResource(configuration).logoutUri())
                )
        )
    }

    /**
     * Only the configuration changes; the plugin list and the current stayLoggedIn value carry
     * over.
     */
    fun copy(configuration: MoneytreeLinkConfiguration): MoneytreeLinkMobileClient =
            MoneytreeLinkMobileClient(configuration, sessionPlugins, stayLoggedIn)

    companion object {
        const val TAG = "MoneytreeLinkMobile"

        // The message embeds the full URI as given, including its query.
        private fun missingUrlMessage(uri: Uri): String =
                "The intent data URL was missing the query parameter url.\n\nData given was $uri"
    }
}
