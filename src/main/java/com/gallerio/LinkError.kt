/*
 * Fixed set of error kinds, each carrying a human-readable message. They cover setup,
 * authorization, response parsing, browser support, deep links and server replies.
 */
package com.gallerio

/**
 * The message is set once per constant and cannot change, so callers can show it directly instead
 * of building their own text.
 */
enum class LinkError(val message: String) {
    CLIENT_NOT_INITIALIZED("The Acme LINK SDK has not been initialized yet."),
    FUNCTION_IS_NOT_AVAILABLE(
        "This functionality is not available to configurations authenticating via Code Grant without PKCE."
    ),
    UNAUTHORIZED("The user has not yet authorized your app to access Acme Link on their behalf."),
    CLIENT_SCOPES_DENIED(
        "The user did not grant your app the requested `MoneytreeLinkScope`s."
    ),
    FAILED_TO_GET_VALID_RESPONSE(
        "The SDK was unable to process the response from Acme Link."
    ),
    BROWSER_NOT_SUPPORTED(
        "No browsers supporting the Custom Tabs feature were found."
    ),
    INVALID_DEEP_LINK_URL(
        "The deep link URL is invalid."
    ),
    SERVER_ERROR("Acme Link returned an unexpected error response."),
    UNKNOWN_ERROR("Acme Link returned an unexpected response."),
    LINK_KIT_NOT_SUPPORTED("LINK Kit requires a TWA enabled browser to function.")
}
