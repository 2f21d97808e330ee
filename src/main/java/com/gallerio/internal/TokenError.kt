/*
 * Defines the errors token callbacks receive; being IllegalStateException subclasses, they can
 * also be thrown.
 */
package com.gallerio.internal

internal sealed class TokenError(message: String?, cause: Throwable? = null) : IllegalStateException(message, cause) {
    object Unauthorized : TokenError("No valid SDK OAuth token is available. Please try re-authorizing.")
    /**
     * Without a message, a generic one is used and any cause is kept.
     */
    class UnexpectedResponse(message: String? = null, cause: Throwable? = null) : TokenError(
        message ?: "Unknown error. See child exception, if one is present, for more details.",
        cause
    )
}
