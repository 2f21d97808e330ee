package com.gallerio.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Exchanges an authorization code for a token; the verifier proves the request that got the code.
 */
@Serializable
internal data class TokenExchangeRequest(
    @SerialName("client_id") val clientId: String,
    val code: String,
    @SerialName("redirect_uri") val redirectUri: String,
    @SerialName("code_verifier") val codeVerifier: String,
    @SerialName("grant_type") val grantType: String = "authorization_code"
)
