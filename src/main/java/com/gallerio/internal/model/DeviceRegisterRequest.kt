/*
 * Serializable request body that registers a device token under snake_case keys; device_type is
 * "gcm" unless the caller passes another value.
 */
package com.gallerio.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceRegisterRequest(
    @SerialName("device_token") val deviceToken: String,
    @SerialName("device_type") val deviceType: String = "gcm"
)
