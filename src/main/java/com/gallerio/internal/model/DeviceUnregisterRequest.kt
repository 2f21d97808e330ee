/*
 * Serializable request body carrying only the device token to unregister, under the snake_case key
 * device_token.
 */
package com.gallerio.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceUnregisterRequest(
    @SerialName("device_token") val deviceToken: String
)
