package com.gallerio.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the token info endpoint tells about an access token.
 */
@Serializable
data class TokenInfoResponse(
    val scopes: List<String> = emptyList(),
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("expires_in") val expiresIn: Long? = null,
    @SerialName("resource_server") val resourceServer: String? = null
)
