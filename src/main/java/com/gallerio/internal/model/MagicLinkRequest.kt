/*
 * Serializable magic link request body: client_id and magic_link_to use snake_case keys, while
 * email, state and configs keep their property names, with configs sent as one string.
 */
package com.gallerio.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MagicLinkRequest(
    @SerialName("client_id") val clientId: String,
    val email: String,
    @SerialName("magic_link_to") val magicLinkTo: String,
    val state: String,
    val configs: String
)
