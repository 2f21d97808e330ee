package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for [UserSignUpRequestDto].
 */
@JsonClass(generateAdapter = true)
data class UserSignUpRequestDto(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
)
