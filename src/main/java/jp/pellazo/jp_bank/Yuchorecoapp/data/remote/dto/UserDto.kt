package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for [UserDto].
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    /**
     * User ID.
     */
    @Json(name = "id")
    val id: String,
    /**
     * Type of user.
     */
    @Json(name = "type")
    val type: String,
    /**
     * User details.
     */
    @Json(name = "attributes")
    val attributes: UserDataAttributesDto,
)
