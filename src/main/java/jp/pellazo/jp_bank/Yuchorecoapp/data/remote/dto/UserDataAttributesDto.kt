/*
 * Describes user attributes received as JSON, mapping snake_case keys to properties. email,
 * confirmed, mtConnection and createdAt are non-null, while mtEmail, mtUid, lastRefreshSuccess and
 * phoneNumber may be null. Timestamps are held as raw strings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataAttributesDto(
    @Json(name = "email")
    val email: String,
    @Json(name = "confirmed")
    val confirmed: Boolean,
    @Json(name = "mt_connection")
    val mtConnection: MtConnectionStateDto,
    @Json(name = "mt_email")
    val mtEmail: String?,
    @Json(name = "mt_uid")
    val mtUid: String?,
    @Json(name = "last_refresh_success")
    val lastRefreshSuccess: String?,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "created_at")
    val createdAt: String,
)
