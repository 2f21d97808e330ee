package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class to hold the api response for a user.
 */
@JsonClass(generateAdapter = true)
data class UserResponseDto(
    @Json(name = "data")
    val data: UserDto,
)
