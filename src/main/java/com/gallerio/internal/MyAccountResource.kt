/*
 * Builds the Android Uri values that send the user to the myaccount web app for each auth and
 * account step. Every method starts from buildBaseUrl, which fixes scheme, authority and path;
 * most then set the raw state query and add parameters from the shared configuration. The
 * authorization URIs choose a redirect target and pass a PKCE value to appendPKCEParameters, and
 * all but upgradeTokenUri finish with appendConfigs. The only state held is the configuration, so
 * each call builds a fresh Uri.
 */
package com.gallerio.internal

import android.net.Uri
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.Region

/**
 * Wrapper class to build valid myaccount deep links
 */
internal class MyAccountResource(val configuration: MoneytreeLinkConfiguration) {

    /**
     * The authority comes from the configured link environment. The path is appended as already
     * encoded, so "oauth/authorize" yields two segments rather than one escaped segment.
     */
    private fun buildBaseUrl(path: String): Uri.Builder {
        return Uri.Builder()
            .encodedAuthority(Service.MyAccount.authority(configuration.linkEnvironment))
            .scheme(Service.scheme)
            .appendEncodedPath(path)
    }

    /**
     * Act as a Client Token using OAuth2 PKCE flow.
     */
    fun clientTokenAuthUri(state: String, country: Region?, pkceValue: PKCE? = null, presentSignUp: Boolean, userEmail: String?, forceLogout: Boolean): Uri {
        // encodedQuery replaces the whole query, so it must come before the appendQueryParameter
        // calls. The state is inserted without percent-encoding, while later values are encoded.
        val builder = buildBaseUrl("oauth/authorize")
            .encodedQuery("state=$state")
            .appendQueryParameter("client_id", configuration.clientId)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", configuration.scope)

        country?.let { builder.appendQueryParameter("country", it.toValue()) }

        // When redirectUri is set, it is used and no PKCE parameters are added. Only when it is
        // null does the custom scheme prefix plus "core/oauth" become the redirect, with PKCE
        // following if pkceValue is non-null.
        configuration.redirectUri?.let { builder.appendQueryParameter("redirect_uri", it) }
                ?: builder.appendQueryParameter("redirect_uri", configuration.customSchemeUriPrefix + "core/oauth").let {
                    // Only append PKCE parameters if redirectUri is not set
                    pkceValue?.let { builder.appendPKCEParameters(it) }
                }

        // presentSignUp picks SignUp over Login; email and forceLogout pass straight through to
        // appendConfigs.
        return builder.appendConfigs(
            configuration = configuration,
            action = if (presentSignUp) AuthAction.SignUp else AuthAction.Login,
            appendClientConfig = true,
            false,
            email = userEmail,
            forceLogout = forceLogout
        ).build()
    }

    /**
     * HTTP request that initiates the sign out process for this guest.
     */
    fun logoutUri(): Uri {
        // Sends no state, response type or redirect, only the client id and the shared configs.
        return buildBaseUrl("guests/sign_out")
            .appendQueryParameter("client_id", configuration.clientId)
            .appendConfigs(configuration)
            .build()
    }

    /**
     * Act as a Moneytree Token using OAuth2 PKCE flow.
     */
    fun mtTokenExchangeUri(
        sdkClientId: String,
        state: String,
        region: Region?,
        pkceValue: PKCE,
        presentSignUp: Boolean = false,
        userEmail: String? = null
    ): Uri {
        // Unlike clientTokenAuthUri, client_id is the SDK client id and the configured id goes as
        // cobrand_client_id. The redirect always ends in "mt/oauth" and PKCE is always added.
        return buildBaseUrl("oauth/authorize")
            .encodedQuery("state=$state")
            .appendQueryParameter("client_id", sdkClientId)
            .appendQueryParameter("cobrand_client_id", configuration.clientId)
            .appendQueryParameter("redirect_uri", configuration.customSchemeUriPrefix + "mt/oauth")
            .appendQueryParameter("response_type", "code")
            .let { it.appendPKCEParameters(pkceValue) }
            .apply {
                // Country follows the PKCE parameters and is added only when a region is given.
                region?.let { appendQueryParameter("country", it.toValue()) }
            }
            .appendConfigs(
                configuration = configuration,
                action = if (presentSignUp) AuthAction.SignUp else AuthAction.Login,
                appendClientConfig = true,
                false,
                email = userEmail
            )
            .build()
    }

    /**
     * A login link used to immediately guest to onboarding mode.
     */
    fun onboardUri(
        email: String,
        state: String,
        country: Region,
        pkce: PKCE
    ): Uri {
        // Country is required here. Redirect and PKCE follow the clientTokenAuthUri rule, with
        // PKCE appended only when redirectUri is null.
        return buildBaseUrl("onboard")
            .encodedQuery("state=$state")
            .appendQueryParameter("client_id", configuration.clientId)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", configuration.scope)
            .appendQueryParameter("country", country.toValue())
            .let { builder ->
                configuration.redirectUri?.let { builder.appendQueryParameter("redirect_uri", it) }
                    ?: run {
                        val uriStr = configuration.customSchemeUriPrefix + "core/oauth"
                        builder.appendQueryParameter("redirect_uri", uriStr)
                        builder.appendPKCEParameters(pkce)
                    }
            }
            .appendConfigs(
                configuration = configuration,
                action = AuthAction.Login,
                email = email
            )
            .build()
    }

    /**
     * A link that opens the front page of the myAccount web app.
     */
    fun settingsUri(email: String?, state: String): Uri {
        // Sends state and client id but no response_type, scope or redirect.
        return buildBaseUrl("settings")
            .encodedQuery("state=$state")
            .appendQueryParameter("client_id", configuration.clientId)
            .appendConfigs(configuration = configuration, email = email, appendClientConfig = true)
            .build()
    }

    /**
     * Upgrade an mt_token to a guest token.
     */
    fun upgradeTokenUri(
        state: String,
        accessToken: String,
        pkce: PKCE
    ): Uri {
        // The access token is sent as mt_token with the literal prefix "MTTOKEN". The redirect is
        // always the custom scheme "core/oauth", PKCE is always added, and appendConfigs is not
        // called.
        return buildBaseUrl("oauth/upgrade/authorize")
            .encodedQuery("state=$state")
            .appendQueryParameter("client_id", configuration.clientId)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", configuration.scope)
            .appendQueryParameter("mt_token", "MTTOKEN${accessToken}")
            .appendQueryParameter(
                "redirect_uri",
                configuration.customSchemeUriPrefix + "core/oauth"
            )
            .let { builder ->
                builder.appendPKCEParameters(pkce).build()
            }
    }

}
