/*
 * Immutable token data: access and refresh tokens, their creation time, lifetime and resource
 * server; the deprecated value property just returns accessToken.
 */
package com.gallerio

// region ClientAccessToken
data class ClientAccessToken
internal constructor(
    val accessToken: String,
    val refreshToken: String,
    val createdAt: Long,
    val expiresIn: Long,
    val resourceServer: String
) {
    @Deprecated(
        message = "Use [accessToken] instead",
        replaceWith = ReplaceWith(expression = "accessToken")
    )
    val value: String
        get() = accessToken
}
// endregion
