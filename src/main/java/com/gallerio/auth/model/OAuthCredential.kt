package com.gallerio.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A token pair as the token endpoint returns it; created_at is in seconds since the epoch and
 * expires_in in seconds.
 */
@Serializable
data class OAuthCredential(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("resource_server") val resourceServer: String
) {
    /**
     * True while the access token has not expired at [now] (milliseconds).
     */
    fun isViable(now: () -> Long = { System.currentTimeMillis() }): Boolean =
        now() < (createdAt + expiresIn) * 1000
}
