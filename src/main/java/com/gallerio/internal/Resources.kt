package com.gallerio.internal

import android.net.Uri
import com.gallerio.MoneytreeLinkConfiguration

// OAuth parameter keys
internal const val CLIENT_ID = "client_id"
/**
 * Parameter names sent in the OAuth authorize request.
 */
internal const val RESPONSE_TYPE = "response_type"
internal const val REDIRECT_URI = "redirect_uri"
internal const val STATE = "state"
internal const val SCOPE = "scope"
internal const val COBRAND_CLIENT_ID = "cobrand_client_id"

// OAuth constants
internal const val MT_TOKEN_PREFIX = "MTTOKEN"

// MyAccount specific parameters
internal const val MY_ACCOUNT = "myaccount"
internal const val COUNTRY = "country"

// MT oauth specific parameters
internal const val MT_TOKEN = "mt_token"

// auth path
internal const val MT_AUTH_PATH = "mt/oauth"
/**
 * Paths are relative, resolved against the service base URL.
 */
internal const val CORE_AUTH_PATH = "core/oauth"

// Adds the PKCE challenge parameters; a PKCE handler must have been set before
internal fun Uri.Builder.appendPKCEParameters(pkce: PKCE?): Uri.Builder {
    // Fails fast so an authorize URL is never built without a challenge.
    if (pkce == null) {
        throw IllegalStateException("PKCE oauth URI builder was called before calling MoneytreeLink.client().setPKCEHandler")
    }
    // "S256" declares the challenge as SHA-256 of the verifier, per PKCE.
    return this
        .appendQueryParameter("code_challenge", pkce.codeChallenge)
        .appendQueryParameter("code_challenge_method", "S256")
}

/**
 * Adds the configs parameter the SDK's pages read: the SDK's platform and version, and as asked
 * the way back to the app (back_to), the auth action, the user's email and a forced logout.
 */
internal fun Uri.Builder.appendConfigs(
    configuration: MoneytreeLinkConfiguration,
    action: AuthAction? = null,
    appendClientConfig: Boolean = false,
    twa: Boolean = false,
    email: String? = null,
    forceLogout: Boolean = false
): Uri.Builder {
    val configs = Uri.Builder()
    if (appendClientConfig) configs.appendQueryParameter("back_to", "${configuration.customSchemeUriPrefix}runAction")
    configs.appendQueryParameter("sdk_version", "6.6.1")
        .appendQueryParameter("sdk_platform", "android")
    action?.let { configs.appendQueryParameter("auth_action", it.value) }
    email?.takeIf { it.isNotEmpty() }?.let { configs.appendQueryParameter("email", it) }
    if (forceLogout) configs.appendQueryParameter("force_logout", "true")
    if (twa) configs.appendQueryParameter("twa", "true")
    // The builder holds only a query, so its string form starts with "?"
    return appendQueryParameter("configs", configs.build().toString().drop(1))
}
